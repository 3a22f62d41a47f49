/*
 * Shows one of four rows above the keyboard and turns taps on them into calls on the input method
 * and the panel manager: a scrolling candidate list, a notice row, a tool row or a quick-paste
 * row. showSuggestions stores the list, picks which row is visible and fills the horizontal
 * RecyclerView adapter. A tapped item is looked up again in the stored list by adapter position,
 * so the adapter contents and suggestedWords have to stay in step. attachToKeyboard must run
 * before suggestions are shown, the list is scrolled or a button is tapped, because those paths
 * use latinIME and listener. For Chinese input, scrolling near the end or pressing the more button
 * swaps the short candidate list for the engine's full list, and the tool row buttons keep their
 * selected states in line with the current subtype's language.
 */
package com.soldera.ime.latin.suggestions;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradara.hw.IMDecoderService;
import com.soldera.app.IMEApplication;
import com.soldera.app.privacy.OpenExperienceModeDialog;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.MainKeyboardView;
import com.soldera.ime.latin.InputView;
import com.soldera.ime.latin.LatinIME;
import com.soldera.ime.latin.SuggestionList;
import com.soldera.utlis.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackHelper;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;
import unnamed.PermissionUtils;
import unnamed.PreferenceUtils;
import unnamed.SubtypeManager;

public final class SuggestionStripView extends RelativeLayout implements View.OnClickListener {

    /**
     * The same object as listener, cast in attachToKeyboard; it stays null until then, and the
     * scroll, show and click paths dereference it.
     */
    public LatinIME latinIME;

    public final RecyclerView suggestionsList;
    public final SuggestionStripAdapter suggestionAdapter;
    public final ArrayList<TextView> textViews = new ArrayList<>();

    /**
     * Starts empty and is replaced by showSuggestions and refreshAllChineseWords. onItemClick
     * indexes it by adapter position, so it must hold the same words, in the same order, as the
     * adapter.
     */
    public SuggestionList suggestedWords = SuggestionList.empty();

    public SuggestionStripListener listener;
    public MainKeyboardView keyboardView;
    public InputView inputView;
    public String tag = SuggestionStripView.class.getSimpleName();

    public boolean moreButtonState = false;
    /**
     * Set once the scroll listener has requested the full Chinese list and cleared again by
     * showSuggestions, so each shown list triggers at most one fetch from scrolling.
     */
    public boolean loadingMore;
    /**
     * While true, scroll loading is skipped and the more button opens the symbol panel instead of
     * clearing or expanding. It is cleared when an empty list is shown or a word is picked.
     */
    public boolean quickPasteVisible = false;


    /**
     * Built on the first call to showPermissionDialog and reused for every later call.
     */
    public Dialog permissionDialog;


    public final ViewGroup suggestionsStrip;
    public final ImageButton suggestionMoreButton;
    public final View importantNoticeStrip;
    public final TextView quickPasteText;
    public final ImageButton quickPasteClose;
    public final ToolStripButton toolBarHide, toolBarKeyboard, toolBarKz, toolBarEmotion,
            toolBarSetting, toolBarTranslate, toolBarZh, toolBarEn;

    public final ImageButton toolBarSoldera;

    public final LinearLayoutManager layoutManager;
    /**
     * Switches between the four rows so that exactly one of them is visible after each show call.
     */
    public final StripViews stripViews;

