/*
 * Base binding for the emoji details header: a cover ImageView and three KzTextView fields (title,
 * description, download) kept final. ViewEmojiDetailsHeaderBindingImpl sets them once from the
 * views it finds.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmojiDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final com.soldera.widgets.KzTextView descText;

  @NonNull
  public final com.soldera.widgets.KzTextView downloadText;

  @NonNull
  public final com.soldera.widgets.KzTextView titleText;

  /**
   * The views arrive in alphabetical field order, not in layout order, so the implementation
   * reorders its slots to match.
   */
  public ViewEmojiDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView coverImage,
      com.soldera.widgets.KzTextView descText,
      com.soldera.widgets.KzTextView downloadText,
      com.soldera.widgets.KzTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.descText = descText;
    this.downloadText = downloadText;
    this.titleText = titleText;
  }
}
