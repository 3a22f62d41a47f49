/*
 * Walks the user through enabling this input method and then making it the current one.
 * refreshSetupState runs on restart, on resume and when the window regains focus. It asks
 * UncachedInputMethodManagerUtils whether the IME is enabled and current, stores step 1 or 2 in
 * SetupUi, and moves on to HomeActivity once both are true. The single action button acts on that
 * stored step. Step 1 opens the system input method settings with the guide overlay on top, and
 * step 2 shows the system IME picker. Both paths use the ui, imeHelper and inputMethodManager
 * fields that initView creates.
 */
package com.soldera.app.setup;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.app.base.BaseActivity;
import com.soldera.app.home.HomeActivity;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivitySetupBinding;
import com.soldera.ime.latin.utils.UncachedInputMethodManagerUtils;

import java.util.Locale;

import unnamed.ImeHelper;
import unnamed.LanguageUtil;
import unnamed.StatusBarUtils;

public class SetupActivity extends BaseActivity<ActivitySetupBinding> {

    public SetupUi ui;
    public ImeHelper imeHelper;
    public InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initView() {
        ui = new SetupUi(this);
        binding.setUi(ui);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imeHelper = new ImeHelper(this, inputMethodManager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.btnAction.setOnClickListener(this::onActionClick);
    }

    // state 1: the IME is not enabled yet, state 2: it is enabled but not the current one
    private void onActionClick(View view) {
        // These are two separate ifs rather than an else-if. The state changes only inside
        // refreshSetupState, so at most one of the two branches runs per click.
        if (ui.getState() == 1) {
            openImeSettings();
        }
        if (ui.getState() == 2) {
            showImePicker();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        // Re-applies the stored language when the locale built from its type differs from the one
        // the app has applied.
        if (!LanguageUtils.isAppliedLanguage(new Locale(LanguageUtil.getLanguage().type))) {
            LanguageUtil.setLanguage(LanguageUtil.getLanguage());
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshSetupState();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSetupState();
    }

    /**
     * Closing the IME picker or returning from settings gives focus back to the window, so the
     * step is read again after the user acts there.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            refreshSetupState();
        }
    }

    public final void refreshSetupState() {
        imeHelper.refresh();
        // Enabled is checked first, because an IME that is not enabled cannot be the current one.
        // Step 2 is therefore reached only once the IME is enabled.
        if (!UncachedInputMethodManagerUtils.isThisImeEnabled(this, inputMethodManager)) {
            ui.setState(1);
        } else if (!UncachedInputMethodManagerUtils.isThisImeCurrent(this, inputMethodManager)) {
            ui.setState(2);
        } else {
            goHome();
        }
    }

    public final void goHome() {
        HomeActivity.start(this);
        finish();
    }

    public void openImeSettings() {
        imeHelper.ensureInitialized();
        Intent imeSettingsIntent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        imeSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Intent guideIntent = new Intent(this, GuidActivity.class);
        // startActivities stacks the two intents in order, so the guide shows above the system
        // settings. Dismissing the guide reveals the settings screen underneath.
        startActivities(new Intent[]{imeSettingsIntent, guideIntent});
    }

    /**
     * Relaunches SetupActivity with SINGLE_TOP and CLEAR_TOP among its flags. These reuse an
     * existing instance at the top of its task instead of stacking a new one.
     */
    public void recreateActivity() {
        Intent intent = new Intent();
        intent.setClass(this, SetupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void showImePicker() {
        inputMethodManager.showInputMethodPicker();
    }
}
