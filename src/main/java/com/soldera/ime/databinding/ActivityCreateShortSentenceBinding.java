/*
 * Abstract binding for the short-sentence screen that keeps final, non-null references to its save
 * button, two edit fields, toolbar and counter; a subclass finds the views and passes them in.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateShortSentenceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSave;

  @NonNull
  public final com.soldera.widgets.KzEditText etContent;

  @NonNull
  public final com.soldera.widgets.KzEditText etKey;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.soldera.widgets.KzTextView tvCount;

  public ActivityCreateShortSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSave,
      com.soldera.widgets.KzEditText etContent,
      com.soldera.widgets.KzEditText etKey,
      androidx.appcompat.widget.Toolbar toolbar,
      com.soldera.widgets.KzTextView tvCount) {
    // The parent is set up before the fields, as Java requires super to run first; the final
    // fields can be assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etContent = etContent;
    this.etKey = etKey;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }
}
