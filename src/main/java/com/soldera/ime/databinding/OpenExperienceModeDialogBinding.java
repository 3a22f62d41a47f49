/*
 * Abstract binding base for a dialog layout. It holds three LinearLayouts, a CustomToolbar and a
 * footer KzTextView in final fields, plus a bindable OpenExperienceModeDialog.Ui in mUi. A
 * subclass resolves the views and passes them through the constructor once. The subclass also
 * implements setUi, which decides how the Ui state is applied.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.app.privacy.OpenExperienceModeDialog;
import com.soldera.widgets.CustomToolbar;
import com.soldera.widgets.KzTextView;

public abstract class OpenExperienceModeDialogBinding extends ViewDataBinding {
  /**
   * The bindable variable; it stays null until setUi is called with a value.
   */
  @Bindable
  public OpenExperienceModeDialog.Ui mUi;

  @NonNull
  public final LinearLayout basicModeContainer;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final KzTextView tvFooter;

  /**
   * Callers pass views in this parameter order, not in the field order.
   */
  public OpenExperienceModeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout modeLayout, LinearLayout basicModeContainer,
      LinearLayout brandLayout, CustomToolbar toolbar, KzTextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeLayout = modeLayout;
    this.basicModeContainer = basicModeContainer;
    this.brandLayout = brandLayout;
    this.toolbar = toolbar;
    this.tvFooter = tvFooter;
  }

  /**
   * Implemented by the subclass; a null Ui is allowed by the annotation.
   */
  public abstract void setUi(@Nullable OpenExperienceModeDialog.Ui ui);
}
