/*
 * Holds final references to the views of the home settings screen plus the bindable HomeSettingUI
 * variable, and declares setHomeSetting for a subclass to implement.
 * FragmentHomeSettingsBindingImpl supplies every view from the array it maps out of the inflated
 * layout. It passes four observed-field slots up to ViewDataBinding and implements setHomeSetting
 * to register observers and schedule a binding pass. The view fields are written once, in the
 * constructor. Only mHomeSetting changes afterwards, and it should be changed through
 * setHomeSetting so the observers and dirty bits stay in step.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentHomeSettingsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once by the constructor, from the array that
   * FragmentHomeSettingsBindingImpl maps out of the inflated layout, so a layout change must keep
   * that array's slots and this argument list in step.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final android.widget.ImageView autoCorrectIcon;
  /**
   * Its checked state follows homeSetting.autoCorrectState and is false while homeSetting or that
   * field is null; a click goes to HomeSettingUI.toggleEnabledSwitch through source id 3.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat autoCorrectSwitch;
  @NonNull
  public final android.widget.ImageView cleanCacheIcon;
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final android.widget.ImageView emojiDownloadIcon;
  @NonNull
  public final android.widget.ImageView feedbackIcon;
  @NonNull
  public final android.widget.ImageView fuzzyWordIcon;
  @NonNull
  public final android.widget.ImageView helpIcon;
  @NonNull
  public final com.soldera.widgets.CircleImageView avatarImage;
  @NonNull
  public final android.widget.ImageView keyboardButtonIcon;
  @NonNull
  public final android.widget.ImageView keyboardFontIcon;
  @NonNull
  public final com.soldera.widgets.CustomToolbar normalToolBar;
  @NonNull
  public final android.widget.ImageView pinyinIcon;
  @NonNull
  public final android.widget.RelativeLayout autoCorrectLayout;
  @NonNull
  public final android.widget.RelativeLayout cleanCacheLayout;
  /**
   * Clicks on this layout go to HomeSettingUI.openEmojiDownloadRecord through source id 8.
   */
  @NonNull
  public final android.widget.RelativeLayout keyboardButtonLayout;
  @NonNull
  public final android.widget.RelativeLayout feedbackLayout;
  /**
   * Clicks go to HomeSettingUI.openFuzzyWordSettings through source id 1.
   */
  @NonNull
  public final android.widget.RelativeLayout fuzzyWordLayout;
  /**
   * Clicks go to HomeSettingUI.contactService through source id 9.
   */
  @NonNull
  public final android.widget.RelativeLayout helpLayout;
  /**
   * Clicks go to HomeSettingUI.openKeyboardSettings through source id 5.
   */
  @NonNull
  public final android.widget.RelativeLayout shareLayout;
  @NonNull
  public final android.widget.RelativeLayout keyboardFontLayout;
  /**
   * Clicks go to HomeSettingUI.shareApp through source id 10.
   */
  @NonNull
  public final android.widget.RelativeLayout fabSettingLayout;
  /**
   * Clicks go to HomeSettingUI.openShortSentence through source id 6.
   */
  @NonNull
  public final android.widget.RelativeLayout shortSentenceLayout;
  /**
   * Clicks go to HomeSettingUI.toggleEnabledSwitch through source id 2, the same method
   * autoCorrectSwitch reaches through source id 3.
   */
  @NonNull
  public final android.widget.RelativeLayout skinDownloadLayout;
  /**
   * Clicks go to HomeSettingUI.openSkinDownloadRecord through source id 7.
   */
  @NonNull
  public final android.widget.RelativeLayout emojiDownloadLayout;
  /**
   * Filled from slot 4 of the mapped array, one of the tagged views; clicks go to
   * HomeSettingUI.switchLanguage through source id 4.
   */
  @NonNull
  public final android.widget.RelativeLayout versionLayout;
  /**
   * Filled from slot 51, which sViewsWithIds assigns to R.id.rl_version; it receives no listener
   * and no bound value.
   */
  @NonNull
  public final android.widget.RelativeLayout languageLayout;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull
  public final android.widget.ImageView shareIcon;
  @NonNull
  public final android.widget.ImageView shortSentenceIcon;
  @NonNull
  public final android.widget.ImageView skinDownloadIcon;
  @NonNull
  public final android.widget.ImageView switchLangIcon;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final com.soldera.widgets.KzTextView autoCorrectText;
  @NonNull
  public final com.soldera.widgets.KzTextView cleanCacheText;
  /**
   * Shown only while homeSetting.loggedIn holds true and GONE otherwise, including when
   * homeSetting is null; clicks go to HomeSettingUI.showDestroyAccountDialog through source id 12.
   */
  @NonNull
  public final com.soldera.widgets.KzTextView fabSettingText;
  @NonNull
  public final com.soldera.widgets.KzTextView shortSentenceTitleText;
  @NonNull
  public final com.soldera.widgets.KzTextView keyboardButtonText;
  @NonNull
  public final com.soldera.widgets.KzTextView keyboardFontText;
  @NonNull
  public final com.soldera.widgets.KzTextView shortSentenceText;
  @NonNull
  public final com.soldera.widgets.KzTextView skinDownloadText;
  @NonNull
  public final com.soldera.widgets.KzTextView emojiDownloadText;
  @NonNull
  public final com.soldera.widgets.KzTextView feedbackText;
  /**
   * Shares fabSettingText's loggedIn-driven visibility; clicks go to
   * HomeSettingUI.showLogoutDialog through source id 13.
   */
  @NonNull
  public final com.soldera.widgets.KzTextView helpText;
  /**
   * Clicks go to HomeSettingUI.openPrivacyPolicy through source id 11.
   */
  @NonNull
  public final com.soldera.widgets.KzTextView shareText;
  @NonNull
  public final com.soldera.widgets.KzTextView versionTitleText;
  @NonNull
  public final com.soldera.widgets.KzTextView versionText;
  @NonNull
  public final com.soldera.widgets.KzTextView languageTitleText;
  /**
   * Shows R.string.lang_kz while homeSetting.chineseLanguage is true, and R.string.lang_zh when it
   * is false or null, for example on the pass after setHomeSetting(null).
   */
  @NonNull
  public final com.soldera.widgets.KzTextView languageText;
  @NonNull
  public final com.soldera.widgets.KzTextView autoCorrectTitleText;
  @NonNull
  public final android.view.View divider;
  /**
   * Both each binding pass and every click read this at the moment they run, so a click while it
   * is null does nothing. Assigning it directly skips the observer registration, the dirty bit and
   * the rebind request that setHomeSetting performs.
   */
  @Bindable
  public com.soldera.app.home.settings.HomeSettingUI mHomeSetting;
  /**
   * The parameter order must match the casts in FragmentHomeSettingsBindingImpl's constructor
   * position by position, since both are plain positional lists checked only by the casts.
   * _localFieldCount sizes the observer slots that updateRegistration uses, and the subclass
   * passes 4.
   */
  public FragmentHomeSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.ImageView autoCorrectIcon, androidx.appcompat.widget.SwitchCompat autoCorrectSwitch,
      android.widget.ImageView cleanCacheIcon,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      android.widget.ImageView emojiDownloadIcon, android.widget.ImageView feedbackIcon,
      android.widget.ImageView fuzzyWordIcon, android.widget.ImageView helpIcon,
      com.soldera.widgets.CircleImageView avatarImage,
      android.widget.ImageView keyboardButtonIcon, android.widget.ImageView keyboardFontIcon,
      com.soldera.widgets.CustomToolbar normalToolBar, android.widget.ImageView pinyinIcon,
      android.widget.RelativeLayout autoCorrectLayout, android.widget.RelativeLayout cleanCacheLayout,
      android.widget.RelativeLayout keyboardButtonLayout, android.widget.RelativeLayout feedbackLayout,
      android.widget.RelativeLayout fuzzyWordLayout, android.widget.RelativeLayout helpLayout,
      android.widget.RelativeLayout shareLayout, android.widget.RelativeLayout keyboardFontLayout,
      android.widget.RelativeLayout fabSettingLayout,
      android.widget.RelativeLayout shortSentenceLayout,
      android.widget.RelativeLayout skinDownloadLayout,
      android.widget.RelativeLayout emojiDownloadLayout,
      android.widget.RelativeLayout versionLayout,
      android.widget.RelativeLayout languageLayout, androidx.core.widget.NestedScrollView scrollView,
      android.widget.ImageView shareIcon, android.widget.ImageView shortSentenceIcon,
      android.widget.ImageView skinDownloadIcon, android.widget.ImageView switchLangIcon,
      androidx.appcompat.widget.Toolbar toolbar, com.soldera.widgets.KzTextView autoCorrectText,
      com.soldera.widgets.KzTextView cleanCacheText, com.soldera.widgets.KzTextView fabSettingText,
      com.soldera.widgets.KzTextView shortSentenceTitleText,
      com.soldera.widgets.KzTextView keyboardButtonText,
      com.soldera.widgets.KzTextView keyboardFontText,
      com.soldera.widgets.KzTextView shortSentenceText, com.soldera.widgets.KzTextView skinDownloadText,
      com.soldera.widgets.KzTextView emojiDownloadText,
      com.soldera.widgets.KzTextView feedbackText, com.soldera.widgets.KzTextView helpText,
      com.soldera.widgets.KzTextView shareText, com.soldera.widgets.KzTextView versionTitleText,
      com.soldera.widgets.KzTextView versionText,
      com.soldera.widgets.KzTextView languageTitleText, com.soldera.widgets.KzTextView languageText,
      com.soldera.widgets.KzTextView autoCorrectTitleText, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.autoCorrectIcon = autoCorrectIcon;
    this.autoCorrectSwitch = autoCorrectSwitch;
    this.cleanCacheIcon = cleanCacheIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.emojiDownloadIcon = emojiDownloadIcon;
    this.feedbackIcon = feedbackIcon;
    this.fuzzyWordIcon = fuzzyWordIcon;
    this.helpIcon = helpIcon;
    this.avatarImage = avatarImage;
    this.keyboardButtonIcon = keyboardButtonIcon;
    this.keyboardFontIcon = keyboardFontIcon;
    this.normalToolBar = normalToolBar;
    this.pinyinIcon = pinyinIcon;
    this.autoCorrectLayout = autoCorrectLayout;
    this.cleanCacheLayout = cleanCacheLayout;
    this.keyboardButtonLayout = keyboardButtonLayout;
    this.feedbackLayout = feedbackLayout;
    this.fuzzyWordLayout = fuzzyWordLayout;
    this.helpLayout = helpLayout;
    this.shareLayout = shareLayout;
    this.keyboardFontLayout = keyboardFontLayout;
    this.fabSettingLayout = fabSettingLayout;
    this.shortSentenceLayout = shortSentenceLayout;
    this.skinDownloadLayout = skinDownloadLayout;
    this.emojiDownloadLayout = emojiDownloadLayout;
    this.versionLayout = versionLayout;
    this.languageLayout = languageLayout;
    this.scrollView = scrollView;
    this.shareIcon = shareIcon;
    this.shortSentenceIcon = shortSentenceIcon;
    this.skinDownloadIcon = skinDownloadIcon;
    this.switchLangIcon = switchLangIcon;
    this.toolbar = toolbar;
    this.autoCorrectText = autoCorrectText;
    this.cleanCacheText = cleanCacheText;
    this.fabSettingText = fabSettingText;
    this.shortSentenceTitleText = shortSentenceTitleText;
    this.keyboardButtonText = keyboardButtonText;
    this.keyboardFontText = keyboardFontText;
    this.shortSentenceText = shortSentenceText;
    this.skinDownloadText = skinDownloadText;
    this.emojiDownloadText = emojiDownloadText;
    this.feedbackText = feedbackText;
    this.helpText = helpText;
    this.shareText = shareText;
    this.versionTitleText = versionTitleText;
    this.versionText = versionText;
    this.languageTitleText = languageTitleText;
    this.languageText = languageText;
    this.autoCorrectTitleText = autoCorrectTitleText;
    this.divider = divider;
  }
  /**
   * The subclass implementation re-registers the observers on the given object, sets dirty bit 0x4
   * and requests a rebind. Null is accepted and resets the switch, the two visibilities and the
   * label to their defaults on the next pass.
   */
  public abstract void setHomeSetting(@Nullable com.soldera.app.home.settings.HomeSettingUI homeSetting);
}
