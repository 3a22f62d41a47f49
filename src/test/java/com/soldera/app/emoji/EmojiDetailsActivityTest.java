/*
 * Opens the emoji details screen for package 2 and waits for its details to arrive from the stub
 * server. It then checks the description text and image list. Last, it taps download while signed
 * out and expects a login launch, with the button left as before.
 */
package com.soldera.app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.soldera.TestSupport;
import com.soldera.app.login.LoginActivity;
import com.soldera.ime.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The emoji package details screen as a package row opens it: the package's details and images,
 * and a priced package's download button sending a signed-out user to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets fresh stub servers, an enabled current keyboard and stored consent.
        TestSupport.startServer();
        TestSupport.enableKeyboard();
        TestSupport.agreeToPrivacy();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void showsPackageDetailsAndPricedDownloadAsksSignIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Going through start() gives the screen the same intent extras a package row would send.
        EmojiDetailsActivity.start(host, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        EmojiDetailsActivity details = Robolectric.buildActivity(EmojiDetailsActivity.class, intent).setup().visible().get();
        // Polls the main looper for up to 10 s until the loaded details are set.
        TestSupport.await(() -> details.emojiDetails != null);

        assertEquals("Two blue placeholder faces.", details.header.descText.getText().toString());
        assertEquals(2, details.adapter.getData().size());
        // Only the suffix is checked because the stub server listens on a random port, so the full
        // URL differs on each run.
        assertTrue(details.adapter.getData().get(1).endsWith("files/emoji/pack2_2.png"));

        details.header.downloadText.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The redirect to sign in leaves the button's label unchanged and the button still
        // enabled.
        assertEquals(details.getString(R.string.download_emoji_package), details.header.downloadText.getText().toString());
        assertTrue(details.header.downloadText.isEnabled());
    }
}
