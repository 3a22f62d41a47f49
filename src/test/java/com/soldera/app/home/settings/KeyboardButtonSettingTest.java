/*
 * Drives the key sound settings screen as a user would: it opens the screen through its own start
 * method, finds each row by its label, flips the row's switch or drags the seek bar that follows
 * it, and reads back shared preferences and PrefsManager levels. The first test reopens the screen
 * to see stored values come back onto the controls. The second swaps the static audio service for
 * a recording proxy and restores it in a finally block.
 */
package com.soldera.app.home.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.media.IAudioService;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soldera.TestSupport;
import com.soldera.ime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsManager;
import unnamed.SoundPlayer;

/** Each switch and seek bar of the key sound screen writes the setting its row is labelled with; each listed sound plays. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardButtonSettingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The row holding the label. */
    private static ViewGroup row(Activity activity, int label) {
        // Uses the first view whose text contains the label, so a longer text holding the same
        // words earlier in the tree would be taken instead; no match throws from get(0).
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        return (ViewGroup) found.get(0).getParent();
    }

    private static SwitchCompat switchOf(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwitchCompat) return (SwitchCompat) row.getChildAt(i);
        }
        throw new AssertionError("no switch");
    }

    /** The seek bar right under the row. */
    private static SeekBar barUnder(ViewGroup row) {
        // Relies on layout order: the seek bar must be the row's next sibling in the same parent,
        // or the cast fails.
        ViewGroup parent = (ViewGroup) row.getParent();
        return (SeekBar) parent.getChildAt(parent.indexOfChild(row) + 1);
    }

    /** The user drags the bar to its right end. */
    private static void dragToEnd(SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // The move ends at width - 1, the last pixel inside the bar, so the progress reaches its
        // maximum; idling afterwards runs whatever the change listener posted before the levels
        // are read.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() - 1, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the keyboard's settings panel opens it. */
    private Activity open() {
        // The popped intent builds the activity with the extras and flags the start method set;
        // each call gives a new instance that reads the stored settings anew.
        KeyboardButtonSettingActivity.startNewTask(app);
        return Robolectric.buildActivity(KeyboardButtonSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
    }

    private boolean pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
    }

    @Test
    public void switchesAndBarsWriteTheirRowsSettings() {
        TestSupport.enableKeyboard();
        PrefsManager.setAgreed(true);
        Activity screen = open();

        ViewGroup sound = row(screen, R.string.key_sound);
        ViewGroup volume = row(screen, R.string.key_volume);
        // The speed row is found by its key_vibration label but writes key_speed_enabled.
        ViewGroup speed = row(screen, R.string.key_vibration);
        // All off at first: the bars are locked.
        assertFalse(barUnder(volume).isEnabled());
        assertFalse(barUnder(speed).isEnabled());

        switchOf(sound).performClick();
        // Idling lets the switch's listener write its setting before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pref("key_sound_enabled"));
        assertFalse(pref("key_volume_enabled") || pref("key_speed_enabled"));

        switchOf(volume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pref("key_volume_enabled"));
        assertFalse(pref("key_speed_enabled"));
        // Only the bar under an enabled switch unlocks.
        assertTrue(barUnder(volume).isEnabled());
        assertFalse(barUnder(speed).isEnabled());
        dragToEnd(barUnder(volume));
        // A full drag stores volume level 100 while speed stays at 1.0, since each bar writes only
        // its own setting.
        assertEquals(100, PrefsManager.getVolumeLevel());
        assertEquals(1.0f, PrefsManager.getSpeedLevel(), 0f);

        switchOf(speed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pref("key_speed_enabled"));
        dragToEnd(barUnder(speed));
        assertEquals(2.0f, PrefsManager.getSpeedLevel(), 0f);
        assertEquals(100, PrefsManager.getVolumeLevel());

        // Reopened, the screen shows what was stored.
        Activity again = open();
        assertTrue(switchOf(row(again, R.string.key_sound)).isChecked());
        assertTrue(switchOf(row(again, R.string.key_volume)).isChecked());
        // The bars show levels on their own scale: stored volume 100 comes back as progress 10,
        // and speed 2.0 as progress 20.
        assertEquals(10, barUnder(row(again, R.string.key_volume)).getProgress());
        assertEquals(20, barUnder(row(again, R.string.key_vibration)).getProgress());
    }

    @Test
    public void soundListOffersTheShippedSoundsAndEachPreviewPlays() {
        TestSupport.enableKeyboard();
        PrefsManager.setAgreed(true);
        // A fresh player (a static), and the system's audio service seen through a recorder.
        ReflectionHelpers.setStaticField(SoundPlayer.class, "instance", null);
        IAudioService system = ReflectionHelpers.callStaticMethod(AudioManager.class, "getService");
        List<Integer> systemSounds = new ArrayList<>();
        // The proxy records the first argument of each playSoundEffectVolume call and forwards
        // every call to the real service, so sounds still reach the system.
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", Proxy.newProxyInstance(
                IAudioService.class.getClassLoader(), new Class<?>[]{IAudioService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("playSoundEffectVolume")) systemSounds.add((Integer) args[0]);
                    return method.invoke(system, args);
                }));
        try {
            RecyclerView list = ((KeyboardButtonSettingActivity) open()).binding.recyclerView;
            String[] titles = {"默认", "click", "tap", "thud"};
            for (int i = 0; i < titles.length; i++) {
                // This returns null for a row that is not laid out, so all four rows must be on
                // screen, in the order titles lists them.
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                if (i == 0) {
                    // The default sound is the system key click.
                    assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD), systemSounds);
                } else {
                    // A shipped sound plays once its file is loaded.
                    SoundPool pool = ReflectionHelpers.getField(SoundPlayer.getInstance(app), "soundPool");
                    // The clicked row stores its sound path in PrefsManager; the file is that path
                    // under the cache directory.
                    String file = new File(app.getCacheDir(), PrefsManager.getKeySoundPath()).getPath();
                    shadowOf(pool).notifyPathLoaded(file, true);
                    assertTrue(shadowOf(pool).wasPathPlayed(file));
                }
            }
            // Equal counts mean the list holds nothing beyond the four rows checked.
            assertEquals(titles.length, list.getAdapter().getItemCount());
        } finally {
            // Restoring here keeps the proxy out of later tests even when an assert above fails.
            ReflectionHelpers.setStaticField(AudioManager.class, "sService", system);
        }
    }
}
