package com.soldera.ime.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldera.TestSupport;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.HandWriteView;
import com.soldera.ime.keyboard.MainKeyboardView;
import com.soldera.ime.keyboard.clipboard.ClipboardView;
import com.soldera.ime.keyboard.emoji.EmojiPagerAdapter;
import com.soldera.ime.keyboard.emoji.EmojiView;
import com.soldera.ime.keyboard.selectkeyboard.SelectKeyboardButton;
import com.soldera.ime.keyboard.selectkeyboard.SelectKeyboardView;
import com.soldera.ime.keyboard.setting.SettingView;
import com.soldera.ime.keyboard.symbolkeyboard.SymbolKeyboardView;
import com.soldera.ime.latin.suggestions.MoreSuggestionsView;
import com.soldera.ime.latin.suggestions.SuggestionStripView;
import com.soldera.ime.latin.utils.ClipboardUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.KeyboardViewManager;
import unnamed.SymbolData;

/**
 * The keyboard's panels, opened from the toolbar of the service started on a text field as in
 * LatinIMETest, with the privacy consent stored as the consent dialog stores it on agreeing.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    private EditText editText;
    private LatinIME ime;
    private View inputView;
    private SuggestionStripView strip;

    @Before
    public void startServiceOnTextField() {
        // A fresh process: the clipboard watcher is made again for this test's application.
        ClipboardUtils.instance = null;
        TestSupport.agreeToPrivacy();
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(new ArrayList<>());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        activity.setContentView(editText);
        editText.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.packageName = activity.getPackageName();
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, editorInfo);
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        ime.onStartInputView(editorInfo, false);
        // The window given a token as the system gives it, then shown: the panels find their
        // views in onAttachedToWindow and the keyboard view counts as shown.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        layOut();
        strip = inputView.findViewById(R.id.suggestion_strip_view);
    }

    @Test
    public void emojiPanelCommitsTappedEmojiAndListsItAsRecent() {
        strip.toolBarEmotion.performClick();
        layOut();
        EmojiView emojiView = inputView.findViewById(R.id.emoji_view);
        assertNotNull(emojiView);
        assertEquals(View.VISIBLE, emojiView.getVisibility());

        RecyclerView smileys = (RecyclerView) ((EmojiPagerAdapter) emojiView.emojiPage.viewPager.getAdapter()).pages.get(1);
        assertEquals(1, emojiView.emojiPage.viewPager.getCurrentItem());
        smileys.getChildAt(0).performClick();
        layOut();
        assertEquals("\uD83D\uDE00", editText.getText().toString());

        emojiView.emojiPage.tabLayout.getTabAt(0).select();
        layOut();
        RecyclerView recent = (RecyclerView) ((EmojiPagerAdapter) emojiView.emojiPage.viewPager.getAdapter()).pages.get(0);
        assertEquals(1, recent.getAdapter().getItemCount());
    }

    @Test
    public void settingsGridOpensClipboardHistoryWhoseCopiedTextIsCommittedOnTap() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Copying nothing, or a clip without text, adds no row.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        clipboard.setPrimaryClip(ClipData.newRawUri(null, Uri.parse("content://media/1")));
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "copied elsewhere"));
        layOut();

        strip.toolBarSetting.performClick();
        layOut();
        SettingView settings = find(inputView, SettingView.class);
        assertNotNull(settings);
        settings.recyclerView.getChildAt(settings.gridAdapter.getItemPosition(settings.clipboardButton)).performClick();
        layOut();

        ClipboardView history = find(inputView, ClipboardView.class);
        assertNotNull(history);
        RecyclerView list = history.binding.recyclerView;
        assertEquals(1, list.getChildCount());
        assertEquals("copied elsewhere", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        list.getChildAt(0).performClick();
        layOut();
        assertEquals("copied elsewhere", editText.getText().toString());
    }

    @Test
    public void nineKeyPicksSyllableNiThenTheWordAndKazakhKeyboardTypesItsLetter() {
        chooseInSelectKeyboard(28);
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        assertEquals(28, keyboardView.getKeyboard().mId.mElementId);
        touchKey(keyboardView, '6');
        touchKey(keyboardView, '4');

        ViewGroup column = (ViewGroup) ((ViewGroup) inputView.findViewById(R.id.pinyin_list)).getChildAt(0);
        assertEquals(View.VISIBLE, inputView.findViewById(R.id.pinyin_list).getVisibility());
        View ni = null;
        for (int i = 0; i < column.getChildCount(); i++) {
            if ("ni".contentEquals(((TextView) column.getChildAt(i)).getText())) {
                ni = column.getChildAt(i);
            }
        }
        assertNotNull("ni not in the pinyin column", ni);
        ni.performClick();
        layOut();

        RecyclerView words = strip.suggestionsList;
        View word = null;
        for (int i = 0; i < words.getChildCount(); i++) {
            TextView text = words.getChildAt(i).findViewById(R.id.suggestion_word);
            if (text != null && "你".contentEquals(text.getText())) {
                word = words.getChildAt(i);
            }
        }
        assertNotNull("你 not in the strip", word);
        word.performClick();
        layOut();
        assertEquals("你", editText.getText().toString());

        strip.toolBarKz.performClick();
        layOut();
        chooseInSelectKeyboard(30);
        assertEquals(30, keyboardView.getKeyboard().mId.mElementId);
        touchKey(keyboardView, '\u0627');
        assertEquals("你\u0627", editText.getText().toString());
    }

    @Test
    public void symbolKeyboardCommitsTappedSymbolOfAChosenCategoryAndReturns() {
        // What the strip's more button runs while quickPasteVisible is set (nothing sets it yet, and
        // the button is hidden with the suggestions strip, so the panel is opened as it runs).
        KeyboardViewManager.getInstance().showSymbolKeyboardPanel();
        layOut();
        SymbolKeyboardView symbols = find(inputView, SymbolKeyboardView.class);
        assertNotNull(symbols);
        ((RecyclerView) symbols.findViewById(R.id.symbol_category_tab)).getChildAt(1).performClick();
        layOut();
        String second = symbols.symbolList.get(1);
        assertEquals(SymbolData.getSymbols(1)[1], second);
        symbols.recyclerView.getChildAt(1).performClick();
        layOut();

        assertEquals(second, editText.getText().toString());
        assertEquals(View.VISIBLE, inputView.findViewById(R.id.keyboard_view).getVisibility());
        assertEquals(View.GONE, inputView.findViewById(R.id.panels_frame).getVisibility());
    }

    @Test
    public void moreButtonOffersAllTheEngineCandidatesBeyondTheStripsTwenty() {
        touchKey(inputView.findViewById(R.id.keyboard_view), 's');
        int engineCount = ime.chineseEngine.getChineseWordsSize();
        assertEquals(20, strip.suggestionAdapter.getItemCount());
        assertTrue(engineCount > 20);

        strip.suggestionMoreButton.performClick();
        layOut();

        MoreSuggestionsView more = find(inputView, MoreSuggestionsView.class);
        assertNotNull(more);
        assertEquals(engineCount, more.adapter.getItemCount());
    }

    @Test
    public void handwritingPadOffersOneThenTenAndCommitsThePickedCharacters() {
        chooseInSelectKeyboard(29);
        HandWriteView pad = inputView.findViewById(R.id.hand_write_view);
        assertEquals(View.VISIBLE, pad.getVisibility());
        float w = pad.getWidth();
        float h = pad.getHeight();

        draw(pad, w * 0.2f, h * 0.5f, w * 0.8f, h * 0.5f);
        pickInStrip("一");
        // The pad clears a second after the last stroke, ready for the next character.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw(pad, w * 0.2f, h * 0.4f, w * 0.8f, h * 0.4f);
        draw(pad, w * 0.5f, h * 0.1f, w * 0.5f, h * 0.9f);
        pickInStrip("十");

        assertEquals("一十", editText.getText().toString());
    }

    @Test
    public void settingsGridPinyinItemHidesTheTypedPinyin() {
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        TextView pinyin = inputView.findViewById(R.id.pinyin_view);
        touchKey(keyboardView, 'n');
        assertEquals(View.VISIBLE, pinyin.getVisibility());
        assertEquals("n", pinyin.getText().toString());

        strip.toolBarSetting.performClick();
        layOut();
        SettingView settings = find(inputView, SettingView.class);
        settings.recyclerView.getChildAt(settings.gridAdapter.getItemPosition(settings.pinyinButton)).performClick();
        strip.toolBarSetting.performClick();
        layOut();
        touchKey(keyboardView, 'n');

        assertEquals(View.GONE, pinyin.getVisibility());
    }

    /** One straight stroke on the handwriting pad, from (x0, y0) to (x1, y1). */
    private void draw(HandWriteView pad, float x0, float y0, float x1, float y1) {
        long time = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x1, y1, 0));
        layOut();
    }

    /** Taps the strip's word with this text. */
    private void pickInStrip(String text) {
        RecyclerView words = strip.suggestionsList;
        View word = null;
        for (int i = 0; i < words.getChildCount(); i++) {
            TextView item = words.getChildAt(i).findViewById(R.id.suggestion_word);
            if (item != null && text.contentEquals(item.getText())) {
                word = words.getChildAt(i);
            }
        }
        assertNotNull(text + " not in the strip", word);
        word.performClick();
        layOut();
    }

    /** Opens the select-keyboard panel from the toolbar and taps the keyboard with that id. */
    private void chooseInSelectKeyboard(int id) {
        strip.toolBarKeyboard.performClick();
        layOut();
        SelectKeyboardView select = find(inputView, SelectKeyboardView.class);
        assertNotNull(select);
        View button = null;
        for (int i = 0; i < select.listContainer.getChildCount(); i++) {
            if (((SelectKeyboardButton) select.listContainer.getChildAt(i)).getKeyCode() == id) {
                button = select.listContainer.getChildAt(i);
            }
        }
        assertNotNull("no keyboard " + id, button);
        button.performClick();
        layOut();
    }

    private void touchKey(MainKeyboardView view, int code) {
        TestSupport.touchKey(view, code);
        layOut();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void layOut() {
        ShadowLooper.idleMainLooper();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }
}
