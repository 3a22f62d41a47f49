/*
 * Hosts the home screen as a navigation host whose back key walks the NavController stack before
 * it closes the activity. startWithTab stores a "launchTab" extra, and initData forwards it into
 * the shared HomeViewModel, which the home fragment reads to pick its bottom tab. initView creates
 * the view model, so it must run before initData and initListener, which both use it. Each resume
 * asks VipHelper to load user info.
 */
package com.soldera.app.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.soldera.app.base.BaseActivity;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityHomeBinding;
import com.soldera.utlis.VipHelper;

/**
 * 首页Activity
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    public NavHostFragment navHostFragment;
    public HomeViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    /**
     * 进入首页并直接跳转到指定底部 tab
     */
    public static void startWithTab(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        // 以新任务启动并清空原有任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // initData reads this key back; a plain start() has no extra, so -1 is forwarded instead.
        intent.putExtra("launchTab", tab);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        if (getIntent() != null){
            int launchTab = getIntent().getIntExtra("launchTab",-1);
            // The index is posted even when it is -1; homeFragment's handler has no case for -1,
            // so no tab switch follows.
            viewModel.setPageIndex(launchTab);
        }
    }

    @Override
    public void initListener() {
        // The observer body is empty, so VIP changes do nothing in this activity.
        viewModel.getVipStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVip) {
            }
        });
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        navHostFragment = (NavHostFragment)
                getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * 显式返回：先尝试 navigateUp 到上一目的地, 无法返回时关闭当前 Activity.
     */
    public final void navigateBack() {
        // navigateUp returns false at the start destination, and only then is the activity
        // finished.
        if (!navHostFragment.getNavController().navigateUp()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity; other keys return false without calling super.onKeyDown.
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首页可见时加载用户信息
        VipHelper.getInstance().loadUserInfo();
    }
}
