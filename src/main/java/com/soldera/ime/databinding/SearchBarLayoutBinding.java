package com.soldera.ime.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a FrameLayout root through the ViewBinding getRoot contract; rootView is public and
 * non-final, so any holder can reassign it.
 */
public final class SearchBarLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
