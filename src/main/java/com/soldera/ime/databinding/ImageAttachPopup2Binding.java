/*
 * Minimal view binding whose getRoot returns the public rootView field, a CardView that callers
 * assign directly.
 */
package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ImageAttachPopup2Binding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
