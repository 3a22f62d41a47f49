/*
 * Abstract data-binding base that holds five final view references, a ResizeKeyboardView, two
 * ImageViews and two KzTextViews, all handed in by a subclass constructor. The subclass also
 * supplies the local field count, which goes straight to ViewDataBinding.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.keyboard.resize.ResizeKeyboardView;
import com.soldera.widgets.KzTextView;

public abstract class ResizeKeyboardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ResizeKeyboardView keyboardView;

  @NonNull
  public final ImageView slideIcon;

  @NonNull
  public final KzTextView tvDestroy;

  @NonNull
  public final KzTextView tvSave;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * ResizeKeyboardViewBindingImpl passes 0, so nothing is observed.
   */
  public ResizeKeyboardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragIcon, ResizeKeyboardView keyboardView, ImageView slideIcon,
      KzTextView tvDestroy, KzTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragIcon = dragIcon;
    this.keyboardView = keyboardView;
    this.slideIcon = slideIcon;
    this.tvDestroy = tvDestroy;
    this.tvSave = tvSave;
  }
}
