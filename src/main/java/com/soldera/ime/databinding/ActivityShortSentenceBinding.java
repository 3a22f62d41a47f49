/*
 * Holds the four view fields of the short sentence screen. The constructor sets them once, from
 * views the subclass has cast out of its mapped slots. No data variables are declared.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShortSentenceBinding extends ViewDataBinding {
  @NonNull
  public final com.soldera.widgets.KzTextView searchText;

  @NonNull
  public final android.widget.LinearLayout addButtonLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameter order differs from slot order: the subclass passes slot 4, then slots 3, 1 and 2.
   */
  public ActivityShortSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.soldera.widgets.KzTextView searchText, android.widget.LinearLayout addButtonLayout,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
    this.addButtonLayout = addButtonLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
