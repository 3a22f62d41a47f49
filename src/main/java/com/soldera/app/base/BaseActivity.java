/*
 * Base for data-bound screens: it applies the app language, sets up the status bar, inflates the
 * layout through data binding and calls the subclass hooks in a fixed order. On every resume it
 * sends the user to SetupActivity when this input method is not both enabled and current. On
 * screens other than setup and privacy, it also shows a consent dialog while the privacy terms are
 * not accepted.
 */
package com.soldera.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.app.IMEApplication;
import com.soldera.app.privacy.OpenExperienceModeDialog;
import com.soldera.app.setup.SetupActivity;
import com.soldera.ime.R;
import com.soldera.ime.latin.utils.UncachedInputMethodManagerUtils;
import com.soldera.utlis.DialogUtils;

import unnamed.PermissionUtils;
import unnamed.StatusBarUtils;

public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Holds the binding created in onCreate; it is null before then, so subclass hooks can use it
     * from initView onward.
     */
    public DB binding;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context through LanguageUtils so resources resolve in the language it
        // applies.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }

    public final void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeActionContentDescription(R.string.back_to_prev_description);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // Only SetupActivity is made full screen, after the other status-bar settings.
        if (this instanceof SetupActivity) {
            StatusBarUtils.setFullScreen(this);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // initView runs before setupActionBar because subclasses install their toolbar with
        // setSupportActionBar there; otherwise getSupportActionBar may be null and the home button
        // is not set. initListener follows initView because listeners use objects made there, such
        // as the adapter in SkinCategoryActivity.
        initView();
        setupActionBar();
        initListener();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in setupActionBar simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    /**
     * Created on the first resume that needs it and then reused, so later resumes show the same
     * dialog instead of stacking new ones.
     */
    public Dialog privacyDialog;
    @Override
    public void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        final boolean imeEnabled = UncachedInputMethodManagerUtils.isThisImeEnabled(this, imm);
        final boolean imeCurrent = UncachedInputMethodManagerUtils.isThisImeCurrent(this, imm);
        // Both checks are read fresh on each resume, so a keyboard change made in system settings
        // takes effect as soon as the user returns.
        boolean isResume = imeEnabled && imeCurrent;
        if (!isResume) {
            // Matches on the simple class name, so SetupActivity is never redirected to itself;
            // the flags start setup in a reset task.
            if (!this.getClass().getSimpleName().equals("SetupActivity")) {
                Intent intent = new Intent(this, SetupActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                finish();
            }

        }
        boolean isPrivacy = !"SetupActivity".equals(this.getClass().getSimpleName())
                && !"PrivacyServiceActivity".equals(this.getClass().getSimpleName());
        // Requires the input method to be enabled; a user who has not enabled it is sent to setup
        // first.
        if (isPrivacy && imeEnabled && !PermissionUtils.hasAgreedPrivacy()) {
            if (privacyDialog == null)
                privacyDialog = new OpenExperienceModeDialog(this)
                        .setListener(new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                IMEApplication.instance.initUmeng(false);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Declining closes both the dialog and the current screen.
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .build();
            privacyDialog.show();
        }
    }
}
