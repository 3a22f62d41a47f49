/*
 * Exposes a single RadioButton as the root through the ViewBinding getRoot contract; rootView is
 * public and non-final, so any holder can reassign it.
 */
package com.soldera.ime.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioButtonPreferenceWidgetBinding implements ViewBinding {
  @NonNull
  public RadioButton rootView;

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

}
