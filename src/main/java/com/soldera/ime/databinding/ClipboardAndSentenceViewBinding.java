/*
 * Holds final references to the ten child views of a clipboard and sentence panel: a header with
 * back, clear, list and add buttons, a TabLayout over a ViewPager, and a clear-confirmation row
 * with confirm and cancel texts. A subclass maps these views from the inflated layout and passes
 * them in once. No listener or data is set here.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ClipboardAndSentenceViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addSentenceButton;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.soldera.widgets.KzTextView cancelClearButton;

  @NonNull
  public final android.widget.ImageView clearButton;

  @NonNull
  public final android.widget.LinearLayout clearConfirmLayout;

  @NonNull
  public final com.soldera.widgets.KzTextView confirmClearButton;

  @NonNull
  public final android.widget.RelativeLayout headerLayout;

  @NonNull
  public final android.widget.ImageView sentenceListButton;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Parameters follow field-name order, not layout order, and several share a type. The four
   * ImageView slots and the two KzTextView slots can be swapped by a caller without any compile
   * error, so the position of each argument must match the field it fills.
   */
  public ClipboardAndSentenceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addSentenceButton,
      android.widget.ImageView backButton,
      com.soldera.widgets.KzTextView cancelClearButton,
      android.widget.ImageView clearButton,
      android.widget.LinearLayout clearConfirmLayout,
      com.soldera.widgets.KzTextView confirmClearButton,
      android.widget.RelativeLayout headerLayout,
      android.widget.ImageView sentenceListButton,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSentenceButton = addSentenceButton;
    this.backButton = backButton;
    this.cancelClearButton = cancelClearButton;
    this.clearButton = clearButton;
    this.clearConfirmLayout = clearConfirmLayout;
    this.confirmClearButton = confirmClearButton;
    this.headerLayout = headerLayout;
    this.sentenceListButton = sentenceListButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
