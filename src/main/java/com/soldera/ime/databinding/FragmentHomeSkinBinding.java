/*
 * Holds final references to the eight views of a skin home page: three LinearLayouts, a
 * CustomToolbar, a SmartRefreshLayout wrapping a RecyclerView, and two Buttons. A subclass casts
 * them from the mapped layout and passes them in once. Nothing here reads or changes them.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeSkinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.LinearLayout llCategory;

  @NonNull
  public final android.widget.LinearLayout llDownload;

  @NonNull
  public final com.soldera.widgets.CustomToolbar toolbar;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button categoryButton;

  @NonNull
  public final android.widget.Button mySkinButton;

  /**
   * Parameters repeat types: three LinearLayouts and two Buttons. A caller that swaps linearLayout
   * with llCategory, or categoryButton with mySkinButton, still compiles, so each argument's
   * position alone decides which field it fills.
   */
  public FragmentHomeSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayout,
      android.widget.LinearLayout llCategory,
      android.widget.LinearLayout llDownload,
      com.soldera.widgets.CustomToolbar toolbar,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.Button categoryButton,
      android.widget.Button mySkinButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.llCategory = llCategory;
    this.llDownload = llDownload;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.categoryButton = categoryButton;
    this.mySkinButton = mySkinButton;
  }
}
