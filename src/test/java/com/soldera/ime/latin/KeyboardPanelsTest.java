/*
 * Runs LatinIME inside Robolectric against an EditText in a plain activity. It opens the
 * keyboard's panels from the suggestion strip's toolbar and checks what they commit into the
 * field, what they show and how they size the keyboard. Before each test the service is created,
 * bound to the field's InputConnection, given an input view and a window token, and shown.
 * layOut() pumps the main looper and measures the input view at 1080 wide and at most 2000 high;
 * helpers call it after taps so posted work and layout settle. Touch helpers aim events at key
 * centres, pad points or panel views. speakInto feeds ShadowAudioRecord a fixed byte count, and
 * the test servers answer dictation, translation and quota calls.
 */
package com.soldera.ime.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.media.AudioRecord;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.soldera.TestSupport;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.HandWriteView;
import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.keyboard.MainKeyboardView;
import com.soldera.ime.keyboard.clipboard.ClipboardAndSentenceView;
import com.soldera.ime.keyboard.clipboard.ClipboardView;
import com.soldera.ime.keyboard.emoji.EmojiPagerAdapter;
import com.soldera.ime.keyboard.emoji.EmojiView;
import com.soldera.ime.keyboard.resize.FloatingResizeKeyboardView;
import com.soldera.ime.keyboard.resize.ResizeKeyboardView;
import com.soldera.ime.keyboard.resizefont.ResizeFontDialog;
import com.soldera.ime.keyboard.selectkeyboard.SelectKeyboardButton;
import com.soldera.ime.keyboard.selectkeyboard.SelectKeyboardView;
import com.soldera.ime.keyboard.setting.SettingView;
import com.soldera.ime.keyboard.speechinput.SpeechInputView;
import com.soldera.ime.keyboard.symbolkeyboard.SymbolKeyboardView;
import com.soldera.ime.latin.quicktranslation.QuickTranslatorView;
import com.soldera.ime.latin.suggestions.MoreSuggestionsView;
import com.soldera.ime.latin.suggestions.SuggestionStripView;
import com.soldera.ime.latin.utils.ClipboardUtils;
import com.soldera.stubserver.StubApiServer;
import com.soldera.stubserver.StubDictationServer;
import com.soldera.stubserver.StubTranslateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import unnamed.KeyboardViewManager;
import unnamed.PreferenceUtils;
import unnamed.SettingItem;
import unnamed.SkinItem;
import unnamed.SkinResources;
import unnamed.SpeechRecognizerManager;
import unnamed.SymbolData;

