package com.soldera.app.privacy;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import unnamed.ConfirmDialogBuilder;
import unnamed.LanguageUtil;
import unnamed.PermissionUtils;
import unnamed.PrefsManager;

/**
 * 用户界面数据
 */
public class OpenExperienceModeDialog$Ui extends BaseObservable {
    /**
     * 是否使用使用全面模式
     */
    public ObservableBoolean fullMode = new ObservableBoolean(true);
    /**
     * 是否使用体验模式
     */
    public ObservableBoolean experienceMode = new ObservableBoolean();
    /**
     * 是否同意协议
     */
    public ObservableBoolean agreed = new ObservableBoolean();
    public final ConfirmDialogBuilder dialog;

    public OpenExperienceModeDialog$Ui(ConfirmDialogBuilder dialog) {
        this.dialog = dialog;
        // Experience mode starts on for every language except Chinese.
        experienceMode.set(!LanguageUtil.isChinese());
        agreed.set(PrefsManager.isAgreed());
        if (PrefsManager.isAgreed()) {
            fullMode.set(true);
        }
    }

    public void onConfirmClick(View view) {
        // Confirming records agreement before the dialog closes. Cancel closes the same way
        // without recording it.
        PrefsManager.setAgreed(true);
        ConfirmDialogBuilder.getDialog(dialog).dismiss();
        // The listener receives the dialog that was just dismissed.
        ConfirmDialogBuilder.getListener(dialog).onClose(ConfirmDialogBuilder.getDialog(dialog));
    }

    public void onDisableFullMode(View view) {
        fullMode.set(false);
    }

    public void onEnableFullMode(View view) {
        fullMode.set(true);
    }

    public void onCancelClick(View view) {
        ConfirmDialogBuilder.getDialog(dialog).dismiss();
        ConfirmDialogBuilder.getListener(dialog).onClose(ConfirmDialogBuilder.getDialog(dialog));
    }

    public void onSaveClick(View view) {
        // Agreement is saved before the mode, and the listener is called before dismissal, so it
        // runs while the dialog is still showing.
        PrefsManager.setAgreed(true);
        if (fullMode.get()) {
            PrefsManager.setPrivacyMode(PermissionUtils.Full);
            ConfirmDialogBuilder.getListener(dialog).onFullMode(ConfirmDialogBuilder.getDialog(dialog));
        } else {
            PrefsManager.setPrivacyMode(PermissionUtils.Basic);
            ConfirmDialogBuilder.getListener(dialog).onBasicMode(ConfirmDialogBuilder.getDialog(dialog));
        }
        ConfirmDialogBuilder.getDialog(dialog).dismiss();
    }

    public void onFullModeClick(View view) {
        // Unlike onSaveClick, this sets the full mode without recording agreement.
        PrefsManager.setPrivacyMode(PermissionUtils.Full);
        ConfirmDialogBuilder.getListener(dialog).onFullMode(ConfirmDialogBuilder.getDialog(dialog));
        ConfirmDialogBuilder.getDialog(dialog).dismiss();
    }

    public void onPolicyClick(View view) {
        // start adds FLAG_ACTIVITY_NEW_TASK, so this works from the view's context even when it is
        // not an Activity.
        PrivacyServiceActivity.start(view.getContext(), "http://privacy.example/policy");
    }
}
