/*
 * Builds the permission dialogs used with the utilcode PermissionUtils flow. One sends the user to
 * the app's settings page, one asks again after a denial, and one explains permissions before the
 * request. The latter two report the user's choice through the ShouldRequest callback they
 * receive. The first hosts its dialog in a UtilsTransActivity that it starts itself, and it
 * finishes that activity when the dialog closes.
 */
package com.soldera.utlis;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.soldera.ime.R;

import java.util.List;

public class PermissionHelper {


    public static void showOpenAppSettingDialog() {
        // The dialog is built in the delegate's onCreated once the host activity exists, so
        // callers need no activity of their own.
        UtilsTransActivity.start(new UtilsTransActivity.TransActivityDelegate() {
            @Override
            public void onCreated(@NonNull final UtilsTransActivity activity, @Nullable Bundle savedInstanceState) {
                // The dialog is not cancelable, so only the two buttons close it. Both then pass
                // the host activity to ActivityUtils.finishActivity.
                new AlertDialog.Builder(activity)
                        .setTitle("去设置")
                        .setCancelable(false)
                        .setMessage("您已经拒绝了我们的授权申请，请您到应用设置里面给予权限!")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // App settings are opened before the host activity is finished.
                            PermissionUtils.launchAppDetailsSettings();
                            ActivityUtils.finishActivity(activity);
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.finishActivity(activity);
                        })
                        .show();
            }
        });
    }

    /**
     * The dialog is cancelable. Closing it with back or an outside tap answers again(false), as
     * the negative button does.
     */
    public static void showRationaleDialog(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle("请你重新授予权限")
                .setMessage("您已经拒绝了我们的授权申请，请您同意授权，否则该功能将无法正常使用!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positive reports true before dismissing. dismiss() does not fire the
                        // cancel listener, so each button reports only once.
                        shouldRequest.again(true);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order is reversed here: the dialog is dismissed first, then
                        // again(false) is reported.
                        dialog.dismiss();
                        shouldRequest.again(false);
                    }
                })
                .setOnCancelListener(dialog -> shouldRequest.again(false))
                .show();

    }


    /**
     * Like showRationaleDialog, closing this without a button answers start(false).
     */
    public static void showExplainDialog(UtilsTransActivity activity, List<String> permissionsToExplain, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        // The dialog body is the layout R.layout.permission_view rather than a message string.
        new AlertDialog.Builder(activity)
                .setTitle("权限描述")
                .setView(R.layout.permission_view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The answer reaches shouldRequest before the dialog is dismissed, and
                        // both buttons keep that order.
                        shouldRequest.start(true);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.start(false);
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(dialog -> shouldRequest.start(false))
                .show();

    }
}
