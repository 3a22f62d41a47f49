package com.soldera.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldera.app.fuzzyword.FuzzyWordSettingActivity;
import com.soldera.app.home.HomeActivity;
import com.soldera.ime.databinding.ActivityFuzzyWordBinding;
import com.soldera.ime.latin.LatinIME;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** Roots that bind themselves in onFinishInflate; the keyboard inflates them plainly. */
    private static final Set<String> SELF_BOUND = new HashSet<>(Arrays.asList(
            "clipboard_and_sentence_view", "floating_resize_keyboard_view", "resize_keyboard_view"));

    @Test
    public void everyMappedLayoutInflatesAndBindsToItsImplThroughTheMapper() {
        // activity_home's nav host puts BaseFragments in, which need a BaseActivity host.
        HomeActivity context = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Resources res = context.getResources();
        LayoutInflater inflater = context.getLayoutInflater();
        LayoutInflater keyboardInflater = null;
        List<String> failures = new ArrayList<>();
        int n = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size();
        for (int i = 0; i < n; i++) {
            int layoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            String name = res.getResourceEntryName(layoutId);
            String expected = "com.soldera.ime.databinding." + camel(name) + "BindingImpl";
            try {
                ViewGroup parent = new FrameLayout(context);
                ViewDataBinding binding;
                if (SELF_BOUND.contains(name)) {
                    if (keyboardInflater == null) {
                        // These views are shown over a started keyboard and read its views as they inflate.
                        // Robolectric's default list of enabled input methods cannot be sorted, as the framework does.
                        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .setEnabledInputMethodInfoList(new ArrayList<>());
                        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
                        ime.setInputView(ime.onCreateInputView());
                        ime.onStartInputView(new EditorInfo(), false);
                        keyboardInflater = LayoutInflater.from(ime);
                    }
                    binding = DataBindingUtil.getBinding(keyboardInflater.inflate(layoutId, null));
                } else {
                    binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                }
                if (binding == null || !binding.getClass().getName().equals(expected)) {
                    failures.add(name + ": got " + (binding == null ? null : binding.getClass().getName()));
                    continue;
                }
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                binding.executePendingBindings();
            } catch (Throwable t) {
                t.printStackTrace();
                failures.add(name + ": " + t + (t.getCause() != null ? " <- " + t.getCause() : ""));
            }
        }
        assertEquals(40, n);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void fuzzyWordScreenTurnsItsSwitchesOnAndOffThroughTheBoundUi() {
        FuzzyWordSettingActivity activity = Robolectric.buildActivity(FuzzyWordSettingActivity.class).setup().get();
        ActivityFuzzyWordBinding binding = activity.binding;
        SwitchCompat[] rows = {binding.checkZhZ, binding.checkZhJ, binding.checkSC, binding.checkQCh,
                binding.checkShS, binding.checkChC, binding.checkKG, binding.checkFH, binding.checkNL,
                binding.checkLR, binding.checkAngAn, binding.checkEngEn, binding.checkIngIn,
                binding.checkIangIan, binding.checkUangUan, binding.checkAnAi, binding.checkUnOng};
        // Fuzzy input starts off, and the screen disables its rows through ui.enabled.
        binding.executePendingBindings();
        for (SwitchCompat s : rows) {
            assertFalse(s.isEnabled());
        }
        assertEquals(activity.getColor(R.color.font_grey2), binding.textZhZ.getCurrentTextColor());

        // The master switch turns it on.
        binding.checkFuzzy.performClick();
        binding.executePendingBindings();
        for (SwitchCompat s : rows) {
            assertTrue(s.isEnabled());
        }
        assertEquals(activity.getColor(R.color.fontBlack), binding.textUnOng.getCurrentTextColor());
    }

    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
