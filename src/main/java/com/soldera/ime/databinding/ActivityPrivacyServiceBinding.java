/*
 * Holds the privacy page's Toolbar and WebView, which a subclass passes in after finding them in
 * the inflated layout. It declares no bindable variable.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyServiceBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final WebView webview;

  public ActivityPrivacyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar myToolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolbar = myToolbar;
    this.webview = webview;
  }
}
