/*
 * Owns the input method's view tree as a process-wide singleton and decides which keyboard, panel
 * or overlay is on screen. setUpWith must run first. createInputView then inflates the tree and
 * binds the view fields, and reloadKeyboard builds the KeyboardSet from the themed context before
 * switchKeyboard can pick a keyboard from it. Emoji, clipboard, symbols, speech and
 * more-suggestions panels live in mPanelsFrame, the setting view is added to mMainKeyboardFrame,
 * and the resize views go in mFullScreenFrame. Show and hide methods change visibility through
 * setViewVisibility, and KeyboardController calls back through the listener methods to swap shift
 * keyboards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradara.hw.IMDecoderService;
import com.soldera.app.IMEApplication;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.HandWriteView;
import com.soldera.ime.keyboard.MainKeyboardView;
import com.soldera.ime.keyboard.PinyinList;
import com.soldera.ime.keyboard.clipboard.ClipboardAndSentenceView;
import com.soldera.ime.keyboard.emoji.EmojiView;
import com.soldera.ime.keyboard.resize.FloatingResizeKeyboardView;
import com.soldera.ime.keyboard.resize.ResizeKeyboardView;
import com.soldera.ime.keyboard.resizefont.ResizeFontDialog;
import com.soldera.ime.keyboard.selectkeyboard.SelectKeyboardView;
import com.soldera.ime.keyboard.setting.SettingView;
import com.soldera.ime.keyboard.speechinput.SpeechInputView;
import com.soldera.ime.keyboard.symbolkeyboard.SymbolKeyboardView;
import com.soldera.ime.latin.InputView;
import com.soldera.ime.latin.LatinIME;
import com.soldera.ime.latin.SuggestionList;
import com.soldera.ime.latin.quicktranslation.QuickTranslatorView;
import com.soldera.ime.latin.suggestions.MoreSuggestionsView;
import com.soldera.ime.latin.suggestions.SuggestionStripView;
import com.soldera.ime.latin.utils.ResourceUtils;
import com.soldera.utlis.DialogUtils;
import com.soldera.utlis.PermissionHelper;
import com.soldera.utlis.VipHelper;

import java.util.List;

/**
 * Serves as KeyboardController's listener: the controller decides shift transitions and calls back
 * here to change the shown keyboard.
 */
public final class KeyboardViewManager implements KeyboardController.KeyboardListener {
    /**
     * The single shared instance holds the service and its views for the life of the process,
     * which the static-field lint warning flags.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static final KeyboardViewManager INSTANCE = new KeyboardViewManager();
    public SubtypeManager mSubtypeManager;
    public Dialog mPrivacyDialog;
    public HandWriteView mHandWriteView;
    public InputView mInputView;
    public KeyboardController mKeyboardController;
    public KeyboardSet mKeyboardSet;
    public LinearLayout mMainKeyboardFrame;
    public MainKeyboardView mMainKeyboardView;
    public MoreSuggestionsView mMoreSuggestionsView;
    /**
     * Keyboard id that restoreLastKeyboard returns to. restoreSavedKeyboard updates it in decoder
     * mode unless the stored id is 29, and switchToResizeMode updates it with the id shown before
     * it.
     */
    public int mSavedKeyboardId = 27;
    public LatinIME mLatinIME;
    public ResizeFontDialog mResizeFontDialog = null;
    public ResizeKeyboardView mResizeKeyboardView;
    /**
     * Receives the current subtype locale after each load in reloadKeyboard that does not throw.
     */
    public final KeyboardLoader mKeyboardLoader = new KeyboardLoader();

    /**
     * Keyboard states that toggleKeyboard can request, each carrying the id switchKeyboard
     * receives; HIDDEN and OTHER share -1. getKeyboardMode reports only HIDDEN, SYMBOLS_SHIFTED or
     * OTHER.
     */
    public enum KeyboardMode {
        HIDDEN(-1),
        SYMBOLS_SHIFTED(6),
        EMOJI(10),
        OTHER(-1);

        public final int mKeyboardId;

        KeyboardMode(int keyboardId) {
            this.mKeyboardId = keyboardId;
        }
    }

    /**
     * Set by markKeyboardChanged. The next switchKeyboard passes it to KeyboardSet.getKeyboard and
     * then clears it, so only one fetch sees it true.
     */
    public boolean mNeedsReload;
    /**
     * Params the current themed context was built from; updateThemeWrapper compares new params
     * against it to decide whether to rebuild.
     */
    public KeyboardParams mKeyboardParams;
    public LinearLayout mPanelsFrame;
    public QuickTranslatorView mQuickTranslatorView;
    public SelectKeyboardView mSelectKeyboardView;
    public SettingView mSettingView;
    public SpeechInputView mSpeechInputView;
    public SymbolKeyboardView mSymbolKeyboardView;
    /**
     * Theme wrapper around the service, null until the first updateThemeWrapper. reloadKeyboard
     * and computeKeyboardSize read it, so createInputView or refreshInputView must run before
     * them.
     */
    public Context mThemedContext;
    public ImageView mBackgroundImage;
    public ImageView mToolbarBackgroundImage;

    public EmojiView mEmojiView;
    public boolean mHardwareAccelerated;
    public ClipboardAndSentenceView mClipboardView;
    public PinyinList mPinyinList;
    public FloatingResizeKeyboardView mFloatingResizeKeyboardView;
    public LinearLayout mFullScreenFrame;


    /**
     * Entry point that binds the singleton to the service. It must precede every other call,
     * because the service field, controller and subtype manager are set only here.
     */
    public static void initWith(LatinIME latinIME) {
        INSTANCE.setUpWith(latinIME);
    }

    public static KeyboardViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Zero when the translator view is absent or not shown. isShown also needs every ancestor to
     * be visible, so a hidden parent gives 0 too.
     */
    public int getQuickTranslatorHeight() {
        if (!isQuickTranslatorShown()) {
            return 0;
        }
        return mQuickTranslatorView.getHeight();
    }

