/*
 * Holds the login screen's views and the bound LoginActivity.UI. The constructor takes each view
 * already located in the inflated layout and stores it in a final field. setUi is left to the
 * subclass.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.app.login.LoginActivity;
import com.soldera.widgets.KzEditText;
import com.soldera.widgets.KzTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final KzEditText etCode;

  @NonNull
  public final KzEditText etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final KzTextView kzTextView;

  @NonNull
  public final KzTextView tvPrivacyTitle;

  @NonNull
  public final KzTextView tvQq;

  @Bindable
  public LoginActivity.UI mUi;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, KzEditText etCode, KzEditText etPhoneNumber, ImageView ivClose,
      ImageView ivLogo, KzTextView kzTextView, KzTextView tvPrivacyTitle, KzTextView tvQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.kzTextView = kzTextView;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvQq = tvQq;
  }

  public abstract void setUi(@Nullable LoginActivity.UI ui);
}
