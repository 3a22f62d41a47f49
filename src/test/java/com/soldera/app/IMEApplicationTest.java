/*
 * Checks that the Robolectric-started application stores itself as the static instance and sets
 * its monospace typeface to the platform Typeface.MONOSPACE object.
 */
package com.soldera.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMEApplicationTest {

    @Test
    public void startKeepsItsInstanceUsesTheBundledFontAsMonospace() {
        IMEApplication app = (IMEApplication) RuntimeEnvironment.getApplication();

        assertSame(app, IMEApplication.instance);
        assertNotNull(app.monospaceTypeface);
        // assertSame checks that they are the same object, not merely equal ones.
        assertSame(app.monospaceTypeface, Typeface.MONOSPACE);
    }
}
