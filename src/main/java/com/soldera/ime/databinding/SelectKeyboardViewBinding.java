package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldera.ime.keyboard.selectkeyboard.SelectKeyboardView;

/**
 * Exposes a SelectKeyboardView as the root through the ViewBinding getRoot contract; rootView is
 * public and non-final, so any holder can reassign it.
 */
public final class SelectKeyboardViewBinding implements ViewBinding {
  @NonNull
  public SelectKeyboardView rootView;

  @Override
  @NonNull
  public SelectKeyboardView getRoot() {
    return rootView;
  }

}