    /**
     * Sizes and places the pinyin list over the keyboard's content area. The width is the content
     * right edge minus the left padding: mContentRight 1068 and mLeftPadding 12 give 1056 px. The
     * view is offset by the top and left padding. Id 28 sets pinyin mode and 9 sets number mode;
     * any other id leaves the list's mode unchanged.
     */
    public final void showPinyinListPanel(int keyboardId) {
        Keyboard currentKeyboard = getCurrentKeyboard();
        if (currentKeyboard == null) {
            return;
        }
        int width = currentKeyboard.mContentRight - currentKeyboard.mLeftPadding;
        int height = currentKeyboard.mContentHeight;
        ViewGroup.LayoutParams layoutParams = mPinyinList.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        mPinyinList.setY(currentKeyboard.mTopPadding);
        mPinyinList.setX(currentKeyboard.mLeftPadding);
        mPinyinList.setLayoutParams(layoutParams);
        mPinyinList.setLatinIME(mLatinIME);
        if (keyboardId == 28) {
            mPinyinList.setPinyinMode();
        } else if (keyboardId == 9) {
            mPinyinList.setNumberMode();
        }
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
        setViewVisibility(mPinyinList, View.VISIBLE);
        setViewVisibility(mMainKeyboardView, View.VISIBLE);
        setViewVisibility(mSettingView, View.GONE);
    }

    /**
     * Delegates to the quick translator, so that view must already be bound by createInputView or
     * showQuickTranslator.
     */
    public InputConnection getInputConnection() {
        return mQuickTranslatorView.getInputConnection();
    }

    @SuppressLint({"InflateParams"})
    public void showQuickTranslator() {
        // Looked up lazily from the inflated input view rather than inflated on its own.
        if (mQuickTranslatorView == null) {
            mQuickTranslatorView = mInputView.findViewById(R.id.quick_translator_view);
        }
        mQuickTranslatorView.setLatinIME(mLatinIME);
        setViewVisibility(mQuickTranslatorView, View.VISIBLE);
        mQuickTranslatorView.onShow();
    }

    public View getKeyboardView() {
        return mMainKeyboardView;
    }

    /**
     * In floating mode the floating resize view is used instead, and the rest of this method is
     * skipped.
     */
    public void showResizeKeyboard() {
        if (KeyboardConfig.isFloating) {
            showFloatingResize();
            return;
        }
        // The view is inflated without a parent, so its layout params are set explicitly before it
        // is added to the full-screen frame. hideResizeKeyboard removes and nulls it, so each show
        // after a hide inflates a new one.
        if (mResizeKeyboardView == null) {
            mResizeKeyboardView = (ResizeKeyboardView) LayoutInflater.from(mLatinIME).inflate(R.layout.resize_keyboard_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mResizeKeyboardView.setLayoutParams(layoutParams);
            mFullScreenFrame.addView(mResizeKeyboardView);
            mResizeKeyboardView.setLatinIME(mLatinIME);
        } else {
            mResizeKeyboardView = mFullScreenFrame.findViewById(R.id.resize_keyboard_view);
        }
        // The keys stay visible beneath the resize overlay, while the panels frame, clipboard,
        // setting, chooser, symbols, suggestions and speech views are hidden.
        setViewVisibility(mResizeKeyboardView, View.VISIBLE);
        setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
        setViewVisibility(mMainKeyboardView, View.VISIBLE);
        setViewVisibility(mFullScreenFrame, View.VISIBLE);
        setViewVisibility(mPanelsFrame, View.GONE);
        setViewVisibility(mClipboardView, View.GONE);
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mSettingView, View.GONE);
        setViewVisibility(mSelectKeyboardView, View.GONE);
        setViewVisibility(mSymbolKeyboardView, View.GONE);
        setViewVisibility(mMoreSuggestionsView, View.GONE);
        setViewVisibility(mSpeechInputView, View.GONE);
    }

    /**
     * The keyboard as the resize views take it: the suggestion strip and the keys.
     */
    public int getKeyboardFrameHeight() {
        return mMainKeyboardFrame.getHeight() + mInputView.findViewById(R.id.suggestion_strip_view).getHeight();
    }

    public void showSelectKeyboard() {
        // The chooser copies the main keyboard view's current height and sits at the top of its
        // parent. The height is 0 if the keyboard view has not been laid out yet.
        int keyboardViewHeight = getMainKeyboardView().getHeight();
        ViewGroup.LayoutParams layoutParams = mSelectKeyboardView.getLayoutParams();
        layoutParams.height = keyboardViewHeight;
        mSelectKeyboardView.setY(0);
        mSelectKeyboardView.setLayoutParams(layoutParams);
        mSelectKeyboardView.setLatinIME(mLatinIME);
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
        setViewVisibility(mSelectKeyboardView, View.VISIBLE);
        setViewVisibility(mMainKeyboardView, View.VISIBLE);
        setViewVisibility(mSettingView, View.GONE);
    }

    public void hideClipboardView() {
        setViewVisibility(mClipboardView, View.GONE);
        // The service's toolbar is refreshed on each hide, including the hide that
        // applyKeyboardVisibility runs on every keyboard switch.
        mLatinIME.refreshToolbar();
    }