/**
 * The keyboard's panels, opened from the toolbar of the service started on a text field as in
 * LatinIMETest, with the privacy consent stored as the consent dialog stores it on agreeing.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    /**
     * These four are set by startServiceOnTextField, which one test calls a second time to get a
     * new service and input view.
     */
    private EditText editText;
    private LatinIME ime;
    private View inputView;
    private SuggestionStripView strip;

    @Before
    public void startServiceOnTextField() {
        // A fresh process: the clipboard watcher and the speech recogniser (which keeps the first
        // speech panel it is given) are made again for this test's application.
        ClipboardUtils.instance = null;
        ClipboardUtils.clipboardManager = null;
        // The recogniser object itself is kept; only its socket client and recorder are dropped.
        SpeechRecognizerManager.getInstance().webSocketClient = null;
        SpeechRecognizerManager.getInstance().recorder = null;
        TestSupport.agreeToPrivacy();
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(new ArrayList<>());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        activity.setContentView(editText);
        // Focused so the input connection made next targets this field.
        editText.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.packageName = activity.getPackageName();
        // The connection the service writes to: text any panel commits ends up in editText.
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, editorInfo);
        // startInput binds the connection before the input view exists; the view is then made and
        // set before onStartInputView runs on it.
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        ime.onStartInputView(editorInfo, false);
        // The window given a token as the system gives it, then shown: the panels find their
        // views in onAttachedToWindow and the keyboard view counts as shown.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        // A first pass gives every view a size, so tests can read heights and tap children
        // straight away.
        layOut();
        // Kept for its toolbar buttons and suggestion list, which most tests start from.
        strip = inputView.findViewById(R.id.suggestion_strip_view);
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    @Test
    public void emojiPanelCommitsTappedEmojiAndListsItAsRecent() {
        strip.toolBarEmotion.performClick();
        layOut();
        EmojiView emojiView = inputView.findViewById(R.id.emoji_view);
        assertNotNull(emojiView);
        assertEquals(View.VISIBLE, emojiView.getVisibility());

        // Page 1 is the one shown first, as the next assertion checks; its first child is the
        // emoji tapped.
        RecyclerView smileys = (RecyclerView) ((EmojiPagerAdapter) emojiView.emojiPage.viewPager.getAdapter()).pages.get(1);
        assertEquals(1, emojiView.emojiPage.viewPager.getCurrentItem());
        smileys.getChildAt(0).performClick();
        layOut();
        // The committed text is the two UTF-16 units of that single emoji.
        assertEquals("\uD83D\uDE00", editText.getText().toString());

        emojiView.emojiPage.tabLayout.getTabAt(0).select();
        layOut();
        // Tab 0's page lists recent emoji, which holds exactly the one just committed.
        RecyclerView recent = (RecyclerView) ((EmojiPagerAdapter) emojiView.emojiPage.viewPager.getAdapter()).pages.get(0);
        assertEquals(1, recent.getAdapter().getItemCount());
    }

    @Test
    public void settingsGridOpensClipboardHistoryWhoseCopiedTextIsCommittedOnTap() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The keyboard copies at once, before its clipboard watcher starts.
        ClipboardUtils.getInstance(ime).copy("copied in the keyboard");
        assertEquals("copied in the keyboard", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Lets delayed work from the first copy run before the next clips are set.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Copying nothing, or a clip without text, adds no row; reading the latter gives no text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        clipboard.setPrimaryClip(ClipData.newRawUri(null, Uri.parse("content://media/1")));
        assertEquals("", ClipboardUtils.getInstance(ime).getClipContent());
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "copied elsewhere"));
        layOut();

        strip.toolBarSetting.performClick();
        layOut();
        SettingView settings = find(inputView, SettingView.class);
        assertNotNull(settings);
        // Taps the grid child at the clipboard item's adapter position without scrolling, unlike
        // tapInSettings.
        settings.recyclerView.getChildAt(settings.gridAdapter.getItemPosition(settings.clipboardButton)).performClick();
        layOut();

        ClipboardView history = find(inputView, ClipboardView.class);
        assertNotNull(history);
        RecyclerView list = history.binding.recyclerView;
        // One row only: the copy made inside the keyboard, the empty clip and the URI clip are all
        // absent, leaving the last plain-text clip.
        assertEquals(1, list.getChildCount());
        assertEquals("copied elsewhere", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        list.getChildAt(0).performClick();
        layOut();
        assertEquals("copied elsewhere", editText.getText().toString());
    }

    @Test
    public void nineKeyPicksSyllableNiThenTheWordAndKazakhKeyboardTypesItsLetter() {
        // The select panel is searched by key code, and the keyboard's element id must then equal
        // the same number.
        chooseInSelectKeyboard(28);
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        assertEquals(28, keyboardView.getKeyboard().mId.mElementId);
        touchKey(keyboardView, '6');
        touchKey(keyboardView, '4');

        // The first child of pinyin_list is the column of syllables for the keys typed; each child
        // is a TextView.
        ViewGroup column = (ViewGroup) ((ViewGroup) inputView.findViewById(R.id.pinyin_list)).getChildAt(0);
        assertEquals(View.VISIBLE, inputView.findViewById(R.id.pinyin_list).getVisibility());
        View ni = null;
        // The loop keeps the last match in the column.
        for (int i = 0; i < column.getChildCount(); i++) {
            if ("ni".contentEquals(((TextView) column.getChildAt(i)).getText())) {
                ni = column.getChildAt(i);
            }
        }
        assertNotNull("ni not in the pinyin column", ni);
        ni.performClick();
        layOut();

        pickFromStrip("你");
        assertEquals("你", editText.getText().toString());

        // The same keyboard view object is used after the switch, so its keyboard changes in
        // place.
        strip.toolBarKz.performClick();
        layOut();
        chooseInSelectKeyboard(30);
        assertEquals(30, keyboardView.getKeyboard().mId.mElementId);
        touchKey(keyboardView, '\u0627');
        // The new keyboard's letter is appended after the earlier commit.
        assertEquals("你\u0627", editText.getText().toString());
    }

    @Test
    public void settingsGridOpensSymbolKeyboardThatTypesSymbolsWhileLockedAndReturnsOnceUnlocked() {
        // Opened twice: the settings button, tapped again, first closes the grid it left open.
        tapInSettings(settings -> settings.symbolButton);
        strip.toolBarSetting.performClick();
        tapInSettings(settings -> settings.symbolButton);
        SymbolKeyboardView symbols = find(inputView, SymbolKeyboardView.class);
        assertNotNull(symbols);
        ((RecyclerView) symbols.findViewById(R.id.symbol_category_tab)).getChildAt(1).performClick();
        layOut();
        // After tab 1 is tapped, the list holds SymbolData.getSymbols(1).
        assertEquals(SymbolData.getSymbols(1)[1], symbols.symbolList.get(1));
        // The expected text follows the tap order 1, 2, 0.
        String typed = symbols.symbolList.get(1) + symbols.symbolList.get(2) + symbols.symbolList.get(0);
        // Locked: the panel stays after each tap, so two taps commit two symbols and the same
        // panel is still found.
        symbols.lockButton.performClick();
        symbols.recyclerView.getChildAt(1).performClick();
        symbols.recyclerView.getChildAt(2).performClick();
        layOut();
        assertEquals(typed.substring(0, 2), editText.getText().toString());
        assertEquals(symbols, find(inputView, SymbolKeyboardView.class));

        // Unlocked: the next tap commits and returns to the keyboard, and panels_frame is hidden.
        symbols.lockButton.performClick();
        symbols.recyclerView.getChildAt(0).performClick();
        layOut();
        assertEquals(typed, editText.getText().toString());
        assertEquals(View.VISIBLE, inputView.findViewById(R.id.keyboard_view).getVisibility());
        assertEquals(View.GONE, inputView.findViewById(R.id.panels_frame).getVisibility());

        // The panel goes once the keyboard has returned.
        assertNull(find(inputView, SymbolKeyboardView.class));
    }

    @Test
    public void moreButtonOffersAllTheEngineCandidatesBeyondTheStripsTwenty() {
        touchKey(inputView.findViewById(R.id.keyboard_view), 's');
        // Read after one key: the strip holds the first 20 candidates, while the more panel must
        // list the engine's full count.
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
    public void stripFlungToItsEndLoadsTheEngineCandidatesBeyondTheFirstTwenty() {
        touchKey(inputView.findViewById(R.id.keyboard_view), 's');
        assertEquals(20, strip.suggestionAdapter.getItemCount());
        // A screen narrow enough that the strip shows only some of the twenty.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, 360, inputView.getMeasuredHeight());
        // A scroll far past the content stops at the last item; that alone must make the adapter
        // load the remaining candidates, with no looper pump.
        strip.suggestionsList.scrollBy(100000, 0);
        assertEquals(ime.chineseEngine.getChineseWordsSize(), strip.suggestionAdapter.getItemCount());
    }

    @Test
    public void handwritingPadOffersOneThenTenAndCommitsThePickedCharacters() {
        chooseInSelectKeyboard(29);
        HandWriteView pad = inputView.findViewById(R.id.hand_write_view);
        assertEquals(View.VISIBLE, pad.getVisibility());
        // Strokes are given as fractions of the pad's laid-out size, so they fit whatever size it
        // has.
        float w = pad.getWidth();
        float h = pad.getHeight();

        // One horizontal stroke across the middle.
        draw(pad, w * 0.2f, h * 0.5f, w * 0.8f, h * 0.5f);
        pickFromStrip("一");
        // The pad clears a second after the last stroke, ready for the next character.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A horizontal stroke, then a vertical one crossing it.
        draw(pad, w * 0.2f, h * 0.4f, w * 0.8f, h * 0.4f);
        draw(pad, w * 0.5f, h * 0.1f, w * 0.5f, h * 0.9f);
        pickFromStrip("十");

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
        // Taps the pinyin item, then the settings button again to close the grid before typing.
        settings.recyclerView.getChildAt(settings.gridAdapter.getItemPosition(settings.pinyinButton)).performClick();
        strip.toolBarSetting.performClick();
        layOut();
        touchKey(keyboardView, 'n');

        assertEquals(View.GONE, pinyin.getVisibility());
    }

    /** One straight stroke on the handwriting pad, from (x0, y0) to (x1, y1). */
    private void draw(HandWriteView pad, float x0, float y0, float x1, float y1) {
        long time = SystemClock.uptimeMillis();
        // Down, one move to the midpoint, then up, 20 ms apart, all sharing one down time.
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x1, y1, 0));
        layOut();
    }

    @Test
    public void heldVoiceKeyReleasedCommitsTheDictationAndCountsTheUse() throws Exception {
        TestSupport.startServer();
        // A device whose advertising id was read before: the speech quota counts under it.
        PreferenceUtils.putString("device_oaid", "oaid-speech");
        // 48000 bytes at 16 kHz, 16-bit mono (32000 bytes a second) are 1.5 s, the length the
        // expected text names.
        AtomicInteger read = speakInto(48000);
        SpeechInputView speech = holdVoiceKey();
        // Released only after the recorder has read every byte, so the whole 1.5 s is sent.
        TestSupport.await(() -> read.get() == 48000);
        releaseOver(speech.stateText);
        // Read right after release, before the answer arrives.
        assertEquals("正在识别...", speech.stateText.getText().toString());

        // The dictation stand-in answers with the length of the 1.5 s it received.
        TestSupport.await(() -> editText.length() > 0);
        assertEquals("录音1.5秒", editText.getText().toString());
        assertEquals(View.GONE, speech.getVisibility());
        // The use is counted on the server under the stored id, so it is awaited.
        TestSupport.await(() -> Integer.valueOf(1).equals(StubApiServer.getSpeechCount("oaid-speech")));
    }

    @Test
    public void voiceKeyReleasedOverTranslateCommitsTheTranslation() throws Exception {
        TestSupport.startServer();
        // 32000 bytes are 1.0 s, the recording the translation below is made from.
        AtomicInteger read = speakInto(32000);
        SpeechInputView speech = holdVoiceKey();
        TestSupport.await(() -> read.get() == 32000);
        releaseOver(speech.translateIcon);

        // 录音1.0秒 from Chinese into Kazakh.
        TestSupport.await(() -> editText.length() > 0);
        assertEquals("жазба 1.0 секунд", editText.getText().toString());
    }

    @Test
    public void quickTranslatorTranslatesTheTypedWordIntoTheField() throws Exception {
        TestSupport.startServer();
        strip.toolBarTranslate.performClick();
        layOut();
        QuickTranslatorView translator = inputView.findViewById(R.id.quick_translator_view);
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        for (char letter : "nihao".toCharArray()) {
            touchKey(keyboardView, letter);
        }
        pickFromStrip("你好");
        // The picked word goes into the translator's input, not into the field.
        assertEquals("你好", translator.inputText.getText().toString());
        assertEquals("", editText.getText().toString());

        translator.translateButton.performClick();
        TestSupport.await(() -> editText.length() > 0);
        assertEquals("сәлем", editText.getText().toString());
        // The input is cleared once the translation is committed.
        assertEquals("", translator.inputText.getText().toString());
    }

    @Test
    public void emptyRecordingAndStoppedServicesReachEachCallersErrorPath() throws Exception {
        TestSupport.startServer();
        // Released before any audio: the dictation service answers that it received none.
        speakInto(0);
        SpeechInputView speech = holdVoiceKey();
        releaseOver(speech.stateText);
        TestSupport.await(() -> speech.errorText.isShown());
        assertEquals("您还没没说话，请再试！\n错误码：" + StubDictationServer.ERROR_NO_AUDIO, speech.errorText.getText().toString());
        // An error stays on the panel for 1.5 s before it hides.
        TestSupport.await(() -> speech.getVisibility() == View.GONE);

        // The translation service stopped: the voice panel and the quick translator say so.
        StubTranslateServer.stop();
        // A new source for the second hold; the first one has nothing left.
        AtomicInteger read = speakInto(32000);
        holdVoiceKey();
        TestSupport.await(() -> read.get() == 32000);
        releaseOver(speech.translateIcon);
        TestSupport.await(() -> speech.errorText.isShown());
        assertEquals("出现错误，请重试！", speech.errorText.getText().toString());
        TestSupport.await(() -> speech.getVisibility() == View.GONE);
        strip.toolBarTranslate.performClick();
        layOut();
        QuickTranslatorView translator = inputView.findViewById(R.id.quick_translator_view);
        translator.inputText.setText("你好");
        translator.translateButton.performClick();
        // The translating flag clears first, then the toast is awaited, since it may show a step
        // later.
        TestSupport.await(() -> !translator.translating);
        // Blankj's toast shows its text in its own view.
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        // The message is read from the toast's own view.
        assertEquals("翻译服务不可用", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // The typed input is kept when the translation fails.
        assertEquals("你好", translator.inputText.getText().toString());

        // The dictation service stopped: the panel says so as soon as the key is held.
        StubDictationServer.stop();
        holdVoiceKey();
        TestSupport.await(() -> speech.errorText.isShown());
        assertEquals("语音识别服务不可用，请重试！\n错误码：500", speech.errorText.getText().toString());
        assertEquals("", editText.getText().toString());
    }

    @Test
    public void voiceKeyHeldAgainRightAfterACancelRecordsUntilReleased() throws Exception {
        TestSupport.startServer();
        SpeechInputView speech = holdVoiceKey();
        // The first hold is released over the cancel icon; no source is set before it.
        releaseOver(speech.cancelIcon);
        // Set after the cancel so the next hold records these 48000 bytes.
        AtomicInteger read = speakInto(48000);
        holdVoiceKey();
        TestSupport.await(() -> read.get() == 48000);
        // The cancel's stop, due half a second after it, leaves the new recording running.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The recorder's AudioRecord is read by reflection to check that it is still recording.
        AudioRecord recording = ReflectionHelpers.getField(SpeechRecognizerManager.getInstance().recorder, "audioRecord");
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, recording.getRecordingState());
        releaseOver(speech.stateText);
        TestSupport.await(() -> editText.length() > 0);
        assertEquals("录音1.5秒", editText.getText().toString());
    }

    @Test
    public void micRequestEndsWhenItsExplainOrRationaleDialogIsClosedWithBack() {
        // No rationale is due at first, so the latest dialog is the explain dialog, and back on it
        // must end the request.
        assertTrue(closedWithBack(micRequestHost()));
        // With a rationale due, OK on the explain dialog brings the rationale dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        UtilsTransActivity host = micRequestHost();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(closedWithBack(host));
    }

    /** The voice key tapped without the microphone permission: the request's host activity. */
    private UtilsTransActivity micRequestHost() {
        // Tapped through TestSupport.touchKey with no microphone permission granted, unlike
        // holdVoiceKey, so a permission request starts.
        TestSupport.touchKey(inputView.findViewById(R.id.keyboard_view), KeyboardKey.CODE_SHORTCUT);
        layOut();
        // The request's activity is started from the application, so its intent is read there.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UtilsTransActivity.class, started).setup().get();
    }

    /** Closes the latest dialog with back; answers whether its host activity then finishes. */
    private static boolean closedWithBack(Activity host) {
        ShadowDialog.getLatestDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        return host.isFinishing();
    }

    /**
     * The microphone, through Robolectric's audio source: this many bytes (16 kHz 16-bit mono),
     * then nothing more. Answers the count read so far.
     */
    private static AtomicInteger speakInto(int bytes) {
        AtomicInteger read = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // n is the bytes still owed, capped by the buffer: with 48000 owed and 4096 asked,
                // it is 4096 until all 48000 are given, then 0.
                int n = Math.min(sizeInBytes, bytes - read.get());
                if (n == 0) {
                    try {
                        // An empty read sleeps 5 ms so a recording loop polling the source does
                        // not spin.
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                // audioData is left as the caller passed it; only the count read is reported.
                read.addAndGet(n);
                return n;
            }
        });
        return read;
    }

    /** A finger down on the voice key, through the keyboard window: the speech panel listens. */
    private SpeechInputView holdVoiceKey() {
        // Granted so the tap records instead of starting a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        KeyboardKey voice = TestSupport.findKey(keyboardView, KeyboardKey.CODE_SHORTCUT);
        int[] keys = new int[2];
        int[] window = new int[2];
        // Key bounds are in the keyboard view's coordinates; adding its screen offset minus the
        // input view's gives input view coordinates, so the finger can later slide onto the speech
        // panel.
        keyboardView.getLocationOnScreen(keys);
        inputView.getLocationOnScreen(window);
        long time = SystemClock.uptimeMillis();
        inputView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
                keys[0] - window[0] + voice.bounds.exactCenterX(), keys[1] - window[1] + voice.bounds.exactCenterY(), 0));
        layOut();
        SpeechInputView speech = inputView.findViewById(R.id.speech_input_view);
        // The panel must be visible right after the press.
        assertEquals(View.VISIBLE, speech.getVisibility());
        return speech;
    }

    /** The finger holding the voice key slides over this view of the speech panel and lifts. */
    private void releaseOver(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The view's screen centre is used as the event position in inputView.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Move, then up 50 ms later, with no down: the events continue the gesture holdVoiceKey
        // began.
        inputView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        inputView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        layOut();
    }

    /** Taps the strip's word showing this text. */
    private void pickFromStrip(String text) {
        View word = TestSupport.findWord(strip.suggestionsList, text);
        assertNotNull(text + " not in the strip", word);
        word.performClick();
        layOut();
    }

    @Test
    public void emojiSymbolAndClipboardPanelsOpenAtTheKeyboardHeight() {
        // The keyboard's height at the start, which each panel must match.
        int height = inputView.findViewById(R.id.keyboard_view).getHeight();
        strip.toolBarEmotion.performClick();
        layOut();
        assertEquals(height, find(inputView, EmojiView.class).getHeight());
        tapInSettings(settings -> settings.symbolButton);
        SymbolKeyboardView symbols = find(inputView, SymbolKeyboardView.class);
        assertEquals(height, symbols.getHeight());
        // Back closes the symbol panel before the grid is opened again.
        symbols.backButton.performClick();
        tapInSettings(settings -> settings.clipboardButton);
        assertEquals(height, find(inputView, ClipboardAndSentenceView.class).getHeight());
    }

    @Test
    public void stretchableSkinImageIsScaledAfreshForEachKeySize() throws Exception {
        File image = File.createTempFile("skin_key", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 100 by 100 PNG written to a temp file as the key's image.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SkinItem key = new SkinItem();
        key.id = 7;
        key.type = 101;
        key.file = image;
        SkinResources skin = new SkinResources();
        skin.resources = new ArrayList<>(List.of(key));
        // Four fifths of the fit, for a key a fifth of the image as for a key its size.
        assertEquals(16, skin.buildScaledDrawable(20, 20, 7).getIntrinsicWidth());
        assertEquals(80, skin.buildScaledDrawable(100, 100, 7).getIntrinsicWidth());
    }

    @Test
    public void floatingModeFromSettingsGridShowsTheKeyboardWhereAndAsClearAsTheUserLeftIt() {
        tapInSettings(settings -> settings.floatingButton);
        View area = inputView.findViewById(R.id.keyboard_area);
        // Floating mode narrows the area to the keyboard's occupied width and centres it: left =
        // (1080 - width) / 2.
        assertEquals(((MainKeyboardView) inputView.findViewById(R.id.keyboard_view)).getKeyboard().mOccupiedWidth, area.getWidth());
        assertEquals((inputView.getWidth() - area.getWidth()) / 2, area.getLeft());

        tapInSettings(settings -> settings.resizeButton);
        FloatingResizeKeyboardView resize = find(inputView, FloatingResizeKeyboardView.class);
        assertNotNull(resize);
        // Moves the drag icon by -50 in x and +60 in y.
        drag(resize.binding.dragIcon, 200, 200, 150, 260);
        SeekBar alpha = resize.binding.alphaSeekBar;
        // The alpha bar is dragged from its start to its middle.
        drag(alpha, 0, 1, alpha.getWidth() / 2f, 1);
        // The panel's position before saving, which the area must take after tvSave.
        int x = (int) resize.getX();
        int y = (int) resize.getY();
        assertTrue(y > area.getTop());
        resize.binding.tvSave.performClick();
        layOut();

        // The input view takes the height of the screen (2000 in layOut), so this is where the
        // keyboard stands on the screen.
        assertEquals(2000, inputView.getHeight());
        assertEquals(x, area.getLeft());
        assertEquals(y, area.getTop());
        // The area's alpha is the bar's progress divided by 100.
        assertEquals(alpha.getProgress() / 100f, area.getAlpha(), 0.001f);
        assertTrue(area.getAlpha() < 1);
        // Only the keyboard takes touches, and the app keeps the whole screen.
        InputMethodService.Insets insets = new InputMethodService.Insets();
        ime.onComputeInsets(insets);
        int[] location = new int[2];
        area.getLocationInWindow(location);
        // The touchable region is exactly the area's rectangle in window coordinates.
        assertEquals(new Rect(location[0], location[1], location[0] + area.getWidth(), location[1] + area.getHeight()), insets.touchableRegion.getBounds());
        // Since the area's window top is y plus the input view's window offset, the expected inset
        // is that offset plus the full input view height, so the content area reaches the input
        // view's bottom.
        assertEquals(location[1] - y + inputView.getHeight(), insets.contentTopInsets);
    }

    @Test
    public void dockedResizeLiftsTheKeyboardAndItsSavedSizeOutlivesTheService() {
        int height = inputView.findViewById(R.id.keyboard_view).getHeight();
        tapInSettings(settings -> settings.resizeButton);
        ResizeKeyboardView resize = find(inputView, ResizeKeyboardView.class);
        assertNotNull(resize);
        // The drag icon, pulled 12 px up, lifts the keyboard as much; the body, 16 px up, makes
        // the keys as much taller.
        drag(resize.binding.dragIcon, 20, 100, 20, 88);
        layOut();
        View area = inputView.findViewById(R.id.keyboard_area);
        // The 12 px lift shows as the gap between the area's bottom and the input view's bottom.
        assertEquals(12, inputView.getHeight() - area.getBottom());
        drag(resize, 20, 100, 20, 84);
        layOut();
        assertEquals(height + 16, inputView.findViewById(R.id.keyboard_view).getHeight());
        // Saved before the service is made again.
        resize.binding.tvSave.performClick();

        // A new service and input view are built on a new field, so the sizes below come from what
        // tvSave stored.
        startServiceOnTextField();
        assertEquals(height + 16, inputView.findViewById(R.id.keyboard_view).getHeight());
        assertEquals(12, inputView.getHeight() - inputView.findViewById(R.id.keyboard_area).getBottom());
        // Opened again, the drag icon moves the keyboard on from where it was left.
        tapInSettings(settings -> settings.resizeButton);
        // 3 px more up from the saved spot: 12 + 3 = 15.
        drag(find(inputView, ResizeKeyboardView.class).binding.dragIcon, 20, 100, 20, 97);
        layOut();
        assertEquals(15, inputView.getHeight() - inputView.findViewById(R.id.keyboard_area).getBottom());
    }

    @Test
    public void sizeDialogFontBarEnlargesTheLabelsAndKeyBarMakesTheKeysTaller() {
        MainKeyboardView keyboardView = inputView.findViewById(R.id.keyboard_view);
        float textSize = labelSize(keyboardView);
        int keyHeight = keyboardView.getKeyboard().mKeys.get(0).bounds.height();
        tapInSettings(settings -> settings.fontSizeButton);
        ResizeFontDialog dialog = KeyboardViewManager.getInstance().mResizeFontDialog;
        // The dialog's window y must equal the keyboard frame height.
        assertEquals(KeyboardViewManager.getInstance().getKeyboardFrameHeight(), dialog.dialog.getWindow().getAttributes().y);
        SeekBar fontBar = dialog.binding.fontSizeSeekBar;
        // The font bar is dragged to its end.
        drag(fontBar, 0, 1, fontBar.getWidth(), 1);
        layOut();
        assertTrue(labelSize(keyboardView) > textSize);
        // The font bar alone must leave key heights as they were.
        assertEquals(keyHeight, keyboardView.getKeyboard().mKeys.get(0).bounds.height());

        SeekBar keyBar = dialog.binding.secondarySeekBar;
        drag(keyBar, 0, 1, keyBar.getWidth(), 1);
        // Confirm applies the key bar's value to the keys.
        dialog.binding.confirmButton.performClick();
        layOut();
        assertTrue(keyboardView.getKeyboard().mKeys.get(0).bounds.height() > keyHeight);
    }

    /** Opens the select-keyboard panel from the toolbar and taps the keyboard with that id. */
    private void chooseInSelectKeyboard(int id) {
        strip.toolBarKeyboard.performClick();
        layOut();
        SelectKeyboardView select = find(inputView, SelectKeyboardView.class);
        assertNotNull(select);
        View button = null;
        for (int i = 0; i < select.listContainer.getChildCount(); i++) {
            // The loop keeps the last button whose key code matches.
            if (((SelectKeyboardButton) select.listContainer.getChildAt(i)).getKeyCode() == id) {
                button = select.listContainer.getChildAt(i);
            }
        }
        assertNotNull("no keyboard " + id, button);
        button.performClick();
        layOut();
    }

    /** Opens the settings grid from the toolbar and taps this item, scrolled into view. */
    private void tapInSettings(Function<SettingView, SettingItem> item) {
        strip.toolBarSetting.performClick();
        layOut();
        SettingView settings = find(inputView, SettingView.class);
        assertNotNull(settings);
        int position = settings.gridAdapter.getItemPosition(item.apply(settings));
        // Scrolled first because findViewHolderForAdapterPosition returns null for rows not laid
        // out.
        settings.scrollToPosition(position);
        layOut();
        settings.findViewHolderForAdapterPosition(position).itemView.performClick();
        layOut();
    }

    /** A finger put down on the view, moved and lifted. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        // Down, move and up on the view's own coordinates, sharing one down time.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The text size of the first key label the keyboard view draws. */
    private static float labelSize(MainKeyboardView view) {
        float[] size = {0};
        // Draws into an off-screen bitmap through a Canvas that records the text size of the first
        // label drawn; the result stays 0 if no label reaches this drawText overload.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (size[0] == 0) {
                    size[0] = paint.getTextSize();
                }
            }
        });
        return size[0];
    }

    private void touchKey(MainKeyboardView view, int code) {
        // Laid out after each key so the strip and pinyin views show the new state before the test
        // reads them.
        TestSupport.touchKey(view, code);
        layOut();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Visibility is checked on the matching view only, not its parents; a hidden match is
        // passed over and its children are searched.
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
        // The looper runs first so posted view changes apply before measuring; the floating test
        // depends on the input view then being 2000 high.
        ShadowLooper.idleMainLooper();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }
}
