/*
 * Shows GIF emoji packages stored in Realm as swipeable grid pages, with a page of recently sent
 * emoji placed first. setupPages builds the recent page from history and starts an async Realm
 * query for the packages, ordered by seq. Its change listener passes the combined list to setData,
 * which builds one five-column grid per entry and gives each linked tab an icon and a background
 * that follows selection. Tapping an emoji sends its URL and records it in history, so it shows on
 * the recent page the next time the pages are built.
 */
package com.soldera.ime.keyboard.emoji.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.soldera.app.emoji.download.EmojiManageActivity;
import com.soldera.app.home.HomeActivity;
import com.soldera.app.home.emoji.adapter.EmojiAdapter;
import com.soldera.bean.realm.EmojiHistoryData;
import com.soldera.bean.realm.EmojiPackageData;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.emoji.EmojiPageItem;
import com.soldera.ime.keyboard.emoji.EmojiPagerAdapter;
import com.soldera.utlis.WeixinSendEmojiHelper;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackHelper;
import unnamed.KeyboardConfig;

public class EmojiGifPageItem extends EmojiPageItem {
    /**
     * Created on the first send and reused for every later one.
     */
    public WeixinSendEmojiHelper sendHelper;
    /**
     * Replaced on every setData call.
     */
    public EmojiPagerAdapter pagerAdapter;

    public EmojiGifPageItem(Context context) {
        super(context);
    }

    /**
     * Wraps the history URLs, in the order getHistoryDataList returns them, in a package flagged
     * as recent. A null or empty history still yields a package with an empty list, so the recent
     * page always exists.
     */
    private EmojiPackageData getEmojiRecentData() {
        EmojiPackageData recentPackageData = new EmojiPackageData();
        recentPackageData.setRecentData(true);
        List<EmojiHistoryData> historyData = EmojiHistoryData.getHistoryDataList();
        List<String> images = new ArrayList<>();
        if (historyData != null && historyData.size() > 0) {
            for (EmojiHistoryData historyDatum : historyData) {
                images.add(historyDatum.getUrl());
            }
        }
        recentPackageData.setImages(images);
        return recentPackageData;
    }


    @Override
    public void setupPages() {
        addButton.setVisibility(VISIBLE);
        // The recent package goes in first, so it is always page and tab 0, and each Realm package
        // sits one index later.
        List<EmojiPackageData> realmList = new ArrayList<>();
        realmList.add(getEmojiRecentData());
        final Realm realm = Realm.getDefaultInstance();
        // findAllAsync returns before the rows are loaded, so the pages are built in the change
        // listener rather than here.
        RealmResults<EmojiPackageData> realmResults = realm.where(EmojiPackageData.class).sort("seq", Sort.ASCENDING).findAllAsync();
        // realmList is captured by the listener, so every call appends to the same list that
        // already holds the recent page.
        realmResults.addChangeListener((data, changeSet) -> {
            onRealmResults(realmList, realmResults, data, changeSet);
        });
        realm.close();
    }

    private void onRealmResults(List<EmojiPackageData> realmList, RealmResults<EmojiPackageData> realmResults, RealmResults<EmojiPackageData> data, OrderedCollectionChangeSet changeSet) {
        // Empty results still build the pages with only the recent page, and the listener stays
        // registered so a later non-empty result can add the packages. Once packages arrive they
        // are appended and the listener is removed, so later package edits do not rebuild the
        // pages. Example: three packages give four pages, recent plus three.
        if (data.size() > 0) {
            realmList.addAll(data);
            setData(realmList);
            realmResults.removeAllChangeListeners();
        } else {
            setData(realmList);
        }
    }


    private void setData(List<EmojiPackageData> realmList) {
        // Linking before the adapter is set lets the TabLayout rebuild its tabs when setAdapter
        // runs below. The tab loop then sees one tab per page. The listeners of an earlier build
        // go first.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setupWithViewPager(viewPager);
        deleteButton.setVisibility(VISIBLE);
        List<View> viewList = new ArrayList<>();

        for (int i = 0; i < realmList.size(); i++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.emoji_page_recycler_view, null);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            List<String> images = realmList.get(i).getImages();

            // Each page gets its own adapter, but all share onItemClick, which reads the URL from
            // whichever adapter was tapped.
            BaseQuickAdapter adapter = new EmojiAdapter(getContext(), R.layout.view_emoji_gif_page_item, false);
            recyclerView.setAdapter(adapter);
            adapter.setList(images);
            viewList.add(recyclerView);
            adapter.setOnItemClickListener(this::onItemClick);
        }
        pagerAdapter = new EmojiPagerAdapter(viewList);
        viewPager.setAdapter(pagerAdapter);
        // Opens on page 1, the first Realm package, not the recent page.
        viewPager.setCurrentItem(1);
        // Tab i is page i, so realmList.get(i) supplies that tab's cover. Each tab has its own
        // try, so one failing icon leaves the other tabs styled.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            try {
                // Tab 0 gets the built-in recent icon tinted with the configured tab icon color;
                // the other tabs load their package cover from its file path.
                if (i == 0) {
                    tabLayout.getTabAt(i).setCustomView(createTabIcon(R.drawable.emoji_tab_recent_icon));
                    ImageView imageView = tabLayout.getTabAt(0).view.findViewById(R.id.emoji_tab_icon);
                    imageView.setColorFilter(KeyboardConfig.instance.getTabIconColor());
                } else {
                    View customView = createTabIcon(realmList.get(i).getCover());
                    tabLayout.getTabAt(i).setCustomView(customView);
                }
                // Sets the starting background from the selection state, since the listener added
                // below only reacts to later changes.
                tabLayout.getTabAt(i).view.setBackgroundColor(tabLayout.getTabAt(i).isSelected() ? KeyboardConfig.instance.getSelectedTabBackgroundColor() : KeyboardConfig.instance.getTabBackgroundColor());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(KeyboardConfig.instance.getSelectedTabBackgroundColor());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(KeyboardConfig.instance.getTabBackgroundColor());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Drawable.createFromPath returns null for a null path or an undecodable file, which leaves
     * the tab without an image.
     */
    public final View createTabIcon(String coverPath) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.emoji_keyboard_tab_icon, null);
        ImageView imageView = view.findViewById(R.id.emoji_tab_icon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable drawable = Drawable.createFromPath(coverPath);
        imageView.setImageDrawable(drawable);
        return view;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String image = (String) adapter.getItem(position);
        sendEmoji(image);

        FeedbackHelper.getInstance().performFeedback(-11);
    }

    public final void recordHistory(String url) {
        EmojiHistoryData.saveToHistory(url);
    }

    /**
     * Sends first and records after, so a URL enters history only if send returns without
     * throwing.
     */
    public final void sendEmoji(String url) {
        if (sendHelper == null) {
            sendHelper = new WeixinSendEmojiHelper(latinIME);
        }
        sendHelper.send(url);
        recordHistory(url);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == settingButton) {
            EmojiManageActivity.start(getContext());
        }
        if (v == addButton) {
            HomeActivity.startWithTab(getContext(), 2);
        }
    }

    public EmojiGifPageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiGifPageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
