package com.soldera.ime.latin;

import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.bradara.hw.ChineseInputHelper;
import com.bradara.hw.IMDecoderService;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.KeyboardActionListener;
import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.latin.suggestions.SuggestionStripView;
import com.soldera.ime.latin.utils.ClipboardUtils;
import com.soldera.ime.latin.utils.RecapitalizeStatus;

import java.util.Arrays;

import unnamed.FeedbackHelper;
import unnamed.InputEvent;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;
import unnamed.PreferenceUtils;
import unnamed.PrefsManager;
import unnamed.SubtypeManager;

/**
 * The input method service. The views and keyboard switching live in KeyboardViewManager; this
 * class turns keys, candidates and panel picks into edits of the current editor. In decoder mode
 * (Chinese keyboards 27 26-key, 28 9-key, 29 handwriting) keys go through chineseEngine and its
 * candidates fill the suggestion strip; English and Kazakh keys are committed as they are.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener, SuggestionStripView.SuggestionStripListener {

    /**
     * The order the language switch key goes through.
     */
    private static final String[] LANGUAGES = {"zh", "en", "kz"};

    public final PrefsManager mSettings = PrefsManager.getInstance();
    public ChineseInputHelper chineseEngine;

    private final KeyboardViewManager mKeyboardViewManager = KeyboardViewManager.getInstance();
    private SuggestionStripView mSuggestionStripView;
    private TextView mPinyinView;
    /**
     * Set by KeyboardViewManager.toggleKeyboard while a toggled keyboard (emoji, shifted symbols)
     * replaces the saved one; a new input view start loads the saved keyboard and clears it.
     */
    private boolean mToggleActive;

    @Override
    public void onCreate() {
        super.onCreate();
        KeyboardViewManager.initWith(this);
        chineseEngine = new ChineseInputHelper(this);
        // Every copy made anywhere is kept in the clipboard history and offered for quick paste.
        ClipboardUtils.getInstance(this).setClipboardListener(text -> {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            ClipboardUtils.getInstance(this).saveToClipboardHistory(text);
            if (mSuggestionStripView != null) {
                mSuggestionStripView.showQuickPaste(text);
            }
        });
    }

    @Override
    public View onCreateInputView() {
        return mKeyboardViewManager.createInputView(mKeyboardViewManager.mHardwareAccelerated);
    }

    /**
     * Also reached from KeyboardViewManager.refreshInputView, so the strip is bound here rather
     * than in onCreateInputView.
     */
    @Override
    public void setInputView(View view) {
        super.setInputView(view);
        mSuggestionStripView = view.findViewById(R.id.suggestion_strip_view);
        mSuggestionStripView.attachToKeyboard(this, view);
        mPinyinView = view.findViewById(R.id.pinyin_view);
    }

    /**
     * The input view is as tall as the screen (InputView.onMeasure): the app keeps what lies above
     * the docked keyboard, or all of the screen under a floating one, and only the keyboard, or
     * the resize view while it is open, takes touches.
     */
    @Override
    public void onComputeInsets(Insets outInsets) {
        super.onComputeInsets(outInsets);
        final View inputView = mKeyboardViewManager.mInputView;
        if (inputView == null || !inputView.isShown()) {
            return;
        }
        final View area = inputView.findViewById(R.id.keyboard_area);
        final View touchable = mKeyboardViewManager.mFullScreenFrame.isShown() ? mKeyboardViewManager.mFullScreenFrame : area;
        final int[] location = new int[2];
        inputView.getLocationInWindow(location);
        outInsets.contentTopInsets = location[1] + (KeyboardConfig.isFloating ? inputView.getHeight() : area.getTop());
        outInsets.visibleTopInsets = outInsets.contentTopInsets;
        touchable.getLocationInWindow(location);
        outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_REGION;
        outInsets.touchableRegion.set(location[0], location[1], location[0] + touchable.getWidth(), location[1] + touchable.getHeight());
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        mKeyboardViewManager.refreshInputView();
        mKeyboardViewManager.updateThemeResources();
        resetToggleState();
        reloadKeyboard();
        clearComposing();
        clearSuggestions();
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        clearComposing();
        mKeyboardViewManager.saveKeyboardState();
        mKeyboardViewManager.clearMainKeyboard();
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void hideWindow() {
        mKeyboardViewManager.resetMainKeyboard();
        mKeyboardViewManager.hideQuickTranslator();
        super.hideWindow();
    }

    @Override
    public void onDestroy() {
        IMDecoderService.deinit();
        super.onDestroy();
    }

    // ---- state queries ----

    public int getCurrentAutoCapsState() {
        final EditorInfo editorInfo = getCurrentInputEditorInfo();
        final InputConnection ic = getCurrentInputConnection();
        // Chinese and Kazakh have no letter case.
        if (editorInfo == null || ic == null || isDecoderMode() || isAlternateLayoutMode()) {
            return 0;
        }
        return ic.getCursorCapsMode(editorInfo.inputType);
    }

    public int getCurrentRecapitalizeState() {
        return RecapitalizeStatus.NOT_A_RECAPITALIZE_MODE;
    }

    /**
     * The key steps through this keyboard's own languages, so there is always one to go to.
     */
    public boolean shouldShowLanguageSwitchKey() {
        return true;
    }

    /**
     * Kazakh: the Arabic-script keyboards 30 and 31.
     */
    public boolean isAlternateLayoutMode() {
        return "kz".equals(getLanguage());
    }

    /**
     * Chinese: the decoder keyboards 27, 28 and 29.
     */
    public boolean isDecoderMode() {
        return "zh".equals(getLanguage());
    }

    /**
     * True while a decoder keyboard is on screen, so keys go through the Chinese engine.
     */
    public boolean isChineseInput() {
        if (!isDecoderMode() || mKeyboardViewManager.getCurrentKeyboard() == null) {
            return false;
        }
        final int id = mKeyboardViewManager.getCurrentKeyboard().mId.mElementId;
        return id == 27 || id == 28 || id == 29;
    }

    // ---- lifecycle and UI state ----

    public void resetComposingState() {
        showComposing("");
        clearSuggestions();
    }

    /**
     * Initialises the engine for the current decoder keyboard.
     */
    public void initDecoder() {
        if (mKeyboardViewManager.getCurrentKeyboard() == null) {
            return;
        }
        switch (mKeyboardViewManager.getCurrentKeyboard().mId.mElementId) {
            case 27:
                chineseEngine.init_26();
                break;
            case 28:
                chineseEngine.init_9();
                break;
            case 29:
                chineseEngine.init_hw();
                break;
            default:
                break;
        }
    }

    public void resetToggleState() {
        mToggleActive = false;
    }

    public void setToggleActive(boolean active) {
        mToggleActive = active;
    }

    public void refreshToolbar() {
        if (mSuggestionStripView != null) {
            mSuggestionStripView.updateLanguageButtons();
        }
    }

    /**
     * Closes the panels that cover the keys and brings the keyboard back.
     */
    public void closeKeyboardPanel() {
        mKeyboardViewManager.hideSelectKeyboard();
        mKeyboardViewManager.hideEmojiView();
        mKeyboardViewManager.hideMoreSuggestions();
        mKeyboardViewManager.hideSettingView();
    }

    public void onMoreSuggestionsShown() {
        mKeyboardViewManager.hideSettingView();
        mKeyboardViewManager.hideSelectKeyboard();
    }

    /**
     * Rebuilds the keyboard set for the current editor, size and language.
     */
    public void reloadKeyboard() {
        mKeyboardViewManager.reloadKeyboard(getCurrentInputEditorInfo(), mSettings.getCurrent(), getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    /**
     * Leaves whatever panel is open and shows the saved keyboard again.
     */
    public void restoreInputView() {
        closeKeyboardPanel();
        mKeyboardViewManager.restoreSavedKeyboard();
        refreshToolbar();
    }

    public void onFontScaleChanged() {
        mKeyboardViewManager.markKeyboardChanged();
    }

    /**
     * Stores the keyboard language ("zh", "en" or "kz") and loads its keyboards.
     */
    public void switchLanguage(String language) {
        clearComposing();
        PreferenceUtils.putString("keyboardLang", language);
        reloadKeyboard();
        clearSuggestions();
        refreshToolbar();
    }

    /**
     * Drops the pinyin typed so far without committing it.
     */
    public void clearComposing() {
        if (isChineseInput() && chineseEngine.hasKeyInput()) {
            chineseEngine.reset();
        }
        showComposing("");
    }

    public void clearSuggestions() {
        if (mSuggestionStripView != null) {
            mSuggestionStripView.showSuggestions(SuggestionList.empty(), false);
        }
    }

    // ---- text and key input ----

    @Override
    public void onTextInput(String text) {
        onTextInput(text, 0);
    }

    /**
     * code tells where the text came from (-29 clipboard, -30 common phrases); the text is
     * committed the same way whatever it is.
     */
    public void onTextInput(String text, int code) {
        commitPendingCandidate();
        commitText(text);
    }

    public void commitSpeechText(String text, int code) {
        onTextInput(text, code);
    }

    public void commitText(String text) {
        final InputConnection ic = getInputConnection();
        if (ic == null || TextUtils.isEmpty(text)) {
            return;
        }
        ic.commitText(text, 1);
    }

    /**
     * One full key stroke: press, input and release, as the keyboard view would send them.
     */
    public void sendKeyCode(int code, int repeatCount, boolean isSinglePointer, boolean isKeyRepeat, boolean withSliding) {
        onPressKey(code, repeatCount, isSinglePointer);
        onCodeInput(code, -1, -1, isKeyRepeat);
        onReleaseKey(code, withSliding);
    }

    @Override
    public void onPressKey(int code, int repeatCount, boolean isSinglePointer) {
        mKeyboardViewManager.onPressKey(code, isSinglePointer, getCurrentAutoCapsState(), getCurrentRecapitalizeState());
        if (repeatCount == 0) {
            FeedbackHelper.getInstance().performFeedback(code, mKeyboardViewManager.getKeyboardView());
        }
        // The voice key listens while it is held: InputView hands the rest of the touch to the
        // speech panel, whose release ends the recording.
        if (code == KeyboardKey.CODE_SHORTCUT) {
            mKeyboardViewManager.startSpeechInput();
        }
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
        mKeyboardViewManager.onReleaseKey(code, withSliding, getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    @Override
    public void onFinishSlidingInput() {
        mKeyboardViewManager.onFinishSlidingInput(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    @Override
    public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        switch (code) {
            case KeyboardKey.CODE_SHIFT:
            case KeyboardKey.CODE_SWITCH_ALPHA_SYMBOL:
                // The keyboard state handles these through the event below.
                break;
            case KeyboardKey.CODE_DELETE:
                handleDelete();
                break;
            case KeyboardKey.CODE_LANGUAGE_SWITCH:
                final int current = Arrays.asList(LANGUAGES).indexOf(getLanguage());
                switchLanguage(LANGUAGES[(current + 1) % LANGUAGES.length]);
                break;
            case KeyboardKey.CODE_ENTER:
                handleEnter();
                break;
            default:
                if (code > 0) {
                    handleCharacter(code);
                }
                break;
        }
        mKeyboardViewManager.onEvent(InputEvent.createCodePoint(code), getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    /**
     * The pinyin list or the handwriting pad fed the engine.
     */
    @Override
    public void onDecoderInputChanged() {
        updateChineseCandidates();
    }

    // ---- suggestion strip and more-suggestions panel ----

    @Override
    public void onWordPicked(SuggestionList.SuggestedWordInfo word) {
        if (word == null) {
            return;
        }
        if (isChineseInput()) {
            chineseEngine.processSelect(word.candidateIndex);
            commitText(chineseEngine.getCommitString());
            // After a commit the engine offers follow-up words with no input left.
            updateChineseCandidates();
        } else {
            commitText(word.mWord);
            clearSuggestions();
        }
    }

    @Override
    public void onQuickPasteClick() {
        onTextInput(mSuggestionStripView.quickPasteText.getText().toString());
        clearSuggestions();
    }

    @Override
    public void onQuickPasteClose() {
        clearSuggestions();
    }

    @Override
    public void onNoticeClick() {
        clearSuggestions();
    }

    // ---- helpers ----

    private String getLanguage() {
        return SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage();
    }

    /**
     * The quick translator's own field takes the text while it is active.
     */
    private InputConnection getInputConnection() {
        if (mKeyboardViewManager.isQuickTranslatorShown() && mKeyboardViewManager.isQuickTranslatorActive()) {
            return mKeyboardViewManager.getInputConnection();
        }
        return getCurrentInputConnection();
    }

    private void handleCharacter(int code) {
        if (isChineseInput()) {
            final int id = mKeyboardViewManager.getCurrentKeyboard().mId.mElementId;
            final int lower = Character.toLowerCase(code);
            if (id == 27 && ((lower >= 'a' && lower <= 'z') || (code == '\'' && chineseEngine.hasKeyInput()))) {
                chineseEngine.press26keyboard(lower);
                updateChineseCandidates();
                return;
            }
            if (id == 28 && code >= '1' && code <= '9') {
                chineseEngine.press9Keyboard(code);
                updateChineseCandidates();
                return;
            }
            // Space takes the first candidate; any other key first commits it.
            if (code == KeyboardKey.CODE_SPACE && chineseEngine.hasKeyInput()) {
                commitPendingCandidate();
                return;
            }
            commitPendingCandidate();
        }
        commitText(new String(Character.toChars(code)));
    }

    private void handleDelete() {
        if (isChineseInput() && chineseEngine.hasKeyInput()) {
            chineseEngine.pressDelete();
            updateChineseCandidates();
            return;
        }
        if (isChineseInput() && chineseEngine.isPrediction()) {
            clearComposing();
            clearSuggestions();
        }
        final InputConnection ic = getInputConnection();
        if (ic == null) {
            return;
        }
        if (!TextUtils.isEmpty(ic.getSelectedText(0))) {
            ic.commitText("", 1);
        } else {
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }

    /**
     * Enter commits the typed letters as they are; otherwise it runs the editor's action, or
     * starts a new line where the editor has none.
     */
    private void handleEnter() {
        if (isChineseInput() && chineseEngine.hasKeyInput()) {
            final String typed = IMDecoderService.getInputString();
            clearComposing();
            clearSuggestions();
            commitText(typed);
            return;
        }
        final InputConnection ic = getInputConnection();
        final EditorInfo editorInfo = getCurrentInputEditorInfo();
        if (ic == null) {
            return;
        }
        if (editorInfo != null && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            if (editorInfo.actionLabel != null) {
                ic.performEditorAction(editorInfo.actionId);
                return;
            }
            final int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
            if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
                ic.performEditorAction(action);
                return;
            }
        }
        ic.commitText("\n", 1);
    }

    /**
     * Commits the first candidate while pinyin is pending, so the typed text is not lost.
     */
    private void commitPendingCandidate() {
        if (isChineseInput() && chineseEngine.hasKeyInput() && chineseEngine.getChineseWordsSize() > 0) {
            chineseEngine.processSelect(0);
            commitText(chineseEngine.getCommitString());
            updateChineseCandidates();
        }
    }

    /**
     * Shows the engine's candidates in the strip and its pinyin over it; on the 9-key keyboard
     * the pinyin list follows with the syllables left.
     */
    private void updateChineseCandidates() {
        if (mKeyboardViewManager.isMainKeyboardId(28)) {
            mKeyboardViewManager.getPinyinList().setPinyinMode();
        }
        showComposing(chineseEngine.getDisplaySymbol());
        if (mSuggestionStripView != null) {
            mSuggestionStripView.showSuggestions(chineseEngine.getChineseWords(), false);
        }
    }

    private void showComposing(String composing) {
        if (mPinyinView == null) {
            return;
        }
        mPinyinView.setText(composing);
        mPinyinView.setVisibility(TextUtils.isEmpty(composing) || !PrefsManager.isPinyinShown() ? View.GONE : View.VISIBLE);
    }
}
