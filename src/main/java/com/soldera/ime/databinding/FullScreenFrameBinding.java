/*
 * Minimal view binding whose getRoot returns the current value of the public rootView field, a
 * FullScreenView that callers assign directly.
 */
package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldera.ime.keyboard.resize.FullScreenView;

public final class FullScreenFrameBinding implements ViewBinding {
  @NonNull
  public FullScreenView rootView;

  @Override
  @NonNull
  public FullScreenView getRoot() {
    return rootView;
  }
}
