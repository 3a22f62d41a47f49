/*
 * Abstract data-binding base holding one final RecyclerView reference, set by a subclass
 * constructor that also passes the local field count through to ViewDataBinding.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SentenceViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public SentenceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
