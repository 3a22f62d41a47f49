package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldera.ime.keyboard.selectkeyboard.SelectKeyboardButton;

/**
 * Exposes a SelectKeyboardButton as the root through the ViewBinding getRoot contract; rootView is
 * public and non-final, so any holder can reassign it.
 */
public final class SelectKeyboardButtonBinding implements ViewBinding {
  @NonNull
  public SelectKeyboardButton rootView;

  @Override
  @NonNull
  public SelectKeyboardButton getRoot() {
    return rootView;
  }

}
