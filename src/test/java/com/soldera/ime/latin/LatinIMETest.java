/*
 * Runs LatinIME under Robolectric on an EditText, in the order the system binds an input method,
 * then types by touching keys on the keyboard view. Each test then checks what was committed to
 * the field or what the suggestion strip shows. The text field and service are rebuilt by
 * rerunning startServiceOnTextField, so a test can start a fresh service and engine and see
 * whether a pick or a preference carried over. The fields always refer to the latest service and
 * its input view.
 */
package com.soldera.ime.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bradara.hw.ResourceUtils;
import com.soldera.TestSupport;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.MainKeyboardView;
import com.soldera.ime.latin.suggestions.SuggestionStripView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsManager;

/**
 * The keyboard service started on a plain text field as the system starts it: created, its input
 * view made and set, input started with the field's own InputConnection, then the input view
 * started. Keys are typed by touching them on the keyboard view.
 */
@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    /**
     * The field that receives commits; tests read its text to see what the service committed.
     */
    private EditText editText;
    /**
     * Replaced each time startServiceOnTextField runs, so the helpers always act on the newest
     * service.
     */
    private LatinIME ime;
    private View inputView;

    @Before
    public void startServiceOnTextField() {
        // The device's list of enabled input methods; Robolectric's default list cannot be sorted,
        // which the framework's InputMethodManager.getShortcutInputMethodsAndSubtypes does.
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(new ArrayList<>());
        // setup() brings the activity to resumed, so its content view can hold a focused field.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        activity.setContentView(editText);
        editText.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        // The framework's own start path fills in the package name; here the connection is made
        // directly, so the test sets it.
        editorInfo.packageName = activity.getPackageName();
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
        // Checks that the field is a plain text field before the service starts on it; for
        // example, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE masked with TYPE_MASK_CLASS leaves
        // TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT, editorInfo.inputType & InputType.TYPE_MASK_CLASS);

        // create() only runs onCreate; nothing binds the service here.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        // What the system's binding calls on the input method: the service keeps the connection
        // (getCurrentInputConnection) and calls onStartInput.
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, editorInfo);
        // What showWindow does next (it needs a window token, which Robolectric cannot attach).
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        // false means a fresh start, not a restart on the same field.
        ime.onStartInputView(editorInfo, false);
        // Keys have no positions until the view is measured and laid out, so touches come only
        // after this.
        layOut();
    }

    @Test
    public void chinese26KeyTypesNihaoAndPicksNiHaoFromTheStrip() {
        // Checks that the service opened the keyboard this test expects by default, by its element
        // id, before typing.
        assertEquals(27, keyboardView().getKeyboard().mId.mElementId);

        typeKeys("nihao");

        SuggestionStripView strip = inputView.findViewById(R.id.suggestion_strip_view);
        // A null result fails with the list of words the strip actually shows.
        View word = TestSupport.findWord(strip.suggestionsList, "你好");
        assertNotNull("你好 not among " + shownWords(strip.suggestionsList), word);
        word.performClick();
        // Runs anything the click posted to the main thread before the field is read.
        ShadowLooper.idleMainLooper();

        assertEquals("你好", editText.getText().toString());
    }

    @Test
    public void englishKeyboardCommitsTypedLettersDirectly() {
        SuggestionStripView strip = inputView.findViewById(R.id.suggestion_strip_view);
        // The switch changes the keyboard, so the view is laid out again before any key is
        // touched.
        strip.toolBarEn.performClick();
        layOut();
        assertEquals(0, keyboardView().getKeyboard().mId.mElementId);

        typeKeys("hi");

        // No strip pick is made; the letters must already be in the field.
        assertEquals("hi", editText.getText().toString());
    }

    @Test
    public void enterOnAFieldWithAnActionLabelPerformsTheFieldsActionId() {
        EditText search = new EditText(editText.getContext());
        // A single-line field gives an action rather than a multi-line text flag in its
        // EditorInfo.
        search.setSingleLine();
        search.setImeActionLabel("Go", EditorInfo.IME_ACTION_GO);
        List<Integer> performed = new ArrayList<>();
        // Records the actionId that each onEditorAction call passes; add returns true, so the
        // action counts as handled.
        search.setOnEditorActionListener((v, actionId, event) -> performed.add(actionId));
        ((ViewGroup) editText.getParent()).addView(search);
        search.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = search.onCreateInputConnection(editorInfo);
        ((InputMethod) ime.onCreateInputMethodInterface()).restartInput(connection, editorInfo);
        ime.onStartInputView(editorInfo, true);
        layOut();

        TestSupport.touchKey(keyboardView(), 10);
        ShadowLooper.idleMainLooper();

        // Exactly one action, GO, must arrive; a newline or a second action fails the test.
        assertEquals(List.of(EditorInfo.IME_ACTION_GO), performed);
    }

    @Test
    public void wordPickedFromThirdPlaceRanksFirstAfterANewEngineStart() throws InterruptedException {
        typeKeys("shi");
        SuggestionStripView strip = inputView.findViewById(R.id.suggestion_strip_view);
        // Read before the click, since the strip changes once the word is committed.
        String third = shownWords(strip.suggestionsList).get(2);
        strip.suggestionsList.getChildAt(2).performClick();
        assertEquals(third, editText.getText().toString());
        // The engine's user dictionary is saved on its own thread.
        File userDB = ResourceUtils.fileInCache(ime, "/userData/userDBV5.bin");
        // Nothing shown waits for the save, so the test waits until the file has data before
        // ending the service.
        TestSupport.await(() -> userDB.length() > 0);
        ime.onDestroy();

        // A new service with a new engine must rank the earlier third pick first.
        assertEquals(third, wordsAfterTypingOnANewService("shi").get(0));
    }

    @Test
    public void fuzzyZEqualsZhOffersZhWordsForZiOnlyWhileOn() {
        PrefsManager.setFuzzyWordEnabled(true);
        PrefsManager.setFuzzyZhZ(true);
        // 知 is read zhi, so it is offered for zi only through the z and zh pair.
        assertTrue(wordsAfterTypingOnANewService("zi").contains("知"));

        // The preference persists into the next started service, so turning it off must remove 知
        // there.
        PrefsManager.setFuzzyZhZ(false);
        assertFalse(wordsAfterTypingOnANewService("zi").contains("知"));
    }

    @Test
    public void correctionOffersNihaoForNihoaOnlyWhileOn() {
        assertTrue(wordsAfterTypingOnANewService("nihoa").contains("你好"));

        PrefsManager.setSwitchEnabled(false);
        // Correction is on by default; with this setting off, the same typo must not offer 你好.
        assertFalse(wordsAfterTypingOnANewService("nihoa").contains("你好"));
    }

    private MainKeyboardView keyboardView() {
        return inputView.findViewById(R.id.keyboard_view);
    }

    private void layOut() {
        // Idles first, so any posted keyboard or strip change lands before measuring.
        ShadowLooper.idleMainLooper();
        // Width is fixed at 1080; the view picks its own height up to 2000, which sets the key
        // coordinates used by touches.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    /** A touch down and up in the middle of each letter's key on the keyboard view. */
    private void typeKeys(String letters) {
        for (char letter : letters.toCharArray()) {
            TestSupport.touchKey(keyboardView(), letter);
            // Lays out again after each letter, since a key can change the keyboard or the strip.
            layOut();
        }
    }

    /** The strip's words after typing the letters on a service started anew, with a new engine. */
    private List<String> wordsAfterTypingOnANewService(String letters) {
        startServiceOnTextField();
        typeKeys(letters);
        return shownWords(((SuggestionStripView) inputView.findViewById(R.id.suggestion_strip_view)).suggestionsList);
    }

    private static List<String> shownWords(ViewGroup list) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView word = list.getChildAt(i).findViewById(R.id.suggestion_word);
            // "?" stands in for a child without a word view, so list indices stay equal to child
            // positions, as the third-place test needs.
            words.add(word == null ? "?" : word.getText().toString());
        }
        return words;
    }
}
