/*
 * Abstract binding for the emoji management screen with final, non-null references to its delete
 * button, list and toolbar; a subclass looks them up and hands them to the constructor, which
 * initialises the parent first.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmojiManageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button deleteBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public ActivityEmojiManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button deleteBtn,
      androidx.recyclerview.widget.RecyclerView rvContent,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }
}
