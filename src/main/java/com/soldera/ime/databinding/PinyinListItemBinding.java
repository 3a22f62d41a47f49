/*
 * Exposes a RelativeLayout root through the ViewBinding getRoot contract; rootView is public and
 * non-final, so any holder can reassign it.
 */
package com.soldera.ime.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PinyinListItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
