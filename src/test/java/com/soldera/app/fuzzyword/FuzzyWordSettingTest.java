/*
 * Checks that the fuzzy pinyin master switch and the pair switches write to PrefsManager. Each
 * open() builds a new screen from the stored values, so a reopen tests what was restored. Pair
 * switches follow the master's enabled state but keep their own stored value. A second test hides
 * the pair section under the Kazakh language.
 */
package com.soldera.app.fuzzyword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.soldera.TestSupport;
import com.soldera.ime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.LanguageUtil;
import unnamed.PrefsManager;

/** The fuzzy pinyin master switch and a pair switch are stored and come back on reopening. */
@RunWith(RobolectricTestRunner.class)
public class FuzzyWordSettingTest {

    /**
     * Used to read the string resources that label the master switch.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new screen instance, so state comes only from the stored preferences.
     */
    private FuzzyWordSettingActivity open() {
        // Started from an activity, as the home settings row does.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FuzzyWordSettingActivity.start(host);
        FuzzyWordSettingActivity screen = Robolectric.buildActivity(FuzzyWordSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Runs posted work so the switches show their stored state before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The switch in the row labelled with the text. */
    private CompoundButton switchOf(FuzzyWordSettingActivity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the first match is used and
        // the labels must be unique enough.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ViewGroup row = (ViewGroup) found.get(0).getParent();
        // Assumes the row holds its label at index 0 and its switch at index 1.
        return (CompoundButton) row.getChildAt(1);
    }

    private static void click(View view) {
        // Idling afterwards lets the effects of the click settle before the assertions run.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void masterAndPairSwitchesAreStoredAndRestored() {
        TestSupport.enableKeyboard();
        // Sets only the agreed flag, without the privacy mode that TestSupport.agreeToPrivacy also
        // stores.
        PrefsManager.setAgreed(true);
        FuzzyWordSettingActivity screen = open();
        // With the master switch off by default, the pairs start disabled.
        assertFalse(switchOf(screen, "n = l").isEnabled());

        click(switchOf(screen, app.getString(R.string.fuzzy_word_switch)));
        assertTrue(PrefsManager.isFuzzyWordEnabled());
        assertTrue(switchOf(screen, "n = l").isEnabled());
        click(switchOf(screen, "n = l"));
        assertTrue(PrefsManager.isFuzzyNL());
        assertFalse(PrefsManager.isFuzzyLR());

        // Reopening shows that the master and n = l were saved, while l = r kept its default of
        // off.
        screen = open();
        assertTrue(switchOf(screen, app.getString(R.string.fuzzy_word_switch)).isChecked());
        assertTrue(switchOf(screen, "n = l").isChecked());
        assertFalse(switchOf(screen, "l = r").isChecked());
        assertTrue(PrefsManager.isFuzzyWordEnabled());

        // Master off: stored, the pairs are locked but keep their own setting.
        click(switchOf(screen, app.getString(R.string.fuzzy_word_switch)));
        assertFalse(PrefsManager.isFuzzyWordEnabled());
        assertFalse(switchOf(screen, "n = l").isEnabled());
        assertTrue(PrefsManager.isFuzzyNL());
        // A fresh screen reads the master as off from storage.
        assertFalse(switchOf(open(), app.getString(R.string.fuzzy_word_switch)).isChecked());
    }

    @Test
    public void pairsAreHiddenWithTheKazakhTexts() {
        TestSupport.enableKeyboard();
        PrefsManager.setAgreed(true);
        // The language is set before open(), so the screen is built with the Kazakh texts.
        LanguageUtil.setLanguage(LanguageUtil.Language.KK);
        assertEquals(View.GONE, open().binding.fuzzySettings.getVisibility());
    }
}
