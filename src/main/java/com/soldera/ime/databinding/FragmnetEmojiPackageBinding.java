/*
 * Abstract binding base that holds a SmartRefreshLayout and a RecyclerView for one layout. A
 * subclass constructor passes both views in already resolved, and they are stored once in final
 * fields.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmnetEmojiPackageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The refreshLayout-then-contentList order matches the subclass passing bindings[1] and then
   * bindings[2].
   */
  public FragmnetEmojiPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView contentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.contentList = contentList;
  }
}