    /**
     * Construct a {@link SuggestionStripView} for providing the suggestions to the UI.
     *
     * @param context the context for {@link SuggestionStripView} and this container view.
     * @param attrs   the attributes given to this view.
     */
    public SuggestionStripView(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.suggestionStripViewStyle);
    }


    public SuggestionStripView(
            final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Inflates the strip layout into this view itself, so the findViewById calls below resolve
        // its children.
        LayoutInflater.from(context).inflate(R.layout.suggestions_strip, this);
        suggestionsStrip = findViewById(R.id.suggestions_strip);
        importantNoticeStrip = findViewById(R.id.important_notice_strip);
        View toolStrip = findViewById(R.id.tool_strip);
        View quickPasteStrip = findViewById(R.id.quick_paste_strip);

        suggestionsList = findViewById(R.id.suggestions_list);
        suggestionMoreButton = findViewById(R.id.suggestion_more);
        quickPasteText = findViewById(R.id.quick_paste_text);
        quickPasteClose = findViewById(R.id.quick_paste_close);
        toolBarHide = findViewById(R.id.tool_bar_hide);
        toolBarEmotion = findViewById(R.id.tool_bar_emotion);
        toolBarEn = findViewById(R.id.tool_bar_en);
        toolBarKeyboard = findViewById(R.id.tool_bar_keyboard);
        toolBarKz = findViewById(R.id.tool_bar_kz);
        toolBarSetting = findViewById(R.id.tool_bar_setting);
        toolBarTranslate = findViewById(R.id.tool_bar_translate);
        toolBarSoldera = findViewById(R.id.tool_bar_soldera);
        toolBarZh = findViewById(R.id.tool_bar_zh);

        // Constructing StripViews already makes the suggestions row the visible one.
        stripViews = new StripViews(
                this, suggestionsStrip, importantNoticeStrip, toolStrip, quickPasteStrip);

        // Reads drawables and colours from KeyboardConfig.instance, so that configuration has to
        // exist before this view is inflated.
        updateToolStripStyles();

        suggestionAdapter = new SuggestionStripAdapter(new ArrayList<>());

        // Taps on candidate items go to onItemClick; every other tappable child is routed to
        // onClick below.
        suggestionAdapter.setOnItemClickListener(this::onItemClick);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        layoutManager.scrollToPositionWithOffset(0, 0);
        suggestionsList.setLayoutManager(layoutManager);

        suggestionsList.setAdapter(suggestionAdapter);
        suggestionsList.setHasFixedSize(true);

        quickPasteText.setOnClickListener(this);
        quickPasteClose.setOnClickListener(this);
        toolBarHide.setOnClickListener(this);
        toolBarEmotion.setOnClickListener(this);
        toolBarEn.setOnClickListener(this);
        toolBarKeyboard.setOnClickListener(this);
        toolBarKz.setOnClickListener(this);
        toolBarSetting.setOnClickListener(this);
        toolBarTranslate.setOnClickListener(this);
        toolBarSoldera.setOnClickListener(this);
        toolBarZh.setOnClickListener(this);
        suggestionMoreButton.setOnClickListener(this);
        addScrollListener();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        // Nothing to dispatch
        return true;
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }


    public SuggestionList getSuggestedWords() {
        return suggestedWords;
    }

    public boolean hasSuggestions() {
        return suggestedWords.isPrediction();
    }

    public void refreshStyles() {
        updateToolStripStyles();
    }

    public interface SuggestionStripListener {
        void onQuickPasteClose();

        void onWordPicked(final SuggestionList.SuggestedWordInfo word);

        void onQuickPasteClick();

        void onNoticeClick();
    }


    /**
     * The listener is cast to LatinIME and the parent to InputView, so callers must pass objects
     * of those types. The keyboard view is looked up inside the parent.
     */
    public void attachToKeyboard(SuggestionStripListener listener, View parent) {
        this.listener = listener;
        this.latinIME = (LatinIME) listener;
        keyboardView = parent.findViewById(R.id.keyboard_view);
        inputView = (InputView) parent;

    }


    /**
     * isMore selects the layout direction and the arrow icon for the more button. An empty list
     * shows the tool row instead of candidates.
     */
    public void showSuggestions(@NonNull SuggestionList suggestions, boolean isMore) {
        suggestedWords = suggestions;
        moreButtonState = isMore;
        // With no words, direction is forced back to LTR, the language buttons are refreshed
        // against the current subtype and any quick-paste state is dropped.
        if (suggestions.isEmpty()) {
            stripViews.setRtl(false);
            stripViews.showToolStrip();
            updateLanguageButtons();
            quickPasteVisible = false;
        } else {
            stripViews.setRtl(isMore);
            stripViews.showSuggestionsStrip();
        }
        // The adapter gets the new words even when the list is empty, which clears the old
        // candidates. Scrolling back to 0 makes each new list start at its first word.
        suggestionAdapter.setList(suggestions.getWords());

        suggestionsList.scrollToPosition(0);
        // When the list is a prediction (for Chinese input, the engine's flag decides instead of
        // the list's), the button shows the close icon. Otherwise it shows an arrow whose
        // direction follows isMore; onClick uses the same prediction test to decide between
        // clearing and expanding.
        if (latinIME.isChineseInput()) {
            this.suggestionMoreButton
                    .setImageResource(latinIME.chineseEngine.isPrediction() ? R.drawable.quick_pate_close : (isMore ? R.drawable.suggestion_more_rtl : R.drawable.suggestion_more_ltr));
        } else {
            this.suggestionMoreButton
                    .setImageResource(suggestions.isPrediction() ? R.drawable.quick_pate_close : (isMore ? R.drawable.suggestion_more_rtl : R.drawable.suggestion_more_ltr));
        }
        // Re-arms the scroll listener so this list can trigger one full-list fetch.
        loadingMore = false;


    }


    /**
     * Resolves the position against suggestedWords rather than the adapter, which only works while
     * both hold the same list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FeedbackHelper.getInstance().performFeedback(-15, this);
        SuggestionList.SuggestedWordInfo info = suggestedWords.getInfo(position);
        listener.onWordPicked(info);
        quickPasteVisible = false;
    }

    public final void addScrollListener() {
        suggestionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolling toward later items (dx > 0) can trigger loading. Leftward scrolls
                // and layout passes with dx 0 are ignored.
                if (dx <= 0) return;
                if (!latinIME.isChineseInput() || quickPasteVisible) return;


                // For example, with 20 items loaded and item 15 the last visible one, 15 >= 20 - 5
                // holds and the full list is fetched; with item 14 last visible, nothing happens
                // yet.
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                int count = layoutManager.getItemCount();
                // load the remaining words once the list is scrolled near its end
                if (!loadingMore && lastVisiblePos >= count - 5) {
                    refreshAllChineseWords();
                    loadingMore = true;
                }
            }
        });
    }

    /**
     * Highlights at most one of the three language buttons, the one whose language code equals the
     * current subtype's. It clears the settings and keyboard selection and makes the translate
     * button mirror whether the translator is actually shown.
     */
    public void updateLanguageButtons() {
        String curLanguage = SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage();
        toolBarKz.setSelected(curLanguage.equals("kz"));
        toolBarEn.setSelected(curLanguage.equals("en"));
        toolBarZh.setSelected(curLanguage.equals("zh"));
        toolBarSetting.setSelected(false);
        toolBarKeyboard.setSelected(false);
        toolBarTranslate.setSelected(KeyboardViewManager.getInstance().isQuickTranslatorShown());
    }

    public void refreshAllChineseWords() {
        SuggestionList suggestionList = latinIME.chineseEngine.getAllChineseWords();
        List<SuggestionList.SuggestedWordInfo> wordInfos = suggestionList.getWords();
        // An empty result leaves both the adapter and suggestedWords unchanged. Otherwise both are
        // replaced together, so tap positions keep matching.
        if (suggestionList.size() == 0) return;
        suggestionAdapter.setList(wordInfos);
        suggestedWords = suggestionList;
    }

    /**
     * The hide and emotion buttons get only unselected visuals, and setSelected(false) applies
     * them at once. The other buttons get both pairs, but the ToolStripButton setters only store
     * drawables, so their new look appears on the next setSelected call.
     */
    public final void updateToolStripStyles() {
        toolBarHide.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarHide.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(1, 0));
        toolBarHide.setSelected(false);

        toolBarSetting.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarSetting.setSelectedBackground(KeyboardConfig.instance.getToolBackground(1));
        toolBarSetting.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(2, 0));
        toolBarSetting.setSelectedIcon(KeyboardConfig.instance.getToolIcon(2, 1));

        toolBarKeyboard.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarKeyboard.setSelectedBackground(KeyboardConfig.instance.getToolBackground(1));
        toolBarKeyboard.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(3, 0));
        toolBarKeyboard.setSelectedIcon(KeyboardConfig.instance.getToolIcon(3, 1));

        toolBarEmotion.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarEmotion.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(4, 0));
        toolBarEmotion.setSelected(false);

        toolBarTranslate.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarTranslate.setSelectedBackground(KeyboardConfig.instance.getToolBackground(1));
        toolBarTranslate.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(6, 0));
        toolBarTranslate.setSelectedIcon(KeyboardConfig.instance.getToolIcon(6, 1));

        toolBarZh.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarZh.setSelectedBackground(KeyboardConfig.instance.getToolBackground(1));
        toolBarZh.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(7, 0));
        toolBarZh.setSelectedIcon(KeyboardConfig.instance.getToolIcon(7, 1));

        toolBarEn.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarEn.setSelectedBackground(KeyboardConfig.instance.getToolBackground(1));
        toolBarEn.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(8, 0));
        toolBarEn.setSelectedIcon(KeyboardConfig.instance.getToolIcon(8, 1));

        toolBarKz.setUnselectedBackground(KeyboardConfig.instance.getToolBackground(0));
        toolBarKz.setSelectedBackground(KeyboardConfig.instance.getToolBackground(1));
        toolBarKz.setUnselectedIcon(KeyboardConfig.instance.getToolIcon(9, 0));
        toolBarKz.setSelectedIcon(KeyboardConfig.instance.getToolIcon(9, 1));


        // The more button, the quick-paste close button and the quick-paste text all take the same
        // theme colour.
        suggestionMoreButton.setColorFilter(KeyboardConfig.instance.getThemeColor(1));
        quickPasteClose.setColorFilter(KeyboardConfig.instance.getThemeColor(1));
        quickPasteText.setTextColor(KeyboardConfig.instance.getThemeColor(1));
    }

    /**
     * The confirm path calls into the application and leaves the dialog as it is, while cancel
     * dismisses it. Because the instance is cached, both callbacks stay bound to the first dialog
     * built.
     */
    public final void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new OpenExperienceModeDialog(latinIME)
                    .setListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            IMEApplication.instance.initUmeng(false);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        permissionDialog.show();
    }

    /**
     * Null or empty text is ignored and the current row stays. Otherwise the quick-paste row
     * replaces whatever row was showing.
     */
    public void showQuickPaste(String pasteText) {

        if (TextUtils.isEmpty(pasteText)) {
            return;
        }

        quickPasteText.setText(pasteText);

        stripViews.showQuickPasteStrip();
    }


    @Override
    public void onClick(View view) {
        // Every click gives feedback first. Each branch except the three language buttons returns,
        // so the keyboard-button enabling at the end runs only after a language button or an
        // unmatched view.
        FeedbackHelper.getInstance().performFeedback(-15, this);

        if (view == importantNoticeStrip) {
            listener.onNoticeClick();
            return;
        }
        if (view == suggestionMoreButton) {
            if (quickPasteVisible) {
                KeyboardViewManager.getInstance().showSymbolKeyboardPanel();
                return;
            }
            // clear
            if (suggestedWords.isPrediction() || latinIME.chineseEngine.isPrediction()) {
                // Drops the composing text and the current suggestions, which is what the close
                // icon set in showSuggestions stands for.
                latinIME.clearComposing();
                latinIME.clearSuggestions();

            } else {
                // The strip holds at most 20 Chinese candidates; the panel shows them all.
                if (latinIME.isChineseInput()) {
                    refreshAllChineseWords();
                }
                // The Chinese refresh runs first, so the panel receives the full list held in
                // suggestedWords.
                KeyboardViewManager.getInstance().showMoreSuggestions(suggestedWords);
            }
            return;
        }

        if (view == quickPasteText) {
            listener.onQuickPasteClick();
            return;
        }

        if (view == quickPasteClose) {
            listener.onQuickPasteClose();
            return;
        }
        if (view == toolBarHide) {
            // Hides the window and also asks the framework to hide the input method; 0 passes no
            // hide flags.
            latinIME.hideWindow();
            latinIME.requestHideSelf(0);
            return;
        }

        if (view == toolBarSetting) {
            // Settings, emotion and translate all require the permission. Without it they only
            // show the permission dialog and change no state.
            if (!PermissionUtils.isGranted()) {
                showPermissionDialog();
                return;
            }
            // Opening settings deselects the language and keyboard buttons. Closing it
            // re-highlights the language button that matches the current subtype, and the toggle
            // below then flips the settings button itself.
            if (!view.isSelected()) {

                toolBarKz.setSelected(false);
                toolBarEn.setSelected(false);
                toolBarZh.setSelected(false);
                toolBarKeyboard.setSelected(false);

                KeyboardViewManager.getInstance().showSettingView();
            } else {

                toolBarKz.setSelected(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("kz"));
                toolBarEn.setSelected(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en"));
                toolBarZh.setSelected(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("zh"));

                KeyboardViewManager.getInstance().hideSettingView();

            }
            view.setSelected(!view.isSelected());
            return;
        }
        if (view == toolBarKeyboard) {
            // Opening keyboard selection deselects settings and restores the language highlight.
            // Closing it hides both the keyboard selection and the settings panels.
            if (!view.isSelected()) {
                toolBarSetting.setSelected(false);
                toolBarKz.setSelected(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("kz"));
                toolBarEn.setSelected(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en"));
                toolBarZh.setSelected(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("zh"));
                KeyboardViewManager.getInstance().showSelectKeyboard();
            } else {
                KeyboardViewManager.getInstance().hideSelectKeyboard();
                KeyboardViewManager.getInstance().hideSettingView();
            }
            view.setSelected(!view.isSelected());
            return;
        }
        if (view == toolBarEmotion) {
            if (!PermissionUtils.isGranted()) {
                showPermissionDialog();
                return;
            }
            KeyboardViewManager.getInstance().showEmojiView();
            return;
        }
        if (view == toolBarTranslate) {
            if (!PermissionUtils.isGranted()) {
                showPermissionDialog();
                return;
            }
            // Showing the translator closes the settings and keyboard panels. The button's
            // selection is then read back from the manager rather than toggled, so it matches the
            // translator's real state.
            if (!KeyboardViewManager.getInstance().isQuickTranslatorShown()) {
                KeyboardViewManager.getInstance().showQuickTranslator();
                KeyboardViewManager.getInstance().hideSettingView();
                KeyboardViewManager.getInstance().hideSelectKeyboard();
            } else KeyboardViewManager.getInstance().hideQuickTranslator();
            view.setSelected(KeyboardViewManager.getInstance().isQuickTranslatorShown());
            return;
        }

        if (view == toolBarZh) {
            // Switches only when the button is not already selected and the subtype is not already
            // that language, so tapping the current language just closes panels and refreshes the
            // highlights.
            if (!view.isSelected() && !SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("zh")) {
                latinIME.switchLanguage("zh");
                // The choice is persisted under "keyboardLang", as it is for the other two
                // language buttons.
                PreferenceUtils.putString("keyboardLang", "zh");
            }


            KeyboardViewManager.getInstance().hideSelectKeyboard();
            KeyboardViewManager.getInstance().hideSettingView();
            updateLanguageButtons();
        }
        if (view == toolBarEn) {
            if (!view.isSelected() && !SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en")) {
                latinIME.switchLanguage("en");
                PreferenceUtils.putString("keyboardLang", "en");
                // Switching to "en" or "kz" also calls IMDecoderService.deinit(); switching to
                // "zh" does not.
                IMDecoderService.deinit();
            }
            KeyboardViewManager.getInstance().hideSelectKeyboard();
            KeyboardViewManager.getInstance().hideSettingView();
            updateLanguageButtons();
        }
        if (view == toolBarKz) {
            if (!view.isSelected() && !SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("kz")) {
                latinIME.switchLanguage("kz");
                PreferenceUtils.putString("keyboardLang", "kz");
                IMDecoderService.deinit();
            }
            KeyboardViewManager.getInstance().hideSelectKeyboard();
            KeyboardViewManager.getInstance().hideSettingView();
            updateLanguageButtons();
        }
        // The keyboard-selection button is disabled while the current language is "en" and enabled
        // for every other language.
        toolBarKeyboard.setEnabled(!SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("en"));
    }

    public void resetTranslateSelection() {
        toolBarTranslate.setSelected(false);
    }

    /**
     * true gives VISIBLE. false gives GONE, which frees the strip's layout space, when
     * avoidVisibleKeyboardAnimation is set, and INVISIBLE, which keeps the space, otherwise.
     */
    public void setStripVisibility(final boolean isEmpty, boolean avoidVisibleKeyboardAnimation) {
        setVisibility(isEmpty ? VISIBLE : avoidVisibleKeyboardAnimation ? GONE : INVISIBLE);
    }

    /**
     * The hidden rows are set INVISIBLE rather than GONE, so they keep their layout space while
     * another row is shown.
     */
    public static class StripViews {
        public final View rootView;
        public final View suggestionsStrip;
        public final View importantNoticeStrip;
        public final View toolStrip;
        public final View quickPasteStrip;

        public StripViews(View rootView, ViewGroup suggestionsStrip, View importantNoticeStrip, View toolStrip, View quickPasteStrip) {
            this.rootView = rootView;
            this.suggestionsStrip = suggestionsStrip;
            this.importantNoticeStrip = importantNoticeStrip;
            this.toolStrip = toolStrip;
            this.quickPasteStrip = quickPasteStrip;
            showSuggestionsStrip();
        }

        /**
         * Changes the direction of the root, the suggestions row and the notice row; the tool and
         * quick-paste rows keep theirs.
         */
        public void setRtl(boolean isMore) {
            ViewCompat.setLayoutDirection(rootView, isMore ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
            ViewCompat.setLayoutDirection(suggestionsStrip, isMore ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
            ViewCompat.setLayoutDirection(importantNoticeStrip, isMore ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
        }

        public void showQuickPasteStrip() {
            suggestionsStrip.setVisibility(View.INVISIBLE);
            importantNoticeStrip.setVisibility(View.INVISIBLE);
            toolStrip.setVisibility(View.INVISIBLE);
            quickPasteStrip.setVisibility(View.VISIBLE);

        }

        public void showSuggestionsStrip() {
            suggestionsStrip.setVisibility(View.VISIBLE);
            importantNoticeStrip.setVisibility(View.INVISIBLE);
            toolStrip.setVisibility(View.INVISIBLE);
            quickPasteStrip.setVisibility(View.INVISIBLE);

        }

        public void showToolStrip() {
            suggestionsStrip.setVisibility(View.INVISIBLE);
            importantNoticeStrip.setVisibility(View.INVISIBLE);
            toolStrip.setVisibility(View.VISIBLE);
            quickPasteStrip.setVisibility(View.INVISIBLE);

        }

    }
}
