/*
 * Abstract binding base for a toolbar header. It holds the header's views in final fields and
 * holds a bindable CustomToolbar.UI in mUi. A subclass resolves the eight views and passes them
 * through the constructor. The subclass also implements setUi, which decides how UI state reaches
 * those views. The fields cover two icons, three KzTextViews, a bottom container, a divider view
 * and a Toolbar.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.widgets.CustomToolbar;
import com.soldera.widgets.KzTextView;

public abstract class IncludeHeaderNormalBinding extends ViewDataBinding {
  /**
   * The bindable variable the subclass reads when it recomputes colours, visibility and
   * backgrounds.
   */
  @Bindable
  public CustomToolbar.UI mUi;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KzTextView leftText;

  @NonNull
  public final KzTextView titleText;

  @NonNull
  public final KzTextView rightText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Parameters arrive in this order rather than the field order; the subclass passes binding slots
   * 5, 4, 7, 2, 1, 8, 9 and 6 in that sequence.
   */
  public IncludeHeaderNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, KzTextView leftText, ImageView rightIcon, KzTextView rightText,
      LinearLayout bottomContainer, View divider, Toolbar toolbar, KzTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.bottomContainer = bottomContainer;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass, which also registers the UI object so its property changes mark
   * the header dirty.
   */
  public abstract void setUi(@Nullable CustomToolbar.UI ui);
}
