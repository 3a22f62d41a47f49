/*
 * Minimal view binding whose getRoot returns the public rootView field, an InputView that callers
 * assign directly.
 */
package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldera.ime.latin.InputView;

public final class InputViewBinding implements ViewBinding {
  @NonNull
  public InputView rootView;

  @Override
  @NonNull
  public InputView getRoot() {
    return rootView;
  }
}
