/*
 * Holds the search screen's Toolbar, SmartRefreshLayout and RecyclerView rvList. A subclass passes
 * these to the constructor together with the binding component, the root view and its observable
 * slot count.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar myToolbar, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolbar = myToolbar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }
}
