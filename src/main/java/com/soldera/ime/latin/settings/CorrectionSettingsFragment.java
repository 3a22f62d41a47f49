package com.soldera.ime.latin.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.soldera.ime.R;

/**
 * The correction settings: the auto-correction switch, stored under the same preference as the
 * switch on the home settings tab (PrefsManager.isSwitchEnabled).
 */
public final class CorrectionSettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.auto_correct);
        final PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        final SwitchPreference autoCorrection = new SwitchPreference(getActivity());
        autoCorrection.setKey("switch_enabled");
        autoCorrection.setTitle(R.string.auto_correct_switch);
        autoCorrection.setDefaultValue(true);
        screen.addPreference(autoCorrection);
        setPreferenceScreen(screen);
    }
}
