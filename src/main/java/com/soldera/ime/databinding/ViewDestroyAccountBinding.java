/*
 * Holds final references to an account removal panel's CheckBox, close ImageView, KzTextView link
 * text and submit Button. A subclass casts them out of the mapped layout and passes them in once.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDestroyAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final com.soldera.widgets.KzTextView privacyText;

  @NonNull
  public final android.widget.Button submitButton;

  /**
   * Each parameter has a distinct type, so a misplaced argument is a compile error rather than a
   * wrong binding.
   */
  public ViewDestroyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.ImageView closeImage,
      com.soldera.widgets.KzTextView privacyText,
      android.widget.Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.closeImage = closeImage;
    this.privacyText = privacyText;
    this.submitButton = submitButton;
  }
}