    @SuppressLint({"InflateParams"})
    public void showSettingView() {
        // A new setting view is inflated whenever none exists, and hideSettingView removes and
        // nulls it, so nothing carries over between shows. The -1 width is MATCH_PARENT, and the
        // height copies the keyboard view's height at the moment of inflation.
        if (mSettingView == null) {
            mSettingView = (SettingView) LayoutInflater.from(mLatinIME).inflate(R.layout.setting_view, null);
            int keyboardViewHeight = getKeyboardView().getHeight();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, keyboardViewHeight);
            mSettingView.setLayoutParams(layoutParams);
            mMainKeyboardFrame.addView(mSettingView);
        } else {
            mSettingView = mMainKeyboardFrame.findViewById(R.id.setting_view);
        }
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
        setViewVisibility(mSettingView, View.VISIBLE);
        // The keys are set to GONE so the setting view takes their place in the frame. The pinyin,
        // handwriting, chooser and speech views hide with them, and hideSettingView brings the
        // keys and the needed overlay back.
        setViewVisibility(mMainKeyboardView, View.GONE);
        setViewVisibility(mSelectKeyboardView, View.GONE);
        setViewVisibility(mSpeechInputView, View.GONE);
        setViewVisibility(mPinyinList, View.GONE);
        setViewVisibility(mHandWriteView, View.GONE);
    }

    public void hideEmojiView() {
        setViewVisibility(mEmojiView, View.GONE);
    }

    /**
     * The field is made focusable and given focus before InputMethodManager is asked to show the
     * soft input, because showSoftInput acts on the given view. SHOW_IMPLICIT marks the request as
     * not made explicitly by the user.
     */
    public void showInputMethod(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Removing and nulling the view means the next showFloatingResize inflates it again, sized
     * from the keyboard shown at that time.
     */
    public void hideFloatingResizeKeyboard() {
        setViewVisibility(mFloatingResizeKeyboardView, View.GONE);
        mFullScreenFrame.removeView(mFloatingResizeKeyboardView);
        mFloatingResizeKeyboardView = null;
    }

    /**
     * Three gates run in order: the privacy agreement, then the microphone permission check, then
     * a permission request.
     */
    public void startSpeechInput() {
        // The package's own PermissionUtils is written fully qualified because the imported
        // utility-library class of the same name shadows it. Without agreement, the privacy dialog
        // is shown and speech input does not start.
        if (!unnamed.PermissionUtils.hasAgreedPrivacy()) {
            showPrivacyDialog();
            return;
        }
        if (PermissionUtils.isGranted("MICROPHONE")) {
            showSpeechInputView();
            return;
        }
        // Requests the microphone group with explain and rationale dialogs. A grant starts speech
        // input, and a permanent denial also offers the app-settings dialog.
        PermissionUtils.permission("MICROPHONE")
                .explain(PermissionHelper::showExplainDialog)
                .rationale(PermissionHelper::showRationaleDialog)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        ToastUtils.showLong("onGranted-拒绝存储权限");
                        // deniedForever is non-empty only when the user has blocked further
                        // prompts, so only then is the settings route offered.
                        if (deniedForever.size() > 0) {
                            PermissionHelper.showOpenAppSettingDialog();
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        showSpeechInputView();
                    }
                })
                .request();
    }

    public void hideHandWriteView() {
        setViewVisibility(mHandWriteView, View.GONE);
    }

    /**
     * Shows speech input in the panels frame. The VIP check can return before listening starts or
     * any visibility changes.
     */
    public final void showSpeechInputView() {
        if (mSpeechInputView == null) {
            mSpeechInputView = mPanelsFrame.findViewById(R.id.speech_input_view);
        }
        if (VipHelper.getInstance().isNeedOpenVip(mLatinIME)) {
            return;
        }
        mSpeechInputView.setLatinIME(mLatinIME);
        // Listening starts before the panel becomes visible. The keyboard frame and keys stay
        // visible next to the speech panel while the other panels hide.
        mSpeechInputView.startListening();
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mSettingView, View.GONE);
        setViewVisibility(mSelectKeyboardView, View.GONE);
        setViewVisibility(mMoreSuggestionsView, View.GONE);
        setViewVisibility(mSymbolKeyboardView, View.GONE);
        setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
        setViewVisibility(mMainKeyboardView, View.VISIBLE);
        setViewVisibility(mSpeechInputView, View.VISIBLE);
        setViewVisibility(mPanelsFrame, View.VISIBLE);
    }

    /**
     * Does nothing if the view was never created. Otherwise it hides the view, restores the keys
     * and closes the panels frame.
     */
    public void hideMoreSuggestions() {
        if (mMoreSuggestionsView != null) {
            setViewVisibility(mMoreSuggestionsView, View.GONE);
            setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
            setViewVisibility(mMainKeyboardView, View.VISIBLE);
            setViewVisibility(mPanelsFrame, View.GONE);
        }
    }

    @SuppressLint({"InflateParams"})
    public void showSymbolKeyboard() {
        // Inflated on first show and after each hideSymbolKeyboard, which removes and nulls it;
        // otherwise the existing child of mPanelsFrame is reused.
        if (mSymbolKeyboardView == null) {
            mSymbolKeyboardView = (SymbolKeyboardView) LayoutInflater.from(mLatinIME).inflate(R.layout.symbol_keyboard_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mSymbolKeyboardView.setLayoutParams(layoutParams);
            mPanelsFrame.addView(mSymbolKeyboardView);
            mSymbolKeyboardView.setLatinIME(mLatinIME);
        } else {
            mSymbolKeyboardView = mPanelsFrame.findViewById(R.id.symbol_keyboard_view);
        }
        setViewVisibility(mEmojiView, View.GONE);
        // Unlike speech input, the symbol panel replaces the keyboard frame entirely.
        setViewVisibility(mMainKeyboardFrame, View.GONE);
        setViewVisibility(mSettingView, View.GONE);
        setViewVisibility(mMainKeyboardView, View.GONE);
        setViewVisibility(mSelectKeyboardView, View.GONE);
        setViewVisibility(mMoreSuggestionsView, View.GONE);
        setViewVisibility(mSymbolKeyboardView, View.VISIBLE);
        setViewVisibility(mSpeechInputView, View.GONE);
        setViewVisibility(mPanelsFrame, View.VISIBLE);
    }

    public void hidePinyinList() {
        setViewVisibility(mPinyinList, View.GONE);
    }

    public void toggleFloatingMode() {
        // Flips the flag and reloads at once with the service's current editor info, settings and
        // caps states, so computeKeyboardSize picks the floating or docked geometry.
        // reloadKeyboard also saves the new flag through KeyboardConfig.save.
        KeyboardConfig.isFloating = !KeyboardConfig.isFloating;
        reloadKeyboard(mLatinIME.getCurrentInputEditorInfo(), mLatinIME.mSettings.getCurrent(), mLatinIME.getCurrentAutoCapsState(), mLatinIME.getCurrentRecapitalizeState());
    }

    public void hideQuickTranslator() {
        if (mQuickTranslatorView != null) {
            setViewVisibility(mQuickTranslatorView, View.GONE);
        }
    }

    /**
     * Rebuilds the input view only when the theme params changed and a keyboard view already
     * exists. createInputView then calls updateThemeWrapper again, which returns false when the
     * fresh params equal the ones just stored, so the cache is cleared only once.
     */
    public void refreshInputView() {
        if (updateThemeWrapper(mLatinIME, KeyboardParams.getKeyboardParams(mLatinIME)) && mMainKeyboardView != null) {
            mLatinIME.setInputView(createInputView(mHardwareAccelerated));
        }
    }

    public void hideResizeKeyboard() {
        // In floating mode only the floating view is removed, and the docked resize view is left
        // as it is.
        if (KeyboardConfig.isFloating) {
            hideFloatingResizeKeyboard();
            return;
        }
        setViewVisibility(mResizeKeyboardView, View.GONE);
        // Removing and nulling the view forces showResizeKeyboard to inflate a new one next time.
        mFullScreenFrame.removeView(mResizeKeyboardView);
        mResizeKeyboardView = null;
    }

    /**
     * Returns true when it creates a new themed context. The rebuild is skipped only when a
     * context exists and the params compare equal, and on the first call mThemedContext is null,
     * so a context is built. A new wrapper clears the KeyboardSet cache so that keyboards built
     * under the old theme are not reused.
     */
    public final boolean updateThemeWrapper(Context rootContext, final KeyboardParams keyboardParams) {
        if (mThemedContext != null && keyboardParams.equals(mKeyboardParams)) {
            return false;
        }
        mKeyboardParams = keyboardParams;
        mThemedContext = new ContextThemeWrapper(rootContext, keyboardParams.mThemeId);
        KeyboardSet.clearKeyboardCache();
        return true;
    }

    public void hideSelectKeyboard() {
        setViewVisibility(mSelectKeyboardView, View.GONE);
    }

    /**
     * Removes the setting view and forgets it, then puts the keys back and re-shows the overlay
     * the current keyboard needs: the pinyin list for 28 or 9, or handwriting for 29. With no
     * current keyboard, no overlay is shown.
     */
    public void hideSettingView() {
        if (mSettingView != null) {
            mMainKeyboardFrame.removeView(mSettingView);
            mSettingView = null;
            setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
            setViewVisibility(mMainKeyboardView, View.VISIBLE);
            if (getCurrentKeyboard() != null) {
                if (getCurrentKeyboard().mId.mElementId == 28 || getCurrentKeyboard().mId.mElementId == 9) {
                    showPinyinListPanel(getCurrentKeyboard().mId.mElementId);
                } else if (getCurrentKeyboard().mId.mElementId == 29) {
                    showHandWriteView();
                }
            }
        }
    }

    public void requestHideIme() {
        // requestHideSelf is called with flags 0; any exception is only printed.
        try {
            mLatinIME.requestHideSelf(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideSpeechAndPanels() {
        setViewVisibility(mSpeechInputView, View.GONE);
        setViewVisibility(mPanelsFrame, View.GONE);
    }

    public void hideSymbolKeyboard() {
        // The symbol view is removed from the panels frame, whereas hideEmojiView only hides its
        // view, so the symbols are rebuilt on every show.
        if (mSymbolKeyboardView != null) {
            mPanelsFrame.removeView(mSymbolKeyboardView);
            mSymbolKeyboardView = null;
        }
    }

    /**
     * Binds the service and creates the controller that calls back into this listener. It decides
     * hardware-accelerated drawing once for later createInputView calls and loads KeyboardConfig,
     * whose floating flag and scales computeKeyboardSize reads.
     */
    public final void setUpWith(LatinIME latinIME) {
        mLatinIME = latinIME;
        mSubtypeManager = SubtypeManager.getInstance();
        mKeyboardController = new KeyboardController(this);
        mHardwareAccelerated = DeviceUtils.canUseHardwareAcceleration(mLatinIME);
        KeyboardConfig.load();
    }

    /**
     * Checks only direct children, using equals. The panel show methods use it to detect a view
     * held from an earlier input view that is no longer in the current mPanelsFrame.
     */
    public final boolean containsView(ViewGroup viewGroup, View view) {
        if (viewGroup == null || view == null) {
            return false;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null && childAt.equals(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a hardware keyboard is attached and HIDDEN is requested; otherwise the keys
     * stay visible.
     */
    public boolean shouldHideKeyboard(@NonNull InputParams inputParams, @NonNull KeyboardMode keyboardToggleState) {
        return inputParams.mHasHardwareKeyboard && keyboardToggleState == KeyboardMode.HIDDEN;
    }

    public boolean isQuickTranslatorActive() {
        // Unlike isQuickTranslatorShown, this does not check for null, so the translator view must
        // already be bound.
        return mQuickTranslatorView.isActive();
    }

    public boolean isQuickTranslatorShown() {
        return mQuickTranslatorView != null && mQuickTranslatorView.isShown();
    }

    /**
     * False when the keyboard view is missing or not on screen. Otherwise it returns true if the
     * shown keyboard's element id matches any argument, so an empty argument list gives false.
     */
    public boolean isMainKeyboardId(@NonNull int... keyboardIds) {
        if (mMainKeyboardView == null || !mMainKeyboardView.isShown()) {
            return false;
        }
        final int elementId = mMainKeyboardView.getKeyboard().mId.mElementId;
        for (int keyboardId : keyboardIds) {
            if (elementId == keyboardId) {
                return true;
            }
        }
        return false;
    }

    /**
     * mKeyboardSet is replaced before the controller loads, so it holds the new set even if
     * loading throws. On a KeyboardSetException the locale is not updated, and the failure is
     * logged, not rethrown. Every change of the keyboard's size or place ends in a reload, which
     * saves them.
     */
    public void reloadKeyboard(EditorInfo editorInfo, InputParams inputParams, int autoCapsState, int recapitalizeState) {
        KeyboardConfig.save();
        final KeyboardSet.KeyboardSetBuilder keyboardSetBuilder = new KeyboardSet.KeyboardSetBuilder(mThemedContext, editorInfo);
        // computeKeyboardSize returns {width, height}, which depend on floating mode and
        // orientation.
        int[] keyboardSize = computeKeyboardSize(inputParams);
        keyboardSetBuilder.setKeyboardGeometry(keyboardSize[0], keyboardSize[1]);
        keyboardSetBuilder.setSubtype(mSubtypeManager.getCurrentSubtype());
        keyboardSetBuilder.setVoiceInputKeyEnabled(inputParams.mShowsVoiceInputKey);
        keyboardSetBuilder.setLanguageSwitchKeyEnabled(mLatinIME.shouldShowLanguageSwitchKey());
        keyboardSetBuilder.setSplitLayoutEnabledByUser(inputParams.mIsSplitKeyboardEnabled);
        mKeyboardSet = keyboardSetBuilder.build();
        try {
            mKeyboardController.onLoadKeyboard(autoCapsState, recapitalizeState);
            mKeyboardLoader.setLocale(mSubtypeManager.getCurrentSubtypeLocale(), mThemedContext);
        } catch (KeyboardSet.KeyboardSetException e) {
            Log.w("KeyboardViewManager", "loading keyboard failed: " + e.mKeyboardId, e.getCause());
        }
    }

    @Override
    public void setAlphabetShiftLockedKeyboard() {
        // Only English subtypes switch, to keyboard 3; for any other language this callback leaves
        // the keyboard unchanged.
        if (SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en")) {
            switchKeyboard(3, KeyboardMode.OTHER);
        }
    }

    @SuppressLint({"InflateParams"})
    public View createInputView(boolean hardwareAccelerated) {
        if (mMainKeyboardView != null) {
            // Closes the old keyboard view before its tree is replaced.
            mMainKeyboardView.closing();
        }
        // The theme wrapper must be current before inflating, because the layout is inflated from
        // mThemedContext.
        updateThemeWrapper(mLatinIME, KeyboardParams.getKeyboardParams(mLatinIME));
        // Every view field below is rebound to the new tree. Panel views held from the previous
        // tree (emoji, clipboard, more suggestions) are not reset here; the show methods detect
        // them through containsView and re-inflate them.
        mInputView = (InputView) LayoutInflater.from(mThemedContext).inflate(R.layout.input_view, null);
        mBackgroundImage = mInputView.findViewById(R.id.ime_background);
        mToolbarBackgroundImage = mInputView.findViewById(R.id.ime_toolbar_background);
        mMainKeyboardFrame = mInputView.findViewById(R.id.main_keyboard_frame);
        mMainKeyboardView = mInputView.findViewById(R.id.keyboard_view);
        mSelectKeyboardView = mInputView.findViewById(R.id.select_keyboard_view);
        mSpeechInputView = mInputView.findViewById(R.id.speech_input_view);
        mQuickTranslatorView = mInputView.findViewById(R.id.quick_translator_view);
        // The drawing mode and the key-action listener are set on the new keyboard view, and the
        // service receives its key actions.
        mMainKeyboardView.setHardwareAcceleratedDrawingEnabled(hardwareAccelerated);
        mMainKeyboardView.setKeyboardActionListener(mLatinIME);
        mPanelsFrame = mInputView.findViewById(R.id.panels_frame);
        mPinyinList = mInputView.findViewById(R.id.pinyin_list);
        mHandWriteView = mInputView.findViewById(R.id.hand_write_view);
        mFullScreenFrame = mInputView.findViewById(R.id.full_screen_frame);
        updateBackgroundImages();
        TextView pinyininput = mInputView.findViewById(R.id.pinyin_view);
        // The pinyin composing text takes its colours from the current theme, as in
        // updateThemeResources.
        pinyininput.setBackgroundColor(KeyboardConfig.theme.getPinyinBackgroundColor());
        pinyininput.setTextColor(KeyboardConfig.theme.getPinyinTextColor());
        return mInputView;
    }

    @Override
    public void startDoubleTapShiftKeyTimer() {
        // The shift double-tap timer calls are forwarded to the keyboard view and do nothing when
        // no view exists; isInDoubleTapShiftKeyTimeout then reports false.
        MainKeyboardView view = getMainKeyboardView();
        if (view != null) {
            view.startDoubleTapShiftKeyTimer();
        }
    }

    public void onEvent(InputEvent inputEvent, int autoCapsFlags, int recapitalizeMode) {
        // Input events, key presses, releases and sliding ends all pass straight to the controller
        // with the caps flags. The controller answers through the listener methods in this class.
        mKeyboardController.onEvent(inputEvent, autoCapsFlags, recapitalizeMode);
    }

    @Override
    public boolean isInDoubleTapShiftKeyTimeout() {
        MainKeyboardView view = getMainKeyboardView();
        return view != null && view.isInDoubleTapShiftKeyTimeout();
    }

    public void resetKeyboardStateToAlphabet(int autoCapsFlags, int recapitalizeMode) {
        mKeyboardController.onResetKeyboardStateToAlphabet(autoCapsFlags, recapitalizeMode);
    }

    @Override
    public void restoreSavedKeyboard() {
        // Chooses the keyboard by the service's mode: alternate-layout and decoder modes each read
        // their own stored id from default preferences, and any other mode falls back to 0. Only
        // decoder mode updates mSavedKeyboardId.
        int id;
        if (this.mLatinIME.isAlternateLayoutMode()) {
            id = PrefsManager.getInstance().getAlternateKeyboardId(PreferenceManager.getDefaultSharedPreferences(this.mLatinIME));
        } else if (this.mLatinIME.isDecoderMode()) {
            id = PrefsManager.getInstance().getDecoderKeyboardId(PreferenceManager.getDefaultSharedPreferences(this.mLatinIME));
            // The handwriting keyboard (29) is never remembered as the last keyboard
            if (id != 29) {
                this.mSavedKeyboardId = id;
            }
        } else {
            id = 0;
        }
        switchKeyboard(id, KeyboardMode.OTHER);
    }

    public void resetMainKeyboard() {
        // Tells the keyboard view that the window is hiding; nothing happens before
        // createInputView.
        if (mMainKeyboardView != null) {
            mMainKeyboardView.onHideWindow();
        }
    }

    @Override
    public void cancelDoubleTapShiftKeyTimer() {
        MainKeyboardView view = getMainKeyboardView();
        if (view != null) {
            view.cancelDoubleTapShiftKeyTimer();
        }
    }

    public void onPressKey(int code, boolean isSinglePointer, int autoCapsFlags, int recapitalizeMode) {
        mKeyboardController.onPressKey(code, isSinglePointer, autoCapsFlags, recapitalizeMode);
    }

    @Override
    public void setAlphabetAutomaticShiftedKeyboard() {
        if (SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en")) {
            switchKeyboard(2, KeyboardMode.OTHER);
        }
    }

    public void onReleaseKey(int code, boolean withSliding, int autoCapsFlags, int recapitalizeMode) {
        mKeyboardController.onReleaseKey(code, withSliding, autoCapsFlags, recapitalizeMode);
    }

    @Override
    public void requestUpdatingShiftState(int autoCapsFlags, int recapitalizeMode) {
        mKeyboardController.onUpdateShiftState(autoCapsFlags, recapitalizeMode);
    }

    public void updateThemeResources() {
        // Repaints the keys and restyles every panel that has been created for the current theme.
        // All the steps share one try block, so an exception stops the remaining refreshes and is
        // only printed.
        try {
            mMainKeyboardView.invalidate();
            SuggestionStripView suggestionStripView = mInputView.findViewById(R.id.suggestion_strip_view);
            suggestionStripView.refreshStyles();
            mBackgroundImage.setImageBitmap(KeyboardConfig.theme.getBackgroundBitmap());
            mToolbarBackgroundImage.setImageBitmap(KeyboardConfig.theme.getToolbarBackgroundBitmap());
            if (mMoreSuggestionsView != null) {
                mMoreSuggestionsView.refreshStyles();
            }
            if (mQuickTranslatorView != null) {
                mQuickTranslatorView.refreshStyles();
            }
            if (mEmojiView != null) {
                mEmojiView.refresh();
            }
            if (mSelectKeyboardView != null) {
                mSelectKeyboardView.refresh();
            }
            if (mClipboardView != null) {
                mClipboardView.refreshView();
            }
            if (mPinyinList != null) {
                mPinyinList.refreshStyles();
            }
            TextView pinyininput = mInputView.findViewById(R.id.pinyin_view);
            pinyininput.setBackgroundColor(KeyboardConfig.theme.getPinyinBackgroundColor());
            pinyininput.setTextColor(KeyboardConfig.theme.getPinyinTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAlphabetShiftLockShiftedKeyboard() {
        if (SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en")) {
            switchKeyboard(4, KeyboardMode.OTHER);
        }
    }

    public void toggleKeyboard(@NonNull KeyboardMode keyboardToggleState) {
        // If the requested mode is already showing, resets the toggle, hides the window and
        // restores the saved keyboard. Otherwise it marks the toggle active and either opens the
        // emoji panel without calling switchKeyboard, or makes the keys visible and switches to
        // the mode's id; SYMBOLS_SHIFTED switches to 6. getKeyboardMode never reports EMOJI.
        final KeyboardMode currentState = getKeyboardMode();
        if (currentState == keyboardToggleState) {
            mLatinIME.resetToggleState();
            mLatinIME.hideWindow();
            restoreSavedKeyboard();
        } else {
            mLatinIME.setToggleActive(true);
            if (keyboardToggleState == KeyboardMode.EMOJI) {
                showEmojiView();
            } else {
                mMainKeyboardFrame.setVisibility(View.VISIBLE);
                mMainKeyboardView.setVisibility(View.VISIBLE);
                switchKeyboard(keyboardToggleState.mKeyboardId, keyboardToggleState);
            }
        }
    }

    @Override
    public void markKeyboardChanged() {
        // Sets the reload flag and then restores the saved keyboard, whose switch consumes the
        // flag at once.
        mNeedsReload = true;
        restoreSavedKeyboard();
    }

    public void resetQuickTranslator() {
        mQuickTranslatorView.reset();
    }

    @Override
    public void setAlphabetManualShiftedKeyboard() {
        // Unlike the other shift callbacks, this one switches to keyboard 1 for every language.
        switchKeyboard(1, KeyboardMode.OTHER);
    }

    public void clearQuickTranslator() {
        mQuickTranslatorView.clear();
    }

    public void onFinishSlidingInput(int autoCapsFlags, int recapitalizeMode) {
        mKeyboardController.onFinishSlidingInput(autoCapsFlags, recapitalizeMode);
    }

    public void saveKeyboardState() {
        // Skipped when no keyboard is set on the view.
        if (getCurrentKeyboard() != null) {
            mKeyboardController.onSaveKeyboardState();
        }
    }

    public void restoreLastKeyboard() {
        // Persists mSavedKeyboardId as the decoder keyboard id before switching, so
        // restoreSavedKeyboard in decoder mode later finds the same id.
        PrefsManager.getInstance().setDecoderKeyboardId(mSavedKeyboardId);
        switchKeyboard(mSavedKeyboardId, KeyboardMode.OTHER);
    }

    public final void updateBackgroundImages() {
        // Reads both bitmaps from the current theme; createInputView must have bound the image
        // views first.
        mBackgroundImage.setImageBitmap(KeyboardConfig.theme.getBackgroundBitmap());
        mToolbarBackgroundImage.setImageBitmap(KeyboardConfig.theme.getToolbarBackgroundBitmap());
    }

    public void resetQuickTranslatorFocus() {
        // Drops the translator's focus. If the translator is still shown, showQuickTranslator runs
        // again to re-bind the service and call onShow.
        if (mQuickTranslatorView != null) {
            mQuickTranslatorView.clearFocus();
        }
        if (isQuickTranslatorShown()) {
            showQuickTranslator();
        }
    }

    @SuppressLint({"InflateParams"})
    public void showEmojiView() {
        // Re-inflated when no view exists or when the held view is not a child of the current
        // panels frame, which is the case after createInputView replaces the tree.
        if (mEmojiView == null || !containsView(mPanelsFrame, mEmojiView)) {
            mEmojiView = (EmojiView) LayoutInflater.from(mLatinIME).inflate(R.layout.emoji_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mEmojiView.setLayoutParams(layoutParams);
            mPanelsFrame.addView(mEmojiView);
            mEmojiView.setLatinIME(mLatinIME);
        } else {
            mEmojiView = mPanelsFrame.findViewById(R.id.emoji_view);
        }
        setViewVisibility(mEmojiView, View.VISIBLE);
        setViewVisibility(mMainKeyboardFrame, View.GONE);
        setViewVisibility(mMainKeyboardView, View.GONE);
        setViewVisibility(mSettingView, View.GONE);
        setViewVisibility(mSelectKeyboardView, View.GONE);
        setViewVisibility(mSymbolKeyboardView, View.GONE);
        setViewVisibility(mMoreSuggestionsView, View.GONE);
        setViewVisibility(mSpeechInputView, View.GONE);
        setViewVisibility(mPanelsFrame, View.VISIBLE);
    }

    public void clearMainKeyboard() {
        if (mMainKeyboardView != null) {
            // Pending key events are cancelled before the view's memory is released.
            mMainKeyboardView.cancelAllOngoingEvents();
            mMainKeyboardView.deallocateMemory();
        }
    }

    public void switchToResizeMode() {
        // Remembers the current keyboard's element id, then stores 29 as the decoder keyboard and
        // switches to it. restoreLastKeyboard returns to the remembered id.
        if (getCurrentKeyboard() != null) {
            mSavedKeyboardId = getCurrentKeyboard().mId.mElementId;
        }
        PrefsManager.getInstance().setDecoderKeyboardId(29);
        switchKeyboard(29, KeyboardMode.OTHER);
    }

    public int getKeyboardSetId() {
        // Returns -1 until the first reloadKeyboard builds a set.
        return mKeyboardSet == null ? -1 : mKeyboardSet.getScriptId();
    }

    public final void switchKeyboard(int keyboardId, @NonNull KeyboardMode keyboardToggleState) {
        // Requires mKeyboardSet, mMainKeyboardView, mInputView and mPanelsFrame, so
        // createInputView and reloadKeyboard must both have run.
        setViewVisibility(mPanelsFrame, View.GONE);
        InputParams inputParams = PrefsManager.getInstance().getCurrent();
        // Resets every panel and sets key visibility before the new keyboard is set.
        // hideSettingView inside it still sees the previous keyboard, and the overlays are
        // corrected below for the new id.
        applyKeyboardVisibility(inputParams, keyboardToggleState);
        MainKeyboardView view = mMainKeyboardView;
        // mNeedsReload is passed once and cleared right after, so only this fetch sees it true.
        Keyboard keyboard = mKeyboardSet.getKeyboard(keyboardId, mNeedsReload);
        view.setKeyboard(keyboard);
        mNeedsReload = false;
        // The input view is padded and placed to match the new keyboard's top padding and occupied
        // width.
        mInputView.setKeyboardTopPadding(keyboard.mTopPadding);
        mInputView.placeKeyboard(keyboard.mOccupiedWidth);
        // Panels take the keyboard's height, as the keyboard chooser does.
        mPanelsFrame.getLayoutParams().height = keyboard.mOccupiedHeight;
        view.setKeyPreviewPopupEnabled(inputParams.mKeyPreviewPopupOn, inputParams.mKeyPreviewPopupDismissDelay);
        view.setKeyPreviewAnimationParams(inputParams.mHasCustomKeyPreviewAnimationParams, inputParams.mKeyPreviewShowUpStartXScale, inputParams.mKeyPreviewShowUpStartYScale, inputParams.mKeyPreviewShowUpDuration, inputParams.mKeyPreviewDismissEndXScale, inputParams.mKeyPreviewDismissEndYScale, inputParams.mKeyPreviewDismissDuration);
        view.updateShortcutKey(mSubtypeManager.isShortcutImeReady());
        // Keyboard 29 overlays the handwriting panel; 28 and 9 overlay the pinyin list
        if (keyboardId == 29) {
            showHandWriteView();
        } else {
            hideHandWriteView();
        }
        // If the requested id is neither 28 nor 9 but the returned keyboard's element id is 9, the
        // list is still shown. Its mode is not changed, because showPinyinListPanel sets a mode
        // only for 28 or 9.
        if (keyboardId == 28 || keyboardId == 9 || keyboard.mId.mElementId == 9) {
            showPinyinListPanel(keyboardId);
        } else {
            hidePinyinList();
        }
        // Decoder mode resets the composing state and initializes the decoder on every switch; any
        // other mode shuts the decoder service down.
        if (mLatinIME.isDecoderMode()) {
            mLatinIME.resetComposingState();
            mLatinIME.initDecoder();
        } else {
            IMDecoderService.deinit();
        }
    }

    public int getInputViewHeight() {
        // The height and width of the whole input view; createInputView must run first.
        return mInputView.getHeight();
    }

    public final void setViewVisibility(View view, int visibility) {
        // Null views are ignored, so the show and hide methods can name panels that were never
        // inflated.
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    public int getInputViewWidth() {
        return mInputView.getWidth();
    }

    public final void applyKeyboardVisibility(@NonNull InputParams inputParams, @NonNull KeyboardMode keyboardToggleState) {
        // Key visibility follows shouldHideKeyboard. Unless the docked resize view is on screen,
        // the full-screen frame is hidden and the resize view torn down, so a switch during docked
        // resizing keeps that view.
        int visibility = shouldHideKeyboard(inputParams, keyboardToggleState) ? View.GONE : View.VISIBLE;
        mMainKeyboardView.setVisibility(visibility);
        mMainKeyboardFrame.setVisibility(visibility);
        if (mResizeKeyboardView == null || !mResizeKeyboardView.isShown()) {
            setViewVisibility(mFullScreenFrame, View.GONE);
            hideResizeKeyboard();
        }
        hideEmojiView();
        hideSettingView();
        hideSelectKeyboard();
        hideSymbolKeyboard();
        hideClipboardView();
    }

    @SuppressLint({"InflateParams"})
    public void showMoreSuggestions(SuggestionList suggestionList) {
        // Re-inflated when missing or not a child of the current panels frame. The listener and
        // the suggestions are set again on every show.
        if (mMoreSuggestionsView == null || !containsView(mPanelsFrame, mMoreSuggestionsView)) {
            mMoreSuggestionsView = (MoreSuggestionsView) LayoutInflater.from(mLatinIME).inflate(R.layout.more_suggestions, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMoreSuggestionsView.setLayoutParams(layoutParams);
            mPanelsFrame.addView(mMoreSuggestionsView);
        }
        mMoreSuggestionsView.setListener(mLatinIME);
        // The pinyin flag is true only when the current keyboard is 28, and the right-to-left flag
        // comes from the current subtype.
        mMoreSuggestionsView.setSuggestions(suggestionList, getCurrentKeyboard() != null && getCurrentKeyboard().mId.mElementId == 28, mSubtypeManager.getCurrentSubtype().isRtlSubtype());
        mLatinIME.onMoreSuggestionsShown();
        setViewVisibility(mMainKeyboardFrame, View.GONE);
        setViewVisibility(mMainKeyboardView, View.GONE);
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mSymbolKeyboardView, View.GONE);
        setViewVisibility(mSpeechInputView, View.GONE);
        setViewVisibility(mMoreSuggestionsView, View.VISIBLE);
        setViewVisibility(mPanelsFrame, View.VISIBLE);
    }

    public Keyboard getCurrentKeyboard() {
        if (mMainKeyboardView != null) {
            return mMainKeyboardView.getKeyboard();
        }
        return null;
    }

    public void switchToNumeric() {
        // Keyboard 9 also brings up the pinyin list in number mode through switchKeyboard.
        switchKeyboard(9, KeyboardMode.OTHER);
    }

    public int getKeyboardType() {
        final Keyboard currentKeyboard = getCurrentKeyboard();
        if (currentKeyboard == null) {
            return 0;
        }
        // Maps element ids to a type code: 1 gives 1, 2 gives 5, and 3 and 4 give 3. Any other id,
        // or no keyboard at all, gives 0.
        switch (currentKeyboard.mId.mElementId) {
            case 1:
                return 1;
            case 2:
                return 5;
            case 3:
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    public void showSymbolKeyboardPanel() {
        showSymbolKeyboard();
    }

    public final int[] computeKeyboardSize(InputParams inputParams) {
        Resources resources = mThemedContext.getResources();
        int width = resources.getDisplayMetrics().widthPixels;
        int height = resources.getDisplayMetrics().heightPixels;
        int screenMinSizeInPx = Math.min(width, height);
        // Default height: 684 px for every 1080 px of the shorter screen side
        int defaultHeight = (screenMinSizeInPx * 684) / 1080;
        int defaultKeyboardWidth = ResourceUtils.getDefaultKeyboardWidth(resources);
        int keyboardHeight = ResourceUtils.getKeyboardHeight(resources, inputParams);
        // The floating size scales the shorter side and the default height, and the casts
        // truncate. On a 1080 x 2340 screen, widthScale 0.8 and heightScale 1.0 give 864 x 684.
        if (KeyboardConfig.isFloating) {
            return new int[]{(int) (screenMinSizeInPx * KeyboardConfig.widthScale),
                    (int) (defaultHeight * KeyboardConfig.heightScale)};
        }
        // In portrait the width is always the shorter side, and a negative
        // KeyboardConfig.keyboardHeight selects the default height scaled by the key size.
        // Landscape ignores both and takes the sizes from resources.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return new int[]{screenMinSizeInPx, KeyboardConfig.keyboardHeight >= 0 ? KeyboardConfig.keyboardHeight : keyboardHeight};
        }
        return new int[]{defaultKeyboardWidth, keyboardHeight};
    }

    @SuppressLint({"InflateParams"})
    public void showClipboardPanel(int type) {
        // Re-inflated when missing or not a child of the current panels frame.
        if (mClipboardView == null || !containsView(mPanelsFrame, mClipboardView)) {
            mClipboardView = (ClipboardAndSentenceView) LayoutInflater.from(mLatinIME).inflate(R.layout.clipboard_and_sentence_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mClipboardView.setLayoutParams(layoutParams);
            mPanelsFrame.addView(mClipboardView);
            mClipboardView.setLatinIME(mLatinIME);
        } else {
            mClipboardView = mPanelsFrame.findViewById(R.id.clipboard_and_sentence_view);
        }
        // The type is applied on every show, whether the view is new or reused.
        mClipboardView.setType(type);
        setViewVisibility(mClipboardView, View.VISIBLE);
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mMainKeyboardFrame, View.GONE);
        setViewVisibility(mMainKeyboardView, View.GONE);
        setViewVisibility(mSettingView, View.GONE);
        setViewVisibility(mSelectKeyboardView, View.GONE);
        setViewVisibility(mSymbolKeyboardView, View.GONE);
        setViewVisibility(mMoreSuggestionsView, View.GONE);
        setViewVisibility(mSpeechInputView, View.GONE);
        setViewVisibility(mPanelsFrame, View.VISIBLE);
    }

    public KeyboardMode getKeyboardMode() {
        // Reports HIDDEN when no set has been built or the keys are not on screen, SYMBOLS_SHIFTED
        // when keyboard 6 is shown, and OTHER otherwise.
        if (mKeyboardSet == null || mMainKeyboardView == null || !mMainKeyboardView.isShown()) {
            return KeyboardMode.HIDDEN;
        } else if (isMainKeyboardId(6)) {
            return KeyboardMode.SYMBOLS_SHIFTED;
        } else {
            return KeyboardMode.OTHER;
        }
    }

    public final void showPrivacyDialog() {
        // The dialog is built once and reused on later calls. Confirm runs the application's
        // initialization with false, and cancel only dismisses the dialog.
        if (mPrivacyDialog == null) {
            mPrivacyDialog = new com.soldera.app.privacy.OpenExperienceModeDialog(mLatinIME).setListener(new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    IMEApplication.instance.initUmeng(false);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).build();
        }
        mPrivacyDialog.show();
    }

    public LatinIME getLatinIME() {
        return mLatinIME;
    }

    public void showFloatingResize() {
        // Without a current keyboard nothing is shown. The size is fixed at inflation: the
        // occupied width, and the occupied height plus the suggestion strip height scaled by
        // heightScale, so 600 + 120 x 0.8 = 696 px.
        final Keyboard currentKeyboard = getCurrentKeyboard();
        if (currentKeyboard == null) {
            return;
        }
        if (mFloatingResizeKeyboardView == null) {
            mFloatingResizeKeyboardView = (FloatingResizeKeyboardView) LayoutInflater.from(mLatinIME).inflate(R.layout.floating_resize_keyboard_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(currentKeyboard.mOccupiedWidth, currentKeyboard.mOccupiedHeight + ((int) (mLatinIME.getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height) * KeyboardConfig.heightScale)));
            mFloatingResizeKeyboardView.setLayoutParams(layoutParams);
            mFullScreenFrame.addView(mFloatingResizeKeyboardView);
            mFloatingResizeKeyboardView.setLatinIME(mLatinIME);
        } else {
            mFloatingResizeKeyboardView = mFullScreenFrame.findViewById(R.id.floating_resize_keyboard_view);
        }
        setViewVisibility(mFloatingResizeKeyboardView, View.VISIBLE);
        setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
        setViewVisibility(mMainKeyboardView, View.VISIBLE);
        setViewVisibility(mFullScreenFrame, View.VISIBLE);
        setViewVisibility(mPanelsFrame, View.GONE);
        setViewVisibility(mClipboardView, View.GONE);
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mSettingView, View.GONE);
        setViewVisibility(mSelectKeyboardView, View.GONE);
        setViewVisibility(mSymbolKeyboardView, View.GONE);
        setViewVisibility(mMoreSuggestionsView, View.GONE);
        setViewVisibility(mSpeechInputView, View.GONE);
    }

    public MainKeyboardView getMainKeyboardView() {
        return mMainKeyboardView;
    }

    public void showResizeFontDialog() {
        // An open font dialog is dismissed and replaced, so only one dialog made here is open at a
        // time. Afterwards the toolbar is refreshed, the keyboard panel is closed and the setting
        // view is removed.
        if (mResizeFontDialog != null) {
            mResizeFontDialog.dismiss();
            mResizeFontDialog = null;
        }
        mResizeFontDialog = new ResizeFontDialog(mLatinIME);
        mResizeFontDialog.show();
        mLatinIME.refreshToolbar();
        mLatinIME.closeKeyboardPanel();
        hideSettingView();
    }

    public PinyinList getPinyinList() {
        return mPinyinList;
    }

    public final void showHandWriteView() {
        // Uses the same geometry as showPinyinListPanel: the handwriting view covers the
        // keyboard's content area, offset by its top and left padding, with the keys still visible
        // beneath.
        Keyboard keyboard = getCurrentKeyboard();
        if (keyboard == null) {
            return;
        }
        int width = keyboard.mContentRight - keyboard.mLeftPadding;
        int height = keyboard.mContentHeight;
        ViewGroup.LayoutParams layoutParams = mHandWriteView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        mHandWriteView.setY(keyboard.mTopPadding);
        mHandWriteView.setX(keyboard.mLeftPadding);
        mHandWriteView.setLayoutParams(layoutParams);
        mHandWriteView.setLatinIME(mLatinIME);
        setViewVisibility(mEmojiView, View.GONE);
        setViewVisibility(mMainKeyboardFrame, View.VISIBLE);
        setViewVisibility(mHandWriteView, View.VISIBLE);
        setViewVisibility(mMainKeyboardView, View.VISIBLE);
        setViewVisibility(mSettingView, View.GONE);
    }
}
