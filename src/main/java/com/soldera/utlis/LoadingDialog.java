/*
 * Builds a small loading dialog on top of the shared custom dialog, resizes it, and shows it at
 * once.
 */
package com.soldera.utlis;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ViewLoadingDialogBinding;

import unnamed.DensityUtils;

/**
 * 加载对话框
 */
public class LoadingDialog {
    /**
     * 展示加载对话框
     */
    public static Dialog showDialog(Context context) {
        // Inflates with a context wrapped for the app's chosen language, so the layout's text
        // follows that setting.
        ViewLoadingDialogBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(LanguageUtils.attachBaseContext(context))
                , R.layout.view_loading_dialog, null, false);


        // Starts from the full-width custom dialog, whose window attributes are then overridden
        // below.
        Dialog dialog = DialogUtils.getInstance().showCustomDialog(context, binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // A centred 150 dp square replaces the full width and the wrapped height set by
        // showCustomDialog.
        lp.width = DensityUtils.dp2px(150f);
        lp.height = DensityUtils.dp2px(150f);
        lp.gravity = Gravity.CENTER;

        lp.windowAnimations = android.R.style.Animation_Toast;
        dialogWindow.setAttributes(lp);

        // Unlike showCustomDialog, this shows the dialog itself, so the caller only keeps the
        // result to dismiss it.
        dialog.show();
        return dialog;
    }
}
