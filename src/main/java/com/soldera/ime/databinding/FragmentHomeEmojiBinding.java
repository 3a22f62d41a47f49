/*
 * Holds final references to an emoji page's ViewPager2, TabLayout and CustomToolbar, handed in
 * once by a subclass that maps the layout.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeEmojiBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 emojiPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.soldera.widgets.CustomToolbar toolbar;

  /**
   * Each parameter has its own type, so an argument in the wrong place fails to compile instead of
   * filling the wrong field.
   */
  public FragmentHomeEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 emojiPager,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.soldera.widgets.CustomToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiPager = emojiPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
