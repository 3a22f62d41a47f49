/*
 * Home settings tab that binds a HomeSettingUI to its layout, shows the user's avatar and version
 * text, and wires the toolbar language picker and row clicks. Tapping the language row repeatedly
 * opens the speech recognizer settings, while tapping the version text checks for an update.
 * settingUi is created in initView, and onResume reads it to refresh the login flag after
 * returning from other screens.
 */
package com.soldera.app.home.settings;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldera.app.base.BaseFragment;
import com.soldera.app.home.HomeViewModel;
import com.soldera.app.login.LoginActivity;
import com.soldera.app.setting.speech.SpeechRecognizerSettingActivity;
import com.soldera.app.update.AppUpdateActivity;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.FragmentHomeSettingsBinding;
import com.soldera.ime.latin.settings.CorrectionSettingsFragment;
import com.soldera.ime.latin.settings.SettingsActivity;
import com.soldera.widgets.CustomToolbar;

import unnamed.LanguageUtil;
import unnamed.MultiClickListener;

public class HomeSettingsFragment extends BaseFragment<FragmentHomeSettingsBinding> {
    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance as other
     * fragments of that activity get.
     */
    public HomeViewModel viewModel;
    public HomeSettingUI settingUi;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_settings;
    }

    @Override
    public void initData() {
        UserInfoBean userInfo = UserInfoBean.getUserInfo();
        // Uses ic_avatar as the placeholder while the avatar URL loads.
        Glide.with(this)
                .load(userInfo.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.ic_avatar)
                .into(binding.avatarImage);
        // Puts the fixed version string into the app_version_text format.
        binding.autoCorrectTitleText.setText(String.format(getString(R.string.app_version_text), "2.0.4"));
    }

    @Override
    public void initListener() {
        binding.normalToolBar.setBackListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onLanguageSelected(LanguageUtil.Language language) {
                LanguageUtil.setLanguage(language);
            }
        });
        binding.autoCorrectLayout.setOnClickListener(this::openCorrectionSettings);
        binding.avatarImage.setOnClickListener(this::onAvatarClick);

        // Built with 3. After each tap onClickCount gets the running count, and from the second
        // tap on it shows a hint to tap once more; onMultiClick opens the speech recognizer
        // settings.
        MultiClickListener click = new MultiClickListener(3){
            @Override
            public void onClickCount(View view, int count) {
                if(count > 1) {
                    ToastUtils.showShort("再点击一次 进入语音输入设置页面");
                }
            }

            @Override
            public void onMultiClick(View view) {
                SpeechRecognizerSettingActivity.start(HomeSettingsFragment.this.getContext());
            }
        };
        binding.languageLayout.setOnClickListener(click);
        // The version text itself checks for an update; the rest of its row counts the taps.
        binding.autoCorrectTitleText.setOnClickListener(it -> AppUpdateActivity.start(getContext()));
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(getBaseActivity()).get(HomeViewModel.class);
        settingUi = new HomeSettingUI(this);
        binding.setHomeSetting(settingUi);
    }
    private void openCorrectionSettings(View it) {
        Intent intent = new Intent();
        intent.setClass(getContext(), SettingsActivity.class);
        // These flags start SettingsActivity in its own task, clearing anything above it.
        // ":android:show_fragment" is the extra key PreferenceActivity reads to open one fragment
        // directly, here CorrectionSettingsFragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("show_home_as_up", true);
        intent.putExtra(":android:show_fragment", CorrectionSettingsFragment.class.getName());
        startActivity(intent);
    }

    private void onAvatarClick(View it){
        // For a logged-in user, an avatar tap does nothing.
        if (UserInfoBean.isLogin()) return;
        LoginActivity.start(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the flag so a login finished in LoginActivity shows on return; this relies on
        // initView having created settingUi.
        settingUi.loggedIn.set(UserInfoBean.isLogin());
    }
}
