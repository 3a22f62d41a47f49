/*
 * Serves a fixed list of prebuilt page views to a ViewPager, adding a page to the container when
 * it is shown and removing it when it is dropped.
 */
package com.soldera.ime.keyboard.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter {
    public final List<View> pages;

    public EmojiPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view itself is the page key, so isViewFromObject compares by identity. destroyItem
        // leaves it in the list so it can be added again.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
