/*
 * Opens home with the keyboard enabled but no consent stored, then drives the consent dialog that
 * appears over it, either tapping options by their text or pressing back to decline. It checks
 * what PermissionUtils and PrefsManager store and whether home closes. The last test needs no
 * screen: it calls VipHelper.saveSpeechCount under three consent states and checks when the device
 * id is written to preferences.
 */
package com.soldera.app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.soldera.TestSupport;
import com.soldera.app.home.HomeActivity;
import com.soldera.ime.R;
import com.soldera.utlis.VipHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.PermissionUtils;
import unnamed.PreferenceUtils;
import unnamed.PrefsManager;

/** The consent dialog over home: the picked mode is stored, declining closes home; the device id waits for full consent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Home as the user reaches it after setup, with the consent dialog over it. */
    private HomeActivity openHome() {
        TestSupport.enableKeyboard();
        // visible() attaches the window so the dialog can show and ShadowDialog.getLatestDialog
        // can return it.
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /** The user taps the shown view with this text (or, for a plain label, the row holding it). */
    private static void tap(Dialog dialog, int text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, dialog.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Only the first view whose text contains the string is used; a plain label has no click
        // listener, so its parent row takes the click.
        View view = found.get(0);
        (view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void basicModePickedAtFirstConsentIsStoredAsBasic() {
        HomeActivity home = openHome();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The mode is tapped before agree, so the choice is in place when consent is stored.
        tap(consent, R.string.experience_basic_mode_title_zh);
        tap(consent, R.string.agree_zh);

        assertFalse(consent.isShowing());
        assertTrue(PermissionUtils.hasAgreedPrivacy());
        assertEquals(PermissionUtils.Basic, PrefsManager.getPrivacyMode());
        assertFalse(home.isFinishing());
    }

    @Test
    public void decliningClosesHomeWithoutConsent() {
        HomeActivity home = openHome();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Both key events are sent because a dialog treats back as pressed on the key-up that
        // follows a tracked key-down.
        consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(consent.isShowing());
        assertTrue(home.isFinishing());
        assertFalse(PermissionUtils.hasAgreedPrivacy());
    }

    @Test
    public void deviceIdIsReadOnlyWithConsentInFullMode() {
        // A finished voice input counts towards the quota under the device id (SpeechHistory.save).
        new VipHelper().saveSpeechCount();
        // With no consent the save must not read the device id.
        assertFalse(PreferenceUtils.getPreferences().contains("device_oaid"));

        PrefsManager.setAgreed(true);
        PrefsManager.setPrivacyMode(PermissionUtils.Basic);
        new VipHelper().saveSpeechCount();
        // Consent in basic mode still keeps it out; only full mode below stores it.
        assertFalse(PreferenceUtils.getPreferences().contains("device_oaid"));

        PrefsManager.setPrivacyMode(PermissionUtils.Full);
        new VipHelper().saveSpeechCount();
        assertTrue(PreferenceUtils.getPreferences().contains("device_oaid"));
    }
}
