/*
 * A singleton that builds dialogs which span the full screen width and have a transparent window
 * background. When the context is the input method service, the dialog attaches to the keyboard
 * view's window. Each dialog it creates reports window focus changes to one shared focus listener
 * held by the singleton. Dialogs are returned unshown, so the caller must call show().
 */
package com.soldera.utlis;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

import com.soldera.ime.latin.LatinIME;

import unnamed.KeyboardViewManager;

/**
 * 弹窗管理
 */
public class DialogUtils {

    /**
     * The holder class keeps a single instance, created when the holder class first loads.
     */
    public static class Holder {
        private static DialogUtils instance = new DialogUtils();

        private Holder() {
        }
    }

    public static DialogUtils getInstance() {
        return Holder.instance;
    }

    /**
     * 弹窗焦点
     */
    private OnDialogFocusListener onDialogFocusListener;

    /**
     * Only one listener is kept, and setting it replaces the previous one for every CustomDialog,
     * including ones already created.
     */
    public void setOnDialogFocusListener(OnDialogFocusListener onDialogFocusListener) {
        this.onDialogFocusListener = onDialogFocusListener;
    }

    public interface OnDialogFocusListener {
        void onFocus(boolean isFocus);
    }

    public interface OnDialogClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * 自定义弹窗样式
     * 全屏宽度显示
     */
    public Dialog showCustomDialog(Context context, View view) {
        // Uses the default AppCompat dialog theme and a zero offset, so the dialog stays
        // vertically centred.
        return showCustomDialog(context, view, R.style.Theme_AppCompat_Dialog, 0);
    }

    /**
     * 自定义弹窗样式
     *
     * @param btnMarginTop 距离屏幕顶部距离，小于等于0时默认居中
     */
    public Dialog showCustomDialog(Context context, View view, int styleId, int btnMarginTop) {
        // CustomDialog is an inner class, so it reads this singleton's focus listener each time
        // focus changes.
        Dialog dialog = new CustomDialog(context, styleId);
        dialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Forces the window to the full display width, overriding any width the theme sets.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (context instanceof LatinIME) {
            // 在输入法中弹出时挂到键盘视图的窗口上
            lp.token = KeyboardViewManager.getInstance().getMainKeyboardView().getWindowToken();
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            // Changes how the dialog window interacts with the input method's focus while it sits
            // on the keyboard window.
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // For example, btnMarginTop 200 puts the window 200 px below the top edge; 0 or less keeps
        // the default centring.
        if (btnMarginTop > 0) {
            lp.gravity = Gravity.TOP;
            lp.y = btnMarginTop;
        }

        // A transparent window background means only the content view's own background shows.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

        return dialog;
    }

    public class CustomDialog extends Dialog {

        public CustomDialog(@NonNull Context context) {
            super(context);
        }

        public CustomDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Called on both gain and loss of focus, so the listener sees true when the dialog
            // takes focus and false when it loses it.
            if (onDialogFocusListener != null) {
                onDialogFocusListener.onFocus(hasFocus);
            }
        }
    }

}
