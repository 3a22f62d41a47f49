/*
 * Binding base with no child views; it only forwards the component, root and field count to
 * ViewDataBinding.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SkinSwitchSuccessDialogBinding extends ViewDataBinding {
  public SkinSwitchSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
