/*
 * Holds final references to a settings screen's two SwitchCompat views and its Toolbar. A subclass
 * casts them out of its mapped view array and passes them in once at construction.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpeechRecognizerSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchKz;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchZh;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public ActivitySpeechRecognizerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat switchKz,
      androidx.appcompat.widget.SwitchCompat switchZh,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchKz = switchKz;
    this.switchZh = switchZh;
    this.toolbar = toolbar;
  }
}
