/*
 * Hosts the keyboard's clipboard and saved-sentence panels as two tabs of a ViewPager, under a
 * header with back, clear and sentence-management buttons. onFinishInflate binds the layout,
 * builds the two TabPage views and links the pager to the tab strip. The same two page objects are
 * kept for the adapter's lifetime and are re-attached whenever the pager instantiates them. The
 * LatinIME given to setLatinIME is handed to a page only when that page is instantiated, so it has
 * to be set before that for taps to insert text. setControlTabState picks which header buttons
 * show for the current tab.
 */
package com.soldera.ime.keyboard.clipboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldera.app.shortSentence.CreateShortSentenceActivity;
import com.soldera.app.shortSentence.ShortSentenceActivity;
import com.soldera.bean.realm.ClipHistoryData;
import com.soldera.ime.databinding.ClipboardAndSentenceViewBinding;
import com.soldera.ime.latin.LatinIME;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;
import unnamed.LanguageUtil;

/**
 * 剪切板主体布局
 */
public class ClipboardAndSentenceView extends RelativeLayout {
    /**
     * 子项需要实现的接口
     */
    public interface TabPage {
        void setLatinIME(LatinIME latinIME);

        /**
         * Returns the page's current parent, or null when it is detached, so the adapter can
         * remove the page before adding it to a pager container.
         */
        ViewGroup getChildParent();

        void setChildViewId(int viewId);
    }

    /**
     * The pages are plain views rather than fragments: instantiateItem returns the page object
     * itself as the key, which is why isViewFromObject compares by identity.
     */
    public class TabPagerAdapter extends PagerAdapter {
        public final List<TabPage> pages;
        public TabPagerAdapter(List<TabPage> pages) {
            this.pages = pages;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Only position 0 gets the clipboard title, and any other position gets the sentence
            // title. Each title has a Kazakh form and a Chinese form, chosen by
            // LanguageUtil.isKazakh().
            if (position == 0)
                return LanguageUtil.isKazakh() ? "\u0643\u06d5\u0633\u0643\u0649\u0634 \u062a\u0627\u0642\u062a\u0627\u064a" : "剪切板";
            else
                return LanguageUtil.isKazakh() ? "\u0642\u0648\u0644\u062f\u0627\u0646\u0649\u0644\u0627\u062a\u0649\u0646 \u0633\u0648\u064a\u0644\u06d5\u0645" : "常用句子";
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            TabPage page = pages.get(pos);
            ViewGroup parent = page.getChildParent();
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that is still attached. Removing the page from its previous container first
            // lets the pager re-add the same object.
            if (parent != null) {
                parent.removeView((View)page);
            }
            // Each page's id is the constant plus its position, so page 0 and page 1 get two
            // consecutive ids and never share one.
            page.setChildViewId(0xBAB061CF + pos);
            // latinIME is read at instantiation time. If it is still null, the page's tap handler
            // skips text input.
            page.setLatinIME(latinIME);
            container.addView((View)page, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Only the view is detached; the page object stays in pages, so a later
            // instantiateItem can add it again.
            container.removeView((View)pages.get(position));
        }
    }

    public LatinIME latinIME;
    public ClipboardAndSentenceViewBinding binding;
    /**
     * Created in onFinishInflate and null before then, which onVisibilityChanged checks for.
     */
    public TabPagerAdapter pagerAdapter;

    public ClipboardAndSentenceView(@NonNull Context context) {
        this(context, null);
    }

