/*
 * Hosts an update check: after creation it waits 100 ms on a Handler, then runs an UpdateDialog
 * check using the current language type.
 */
package com.soldera.app.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.LanguageUtil;
import unnamed.UpdateDialog;

public class AppUpdateActivity extends AppCompatActivity {

    private void checkUpdate() {
        new UpdateDialog(this, false, true, LanguageUtil.getLanguage().type).check();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means no saved state is restored when the
        // activity is recreated.
        super.onCreate(null);

        new Handler().postDelayed(() -> checkUpdate(), 100);
    }
}
