/*
 * Drives the setup screen through Robolectric. With no input method enabled, the first box is
 * ticked. Enabling this keyboard's InputMethodInfo on the shadow InputMethodManager and resuming
 * moves the tick to the second box. Writing the keyboard as the default input method makes the
 * next resume start the home screen and finish setup. Home, built from that intent, shows a
 * consent dialog whose agree button is found by its text. The second test builds home with nothing
 * set up and expects to be sent back to setup. await pumps the main looper in 20 ms steps until a
 * condition holds.
 */
package com.soldera.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.soldera.app.home.HomeActivity;
import com.soldera.ime.R;
import com.soldera.ime.latin.LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stepOneThenStepTwoThenHomeWhichAsksForConsent() {
        // setup() runs create, start and resume, so the screen has read the input method state
        // once before the first await.
        ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup();
        // The first start applies the app language, which recreates the screen: always read the
        // controller's current one.
        await(() -> controller.get().binding.checkBoxOne.isChecked());
        assertFalse(controller.get().binding.checkBoxTwo.isChecked());

        // The user turns the keyboard on in system settings and comes back.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), LatinIME.class.getName(), "Soldera", null);
        // Only the enabled list is set here, not the default input method, so the second step is
        // expected to be current but not done.
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // The pause and resume pair is how the test makes the screen read the input method state
        // again; nothing else triggers it here.
        controller.pause().resume();
        await(() -> controller.get().binding.checkBoxTwo.isChecked());
        assertFalse(controller.get().binding.checkBoxOne.isChecked());
        // Enabling alone must not navigate: no activity has been started yet.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The user picks it as the current keyboard.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        controller.pause().resume();
        // Read right after resume without pumping the looper, so home must be started during the
        // resume itself.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());

        // Home asks for the privacy consent; agreeing stores it and home stays.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Either agree string is accepted; findText returns the first shown TextView whose text
        // matches any of them.
        View agree = findText(consent.getWindow().getDecorView(),
                app.getString(R.string.agree_zh), app.getString(R.string.agree_kz));
        assertNotNull(agree);
        agree.performClick();
        // The dialog may hide from a posted step, so the looper is pumped until it does.
        await(() -> !consent.isShowing());
        assertTrue(PermissionUtils.hasAgreedPrivacy());
        assertFalse(home.isFinishing());
        assertNotNull(home.findViewById(R.id.bottom_nav));
    }

    @Test
    public void aScreenOpenedBeforeSetupGoesBackToSetup() {
        // Nothing is enabled or selected in this test, so home finds setup unfinished.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    private static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, while idleFor advances the looper clock by 20 ms per
        // pass, so delayed messages run well before 5 s of real time pass.
        long deadline = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more so a condition that turned true on the last pass still passes;
        // otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static View findText(View view, String... texts) {
        // Only shown TextViews count; contentEquals compares the label's CharSequence as text even
        // if it is spanned.
        if (view instanceof TextView && view.isShown()) {
            for (String text : texts) {
                if (text.contentEquals(((TextView) view).getText())) {
                    return view;
                }
            }
        }
        // Depth-first in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