    public ClipboardAndSentenceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipboardAndSentenceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs onFinishInflate to have run, because both binding and pagerAdapter are set there.
     */
    public void refreshView() {
        applyThemeColors();

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor, setup stops here, so binding and pagerAdapter stay null.
        if (isInEditMode())
            return;

        binding = DataBindingUtil.bind(this);
        applyThemeColors();
        // Tab页配置
        List<TabPage> pages = new ArrayList<>();
        pages.add(new ClipboardView(getContext()));
        pages.add(new SentenceView(getContext()));
        pagerAdapter = new TabPagerAdapter(pages);
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's count and getPageTitle values, so
        // the adapter has to be set on the pager first.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.backButton.setOnClickListener(this::onBackClick);
        // Keeps the header buttons in step when the user swipes or taps a tab.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setControlTabState(position);
            }
        });
        // Clearing takes two steps: the clear button only reveals clearConfirmLayout, and its
        // confirm and cancel buttons either wipe the history or hide the panel again.
        binding.clearButton.setOnClickListener(this::showClipPanel);
        binding.confirmClearButton.setOnClickListener(this::onClearHistoryClick);
        binding.cancelClearButton.setOnClickListener(this::onHideClipPanelClick);
        binding.sentenceListButton.setOnClickListener(this::onSentenceListClick);
        binding.addSentenceButton.setOnClickListener(this::onCreateSentenceClick);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The adapter exists only after onFinishInflate, so visibility changes before that are
        // ignored.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public final void applyThemeColors() {
        // Selected and unselected tab text use the same theme colour, so only the indicator marks
        // the current tab.
        binding.tabLayout.setTabTextColors(KeyboardConfig.INSTANCE.getThemeColor(1), KeyboardConfig.INSTANCE.getThemeColor(1));
        binding.tabLayout.setSelectedTabIndicatorColor(KeyboardConfig.INSTANCE.getThemeColor(1));
        binding.headerLayout.setBackground(KeyboardConfig.INSTANCE.getHeaderBackground());
        binding.clearButton.setColorFilter(KeyboardConfig.INSTANCE.getTextColor());
        binding.sentenceListButton.setColorFilter(KeyboardConfig.INSTANCE.getTextColor());
        binding.addSentenceButton.setColorFilter(KeyboardConfig.INSTANCE.getTextColor());
        binding.backButton.setColorFilter(KeyboardConfig.INSTANCE.getTextColor());
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }

    /**
     * Sets the buttons directly as well as moving the pager, so they match even when the pager
     * reports no page change, for example when the requested tab is already shown.
     */
    public void setType(int tabIndex) {
        setControlTabState(tabIndex);
        binding.viewPager.setCurrentItem(tabIndex);
    }

    private void onBackClick(View view) {
        KeyboardViewManager.getInstance().restoreSavedKeyboard();
    }

    private void showClipPanel(View view) {
        binding.clearConfirmLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Order: the history is deleted, the confirm panel is hidden, and then the saved keyboard is
     * restored in place of this panel.
     */
    private void onClearHistoryClick(View view) {
        ClipHistoryData.clearAllClipHistory();
        binding.clearConfirmLayout.setVisibility(View.GONE);
        KeyboardViewManager.getInstance().restoreSavedKeyboard();
    }

    private void onHideClipPanelClick(View view) {
        binding.clearConfirmLayout.setVisibility(View.GONE);
    }

    /**
     * This check and the one in onCreateSentenceClick make the click do nothing unless the pager
     * is on tab 1, the sentence tab.
     */
    private void onSentenceListClick(View view) {
        if (binding.viewPager.getCurrentItem() == 1) {
            ShortSentenceActivity.start(getContext());
        }
    }

    private void onCreateSentenceClick(View view) {
        if (binding.viewPager.getCurrentItem() == 1) {
            CreateShortSentenceActivity.start(getContext(), -1);
        }
    }

    /**
     * Tab 0 shows only the clear button, and tab 1 shows only the sentence-list and add buttons.
     * Any other position leaves the buttons as they are.
     */
    private void setControlTabState(int pos) {
        if (pos == 0) {
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.sentenceListButton.setVisibility(View.GONE);
            binding.addSentenceButton.setVisibility(View.GONE);
        } else if (pos == 1) {
            binding.clearButton.setVisibility(View.GONE);
            binding.sentenceListButton.setVisibility(View.VISIBLE);
            binding.addSentenceButton.setVisibility(View.VISIBLE);
        }
    }
}
