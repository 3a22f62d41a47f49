/*
 * Hosts the emoji, gif and picture panels in one FrameLayout under a top TabLayout, creating each
 * panel the first time its tab is chosen and showing one at a time by view tag. onFinishInflate
 * binds the views, sets the tab icons, opens panel 0 and then listens for tab changes. applyColors
 * repaints the tabs and each created panel from KeyboardConfig.skin. setLatinIME passes the input
 * service to the panels created so far, and showPage passes it again to panels created later.
 */
package com.soldera.ime.keyboard.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.emoji.gif.EmojiGifPageItem;
import com.soldera.ime.keyboard.emoji.pic.EmojiPicPageItem;
import com.soldera.ime.latin.LatinIME;

import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;

public class EmojiView extends LinearLayout {

    public FrameLayout pageContainer;
    public TabLayout tabLayout;
    public EmojiPageItem emojiPage;
    public EmojiPageItem gifPage;
    public EmojiPageItem picPage;
    public LatinIME latinIME;

    public EmojiView(Context context) {
        super(context);
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final View createTabIcon(int image) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.emoji_keyboard_tab_icon, null);
        ImageView imageView = tabView.findViewById(R.id.emoji_tab_icon);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(image);
        return tabView;
    }

    public void refresh() {
        applyColors();
    }

    /**
     * Does nothing while latinIME is null, so a panel created before setLatinIME gets it only
     * through a later call.
     */
    public void applyLatinIME() {
        if (latinIME != null) {
            if (emojiPage != null) emojiPage.setLatinIME(latinIME);
            if (picPage != null) picPage.setLatinIME(latinIME);
            if (gifPage != null) gifPage.setLatinIME(latinIME);
        }
    }

    public final void applyColors() {
        if (isInEditMode()) {
            return;
        }
        // The whole view uses skin.getGravity as its background; each tab uses the pressed colour
        // when selected and getAlpha otherwise.
        setBackgroundColor(KeyboardConfig.skin.getGravity());
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).view.setBackgroundColor(tabLayout.getTabAt(i).isSelected() ? KeyboardConfig.skin.getPressedTextColor() : KeyboardConfig.skin.getAlpha());
            }
        }
        if (emojiPage != null) {
            emojiPage.refreshColors();
        }
        if (gifPage != null) {
            gifPage.refreshColors();
        }
        if (picPage != null) {
            picPage.refreshColors();
        }
    }

    // Creates the page for the tab on first use, then shows only that page
    @SuppressLint("InflateParams")
    public final void showPage(int position) {
        String tag;
        // Position 0 is the emoji panel, position 1 the EmojiGifPageItem, and any other position
        // the EmojiPicPageItem.
        if (position == 0) {
            if (emojiPage == null) {
                emojiPage = new EmojiPageItem(getContext());
                emojiPage.setTag("emoji");
                pageContainer.addView(emojiPage);
            }
            tag = "emoji";

        } else if (position == 1) {
            if (gifPage == null) {
                gifPage = new EmojiGifPageItem(getContext());
                gifPage.setTag("gif");
                pageContainer.addView(gifPage);
            }
            tag = "gif";
            // The gif and picture panels rebuild their pages on every selection, while the emoji
            // panel relies on its own onAttachedToWindow for that.
            gifPage.setupPages();
        } else {
            if (picPage == null) {
                picPage = new EmojiPicPageItem(getContext());
                picPage.setTag("pic");
                pageContainer.addView(picPage);
            }
            tag = "pic";
            picPage.setupPages();
        }

        // Runs after any new panel is created, so that panel receives latinIME before it is shown.
        applyLatinIME();
        showPageByTag(tag);
    }

    public void showPageByTag(String tag) {
        // Each child is shown only if its tag equals the requested one, and is then repainted.
        // Every child must be a tagged EmojiPageItem, as showPage ensures.
        for (int i = 0; i < pageContainer.getChildCount(); i++) {
            pageContainer.getChildAt(i).setVisibility(
                    pageContainer.getChildAt(i).getTag().equals(tag) ? VISIBLE : GONE
            );
            if (pageContainer.getChildAt(i) != null) {
                ((EmojiPageItem) pageContainer.getChildAt(i)).refreshColors();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        pageContainer = findViewById(R.id.emoji_framelayout);
        tabLayout = findViewById(R.id.emoji_tabs);
        // The icon variable carries over between iterations: tab 0 gets the emoji icon, tab 1 the
        // package icon, and tab 2 and any later tab the gif icon.
        int tabIcon = R.drawable.emoji_view_tab_emoji;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 1) {
                tabIcon = R.drawable.emoji_view_tab_package;
            } else if (i == 2) {
                tabIcon = R.drawable.emoji_view_tab_gif;
            }
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setCustomView(createTabIcon(tabIcon));
                tabLayout.getTabAt(i).view.setBackgroundColor(
                        i == 0 ? KeyboardConfig.skin.getPressedTextColor() : KeyboardConfig.skin.getAlpha()
                );
            }
        }

        // Called before the listener is added, so the emoji panel is created here directly and not
        // through onTabSelected.
        showPage(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(KeyboardConfig.skin.getPressedTextColor());
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(KeyboardConfig.skin.getAlpha());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected leaves the emoji view and restores the
                // saved keyboard.
                KeyboardViewManager.getInstance().restoreSavedKeyboard();
            }
        });
        applyColors();
    }

    /**
     * Also pushes the service to the panels that already exist, so it works whether it is called
     * before or after showPage.
     */
    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
        applyLatinIME();
    }
}
