/*
 * Starts the test server, enables the keyboard and stores consent, then opens the home screen's
 * settings tab. There it finds the version line by text formatted from the installed versionName.
 * Tapping it must start the update activity. Built from that intent, the update activity shows a
 * dialog holding the offered version and its notes. The server is stopped after each test.
 */
package com.soldera.app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soldera.TestSupport;
import com.soldera.app.home.HomeActivity;
import com.soldera.ime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The update check from the settings tab's version line, against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so "2.0.5"
     * inside a longer label is found.
     */
    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void versionLineOffersTheNewerVersion() throws Exception {
        TestSupport.startServer();
        TestSupport.enableKeyboard();
        TestSupport.agreeToPrivacy();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tab_setting).performClick();
        // The tab switch posts its work, so the looper is drained before the version line is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();

        // The tab shows the version the app is installed as, and a tap on it checks for an update.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        ArrayList<View> versionLine = find(home.getWindow().getDecorView(), app.getString(R.string.app_version_text, version));
        // Exactly one match, so the tap lands on the version line and not on another label with
        // the same text.
        assertEquals(1, versionLine.size());
        versionLine.get(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), started.getComponent().getClassName());

        // The stand-in offers 2.0.5 with its notes.
        Robolectric.buildActivity(AppUpdateActivity.class, started).setup();
        // The offer follows a server round trip, so the test waits for a showing dialog; the null
        // check comes first since no dialog may exist yet.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertFalse(find(offer.getWindow().getDecorView(), "2.0.5").isEmpty());
        assertFalse(find(offer.getWindow().getDecorView(), "修复了一些问题").isEmpty());
    }
}
