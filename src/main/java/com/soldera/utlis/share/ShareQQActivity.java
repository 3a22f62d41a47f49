/*
 * Passes a picture's path to this activity, which checks that QQ is installed, wraps the file in a
 * content URI from the app's file provider and sends it to QQ's share screen, then closes whether
 * or not the share started.
 */
package com.soldera.utlis.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Shares a saved picture to QQ. It is an activity so that the keyboard service, which has none,
 * can share too: it hands the file to QQ's share screen and closes.
 */
public class ShareQQActivity extends Activity {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ShareQQActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        // Required when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Throws NameNotFoundException when QQ is absent, which skips straight to the
            // not-installed toast before any URI is built.
            getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(getIntent().getStringExtra(EXTRA_PATH)));
            // Without the read grant QQ could not open the content URI.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setPackage(QQ_PACKAGE)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(send);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showShort("您还未安装QQ客户端");
        } catch (RuntimeException e) {
            // Reached when the path extra is missing, the file lies outside the provider's roots,
            // or no QQ screen takes the share.
            ToastUtils.showShort("分享失败");
        }
        finish();
    }
}
