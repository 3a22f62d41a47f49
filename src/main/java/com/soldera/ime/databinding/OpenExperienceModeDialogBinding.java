package com.soldera.ime.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.app.privacy.OpenExperienceModeDialog$Ui;
import com.soldera.widgets.CustomToolbar;
import com.soldera.widgets.KzTextView;

/**
 * Holds the dialog views and the ui variable, which is set through setUi.
 */
public abstract class OpenExperienceModeDialogBinding extends ViewDataBinding {
  @Bindable
  public OpenExperienceModeDialog$Ui mUi;

  @NonNull
  public final KzTextView actionText;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * The looseRadio argument is stored in modeLayout. Callers pass views in this parameter order,
   * not in the field order.
   */
  public OpenExperienceModeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clearLayout, LinearLayout looseRadio,
      LinearLayout infoLayout, CustomToolbar toolbar, KzTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearLayout = clearLayout;
    this.modeLayout = looseRadio;
    this.infoLayout = infoLayout;
    this.toolbar = toolbar;
    this.actionText = actionText;
  }

  public abstract void setUi(@Nullable OpenExperienceModeDialog$Ui ui);
}
