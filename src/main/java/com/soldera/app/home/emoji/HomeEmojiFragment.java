/*
 * Shows two tabs, emoji packages and pictures, in a ViewPager2 that is linked to a TabLayout.
 * initView fills fragments and tabTitles in the same order, because the pager adapter reads
 * fragments and configureTab reads titles at the same position. An EventBus event with id 3 jumps
 * to the picture tab at index 1. The listener is registered in initListener and removed in
 * onDetach. The toolbar's back action opens EmojiManageActivity instead of going back.
 */
package com.soldera.app.home.emoji;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soldera.app.base.BaseFragment;
import com.soldera.app.emoji.download.EmojiManageActivity;
import com.soldera.ime.R;
import com.soldera.ime.databinding.FragmentHomeEmojiBinding;
import com.soldera.ime.latin.utils.FontUtils;
import com.soldera.widgets.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;

public class HomeEmojiFragment extends BaseFragment<FragmentHomeEmojiBinding> {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.toolbar.setBackListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onBackPressed() {
                EmojiManageActivity.start(getBaseActivity());
            }
        });
        // homeFragment posts id 3 right after it selects the emoji tab, so that request lands
        // here.
        EventBus.getInstance().register(3, event -> switchToPictureTab(event));
    }

    private void switchToPictureTab(EventBus.Event event) {
        // Index 1 is PictureListFragment, the second fragment added in initView.
        binding.emojiPager.setCurrentItem(1);
    }

    @Override
    public void initView() {
        // 初始化Fragment和标题
        fragments.add(new EmojiPackageFragment());
        fragments.add(new PictureListFragment());

        // Titles are added in the same order as the fragments, so title i labels fragment i.
        tabTitles.add(getString(R.string.emoji_package));
        tabTitles.add(getString(R.string.emoji_picture));

        // 设置Adapter
        binding.emojiPager.setAdapter(new EmojiFragmentAdapter(this));

        // 将TabLayout与ViewPager2关联
        new TabLayoutMediator(
                binding.tabLayout,
                binding.emojiPager,
                this::configureTab
        ).attach();

        // 预加载所有Fragment
        binding.emojiPager.setOffscreenPageLimit(fragments.size());
    }

    // 配置Tab
    public final void configureTab(TabLayout.Tab tab, int position) {
        // position indexes tabTitles, so every fragment needs a matching title, or this throws.
        tab.setText(tabTitles.get(position));
        FontUtils.setSettingFont(tab.view, Typeface.NORMAL);
    }

    public class EmojiFragmentAdapter extends FragmentStateAdapter {
        public EmojiFragmentAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The prebuilt instance from fragments is returned instead of a new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getInstance().unregister(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_emoji;
    }
}
