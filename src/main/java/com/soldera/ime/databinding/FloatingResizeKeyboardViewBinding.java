/*
 * Holds final references to the controls of a floating keyboard resize panel: an AppCompatSeekBar,
 * a drag ImageView and two KzTextView actions. A subclass supplies them once after mapping the
 * layout.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FloatingResizeKeyboardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar alphaSeekBar;

  @NonNull
  public final android.widget.ImageView dragIcon;

  @NonNull
  public final com.soldera.widgets.KzTextView tvDestroy;

  @NonNull
  public final com.soldera.widgets.KzTextView tvSave;

  /**
   * The two KzTextView parameters share a type, so swapping tvDestroy and tvSave still compiles;
   * argument position decides which field each view fills.
   */
  public FloatingResizeKeyboardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatSeekBar alphaSeekBar,
      android.widget.ImageView dragIcon,
      com.soldera.widgets.KzTextView tvDestroy,
      com.soldera.widgets.KzTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaSeekBar = alphaSeekBar;
    this.dragIcon = dragIcon;
    this.tvDestroy = tvDestroy;
    this.tvSave = tvSave;
  }
}
