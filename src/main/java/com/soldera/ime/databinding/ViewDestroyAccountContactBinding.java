/*
 * Base binding that keeps the layout's cancel, confirm and exit buttons as final fields.
 * ViewDestroyAccountContactBindingImpl looks the views up and passes them to the constructor, and
 * they never change after that.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDestroyAccountContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.Button exitButton;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the
   * implementation passes 0.
   */
  public ViewDestroyAccountContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      android.widget.Button confirmButton,
      android.widget.Button exitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.exitButton = exitButton;
  }
}
