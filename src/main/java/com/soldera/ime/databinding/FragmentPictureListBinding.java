/*
 * Keeps the refresh container and RecyclerView of a picture list as final references, set once by
 * the constructor, which forwards the binding component, the root and the observed-field count to
 * ViewDataBinding.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentPictureListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public FragmentPictureListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
  }

}
