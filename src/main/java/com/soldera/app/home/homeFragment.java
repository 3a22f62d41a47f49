/*
 * Hosts three tabs (skins, emoji, settings) in a ViewPager2 that stays in step with the bottom
 * navigation both ways: picking a menu item moves the pager, and a page change checks the matching
 * item. fragments and tabIds are filled in pairs, so one index links a fragment to its menu id.
 * Page indexes from the activity-scoped HomeViewModel become Messages on a main-looper Handler,
 * which maps codes 0 to 3 to tabs. Code 3 also posts EventBus id 3 so the emoji screen opens its
 * picture tab.
 */
package com.soldera.app.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.soldera.app.base.BaseFragment;
import com.soldera.app.home.emoji.HomeEmojiFragment;
import com.soldera.app.home.settings.HomeSettingsFragment;
import com.soldera.app.home.skin.HomeSkinFragment;
import com.soldera.ime.R;
import com.soldera.ime.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;

public class homeFragment extends BaseFragment<FragmentHomeBinding> {
    public HomeViewModel viewModel;
    public List<Fragment> fragments = new ArrayList<>(3);
    public List<Integer> tabIds = new ArrayList<>(3);

    /**
     * Codes are 0 skins, 1 settings, 2 emoji, 3 emoji plus picture tab; any other code, such as -1
     * from a plain start, matches no case. Positions come from tabIds.indexOf, because the pager
     * order is skins, emoji, settings; code 1 therefore goes to position 2.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 0:
                    binding.viewPager.setCurrentItem(tabIds.indexOf(R.id.tab_skins), false);
                    break;
                case 1:
                    binding.viewPager.setCurrentItem(tabIds.indexOf(R.id.tab_setting), false);
                    break;
                case 2:
                    binding.viewPager.setCurrentItem(tabIds.indexOf(R.id.tab_emoji), false);
                    break;
                case 3:
                    binding.viewPager.setCurrentItem(tabIds.indexOf(R.id.tab_emoji), false);
                    // Posted after the pager switch; HomeEmojiFragment's listener for id 3 then
                    // moves to its picture page.
                    EventBus.getInstance().post(3);
                    break;

            }
        }
    };

    @Override
    public void initData() {
    }

    private boolean onNavItemSelected(MenuItem item) {
        // tabIds turns the menu id into a pager position; returning true lets the item show as
        // selected.
        binding.viewPager.setCurrentItem(tabIds.indexOf(item.getItemId()), false);
        return true;
    }

    @Override
    public void initListener() {
        binding.bottomNav.setOnItemSelectedListener(this::onNavItemSelected);
        // The activity is the lifecycle owner here, matching the activity-scoped view model.
        viewModel.getPageIndex().observe(getBaseActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer pageIndex) {
                Message message = Message.obtain();
                // The tab switch is handed to the main-looper handler rather than done inside
                // onChanged.
                message.what = pageIndex;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void initView() {
        // Using the activity as the owner yields the same HomeViewModel instance that HomeActivity
        // writes launchTab into.
        viewModel = new ViewModelProvider(getBaseActivity()).get(HomeViewModel.class);
        fragments.add(new HomeSkinFragment());
        tabIds.add(R.id.tab_skins);
        fragments.add(new HomeEmojiFragment());
        tabIds.add(R.id.tab_emoji);
        fragments.add(new HomeSettingsFragment());
        tabIds.add(R.id.tab_setting);

        HomeFragmentStateAdapter adapter = new HomeFragmentStateAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the tab count (3), so all tabs are created and kept alive.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // A null tint list keeps the icons' own colors.
        binding.bottomNav.setItemIconTintList(null);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the checked menu item in step with swipes and with switches made in code.
                binding.bottomNav.getMenu().findItem(tabIds.get(position)).setChecked(true);
            }
        });
    }

    public class HomeFragmentStateAdapter extends FragmentStateAdapter {
        public HomeFragmentStateAdapter(@NonNull Fragment fragment) {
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
    public void onDestroy() {
        super.onDestroy();
        // Pending tab-switch messages are dropped so the handler does not use binding after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
