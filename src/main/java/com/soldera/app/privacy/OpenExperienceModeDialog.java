/*
 * Shows a data-bound dialog where the user chooses between the full and the basic privacy mode,
 * agrees to the policy and can open the policy page. The dialog object keeps the built Dialog and
 * the listener; the nested Ui model reaches both through the static getters. The Ui's click
 * handlers save agreement and the chosen mode in PrefsManager, dismiss the dialog and report
 * onConfirm or onCancel. setListener must come before build, because the cancel listener and every
 * handler call the listener without a null check.
 */
package com.soldera.app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.ime.R;
import com.soldera.ime.databinding.OpenExperienceModeDialogBinding;
import com.soldera.utlis.DialogUtils;

import unnamed.LanguageUtil;
import unnamed.PermissionUtils;
import unnamed.PrefsManager;

public class OpenExperienceModeDialog {
    public final Context context;
    public Dialog dialog;
    public DialogUtils.OnDialogClickListener listener;

    public OpenExperienceModeDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so that new OpenExperienceModeDialog(ctx).setListener(l).build() chains.
     */
    public OpenExperienceModeDialog setListener(DialogUtils.OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog build() {
        // The inflater wraps the language-adjusted context in AppTheme, so the layout resolves the
        // app's theme and language. The root is not attached here; DialogUtils hosts it.
        OpenExperienceModeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(LanguageUtils.attachBaseContext(context), R.style.AppTheme)), R.layout.open_experience_mode_dialog, null, false);
        binding.setUi(new Ui(this));
        // The handlers read this field through getDialog, so they work only after build has
        // assigned it.
        dialog = DialogUtils.getInstance().showCustomDialog(context, binding.getRoot());
        // Back (or a touch outside) declines, as the close icon does.
        dialog.setOnCancelListener(d -> listener.onCancel(dialog));
        return dialog;
    }

    public static Dialog getDialog(OpenExperienceModeDialog dialog) {
        return dialog.dialog;
    }

    public static DialogUtils.OnDialogClickListener getListener(OpenExperienceModeDialog dialog) {
        return dialog.listener;
    }

    /**
     * 用户界面数据
     */
    public static class Ui extends BaseObservable {
        /**
         * 是否使用使用全面模式
         */
        public ObservableBoolean fullMode = new ObservableBoolean(true);
        /**
         * Kazakh texts, laid out right to left; Chinese ones otherwise.
         */
        public ObservableBoolean kazakh = new ObservableBoolean();
        /**
         * 是否同意协议
         */
        public ObservableBoolean agreed = new ObservableBoolean();
        public final OpenExperienceModeDialog dialog;

        public Ui(OpenExperienceModeDialog dialog) {
            this.dialog = dialog;
            // The texts are Kazakh for every language except Chinese.
            kazakh.set(!LanguageUtil.isChinese());
            agreed.set(PrefsManager.isAgreed());
            if (PrefsManager.isAgreed()) {
                fullMode.set(true);
            }
        }

        public void onAgreeClick(View view) {
            // Confirming records agreement and the picked mode before the dialog closes. Cancel
            // closes the same way without recording them.
            PrefsManager.setAgreed(true);
            // fullMode starts true, and only onDisableFullMode and onEnableFullMode change it, so
            // an untouched choice saves Full.
            PrefsManager.setPrivacyMode(fullMode.get() ? PermissionUtils.Full
                    : PermissionUtils.Basic);
            // dismiss does not fire the OnCancelListener, so onCancelClick below reports onCancel
            // once, not twice.
            getDialog(dialog).dismiss();
            getListener(dialog).onConfirm(getDialog(dialog));
        }

        public void onDisableFullMode(View view) {
            fullMode.set(false);
        }

        public void onEnableFullMode(View view) {
            fullMode.set(true);
        }

        public void onCancelClick(View view) {
            getDialog(dialog).dismiss();
            getListener(dialog).onCancel(getDialog(dialog));
        }

        /**
         * Saves as onAgreeClick does, except that the listener hears onConfirm before the dismiss.
         * Both branches notify it the same way.
         */
        public void onSaveClick(View view) {
            PrefsManager.setAgreed(true);
            if (fullMode.get()) {
                PrefsManager.setPrivacyMode(PermissionUtils.Full);
                getListener(dialog).onConfirm(getDialog(dialog));
            } else {
                PrefsManager.setPrivacyMode(PermissionUtils.Basic);
                getListener(dialog).onConfirm(getDialog(dialog));
            }
            getDialog(dialog).dismiss();
        }

        /**
         * Sets Full and confirms without calling setAgreed, unlike the save and agree handlers.
         */
        public void onFullModeClick(View view) {
            PrefsManager.setPrivacyMode(PermissionUtils.Full);
            getListener(dialog).onConfirm(getDialog(dialog));
            getDialog(dialog).dismiss();
        }

        /**
         * The view's context starts the activity, so the page opens from whatever context hosts
         * the dialog.
         */
        public void onPolicyClick(View view) {
            PrivacyServiceActivity.start(view.getContext(), "http://privacy.example/policy");
        }
    }
}
