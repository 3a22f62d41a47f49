/*
 * Holds the skin list screen's Toolbar and RecyclerView, which a subclass passes in after locating
 * them in the inflated layout. It declares no bindable variable.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMySkinBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView skinRecyclerView;

  public ActivityMySkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar myToolbar, RecyclerView skinRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolbar = myToolbar;
    this.skinRecyclerView = skinRecyclerView;
  }
}
