/*
 * Holds the download record screen's toolbar, SmartRefreshLayout and RecyclerView. The constructor
 * sets them once, from views the subclass casts out of its mapped slots. The class declares no
 * data variables.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySkinDownloadRecordBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views are stored as passed. _localFieldCount goes to the base class, and the subclass
   * passes 0.
   */
  public ActivitySkinDownloadRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
