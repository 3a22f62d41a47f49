/*
 * Base preference activity whose screen content comes from a shared settings helper. onCreate
 * builds an empty screen and binds it to the helper, and each onResume asks the helper to refresh.
 */
package com.soldera.inputmethodcommon;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import unnamed.SettingsHelper;

public abstract class InputMethodSettingsActivity extends PreferenceActivity {

  public final SettingsHelper settingsHelper = new SettingsHelper();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The screen must be set before bind, because bind receives it through getPreferenceScreen.
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(this));
    settingsHelper.bind(this, getPreferenceScreen());
  }

  @Override
  public void onResume() {
    super.onResume();
    settingsHelper.refresh();
  }
}
