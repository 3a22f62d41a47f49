/*
 * Exposes a QuickTranslatorView as the root through the ViewBinding getRoot contract; getRoot
 * returns the public, non-final rootView field, which any holder can reassign.
 */
package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldera.ime.latin.quicktranslation.QuickTranslatorView;

public final class QuickTranslatorViewBinding implements ViewBinding {
  @NonNull
  public QuickTranslatorView rootView;

  @Override
  @NonNull
  public QuickTranslatorView getRoot() {
    return rootView;
  }

}
