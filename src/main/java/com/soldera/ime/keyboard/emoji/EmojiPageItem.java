/*
 * Shows one paged emoji panel: a ViewPager of eight-column grids, one grid per page that
 * EmojiDataHelper reports, tied to a TabLayout with a custom icon on each tab, plus delete,
 * keyboard, setting and add buttons. The constructor only inflates the views. onAttachedToWindow
 * binds the fields and calls setupPages, which builds the pages and tabs, and refreshColors paints
 * them from KeyboardConfig.skin. Tapping a cell sends its text to latinIME and records it as
 * recent, so setLatinIME must be called before the first tap.
 */
package com.soldera.ime.keyboard.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.latin.LatinIME;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmojiDataHelper;
import unnamed.FeedbackHelper;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;

public class EmojiPageItem extends LinearLayout implements View.OnClickListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Adapter of the first page only; it is null until setupPages has run, and the tab listener
     * reloads it whenever tab 0 is selected.
     */
    public EmojiRecyclerViewAdapter adapter;
    /**
     * Used by both the cell click path and the delete button, so it has to be set through
     * setLatinIME before either is tapped.
     */
    public LatinIME latinIME;

    public ImageView deleteButton;
    public ImageView keyboardButton;
    public ImageView settingButton;
    public ImageView addButton;

    public LinearLayout tabBackground;

    public EmojiPageItem(Context context) {
        this(context, null);
    }

    public EmojiPageItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.emoji_page_item, this);
    }

    private void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int
            position) {
        // The stored string goes through getDisplayText before input, while recordRecent keeps the
        // raw stored string, so recents stay in the same form as the page data.
        latinIME.onTextInput(EmojiDataHelper.getDisplayText((String) adapter.getData().get(position)));
        FeedbackHelper.getInstance().performFeedback(-11);
        EmojiDataHelper.recordRecent((String) adapter.getData().get(position));
    }

    public View createTabIcon(int image) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.emoji_keyboard_tab_icon, null);
        ImageView imageView = tabView.findViewById(R.id.emoji_tab_icon);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(image);
        return tabView;
    }

    /**
     * Rebuilds every page on each call, replacing the pager adapter, the first-page adapter field
     * and the tab icons. It expects the fields bound in onAttachedToWindow to be non-null.
     */
    public void setupPages() {
        // Linked before the pager adapter is set, so setting the adapter below is what creates the
        // tabs the icon loop then fills. The listeners of an earlier attach go first.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setupWithViewPager(viewPager);
        deleteButton.setVisibility(VISIBLE);

        List<List<String>> pageEmojis = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < EmojiDataHelper.getPageCount(); i++) {
            pageEmojis.add(EmojiDataHelper.getPageEmojis(getContext(), i));
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.emoji_page_recycler_view, null);
            // Eight cells per row, so a page of 20 emoji fills two full rows and four cells of a
            // third.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
            List<String> data = pageEmojis.get(i);
            EmojiRecyclerViewAdapter recyclerViewAdapter = new EmojiRecyclerViewAdapter(
                    data
            );
            // The first page's adapter is kept so it can be reloaded when its tab is selected
            if (i == 0) {
                EmojiPageItem.this.adapter = recyclerViewAdapter;
            }
            recyclerView.setAdapter(recyclerViewAdapter);
            views.add(recyclerView);
            // Every grid routes to onRecyclerItemClick, which reads the item from the adapter
            // passed in, so a tap uses the data of the page that was tapped.
            recyclerViewAdapter.setOnItemClickListener((adapter, view, position) -> EmojiPageItem.this.onRecyclerItemClick(adapter, view, position));

        }
        EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(views);
        // Pages are added in index order, so pager page i, tab i and the icon from
        // getTabIconResource(i) all refer to the same EmojiDataHelper page.
        viewPager.setAdapter(emojiPagerAdapter);

        // Opens on the second page; ViewPager clamps the index, so with a single page it shows
        // page 0.
        viewPager.setCurrentItem(1);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setCustomView(createTabIcon(EmojiDataHelper.getTabIconResource(i)));
            }

        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tab 0 reloads its data on selection; the other pages keep the lists built
                // above.
                if (tab.getPosition() == 0) {
                    if (adapter != null) {
                        adapter.setNewInstance(EmojiDataHelper.getDefaultTabIndex());
                    }
                }
                tab.view.setBackgroundColor(KeyboardConfig.skin.getPressedTextColor());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(KeyboardConfig.skin.getAlpha());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        refreshColors();
    }

    /**
     * Returns early in the layout editor and while tabLayout is unbound, which is the case for a
     * page that has been created but not yet attached, since showPageByTag calls this on every
     * child. Otherwise it repaints each tab from its selection state.
     */
    public void refreshColors() {
        if (isInEditMode()) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) == null) {
                continue;
            }
            tabLayout.getTabAt(i).view.setBackgroundColor(tabLayout.getTabAt(i).isSelected() ? KeyboardConfig.skin.getPressedTextColor() : KeyboardConfig.skin.getAlpha());
            // Icons are tinted on every tab of the page tagged emoji, but only on tab 0 of other
            // pages. A tag must already be set, as EmojiView does for each page it creates.
            if (getTag().toString().equals("emoji") || i == 0) {
                ImageView imageView = tabLayout.getTabAt(i).view.findViewById(R.id.emoji_tab_icon);
                imageView.setColorFilter(KeyboardConfig.skin.getDisabledColor());
            }
        }
        deleteButton.setColorFilter(KeyboardConfig.skin.getDisabledColor());
        keyboardButton.setColorFilter(KeyboardConfig.skin.getDisabledColor());
        addButton.setColorFilter(KeyboardConfig.skin.getDisabledColor());
        settingButton.setColorFilter(KeyboardConfig.skin.getDisabledColor());
        tabBackground.setBackgroundColor(KeyboardConfig.skin.getAlpha());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        viewPager = findViewById(R.id.emoji_page_item_viewpager);
        tabLayout = findViewById(R.id.emoji_page_item_tab);

        deleteButton = findViewById(R.id.emoji_tab_delete);
        keyboardButton = findViewById(R.id.emoji_tab_keyboard);
        settingButton = findViewById(R.id.emoji_tab_setting);
        addButton = findViewById(R.id.emoji_tab_add);
        tabBackground = findViewById(R.id.tab_background);
        deleteButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        setupPages();
    }

    @Override
    public void onClick(View v) {
        // Delete goes through onCodeInput as CODE_DELETE with zero coordinates, the same way as a
        // key press, rather than as text.
        if (v == deleteButton) {
            latinIME.onCodeInput(KeyboardKey.CODE_DELETE, 0, 0, false);
        }
        if (v == keyboardButton) {
            KeyboardViewManager.getInstance().restoreSavedKeyboard();
        }
        // Runs for all four buttons, including setting and add, which have no other action in this
        // method.
        FeedbackHelper.getInstance().performFeedback(-11);
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }
}
