/*
 * Exposes a LinearLayout root through the ViewBinding getRoot contract; rootView is public and
 * non-final, so any holder can reassign it.
 */
package com.soldera.ime.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PermissionViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
