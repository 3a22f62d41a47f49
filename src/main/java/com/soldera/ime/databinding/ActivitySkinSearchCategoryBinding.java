/*
 * Holds the skin search category screen's toolbar, SmartRefreshLayout and RecyclerView as fields.
 * The constructor assigns them once from views passed in by a subclass. No data variables are
 * declared.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySkinSearchCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each view is stored exactly as passed, with no null check. _localFieldCount is handed to the
   * base class.
   */
  public ActivitySkinSearchCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
