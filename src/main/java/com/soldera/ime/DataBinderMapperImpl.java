/*
 * Maps Android layout resources to their data-binding classes and back, and reports the
 * binding-variable names this module knows about. A caller passes an R.layout id and an inflated
 * root view, and getDataBinder turns the resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It checks the root view's tag against the exact string expected for
 * that layout, then builds the matching BindingImpl. getLayoutId does the reverse step, from a
 * root tag string to an R.layout id, using InnerLayoutIdLookup, and convertBrIdToString reads
 * names from InnerBrLookup. The static tables are filled once when each class is initialised and
 * are only read afterwards; collectDependencies names two further mappers from other packages.
 */
package com.soldera.ime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.databinding.ActivityCreateShortSentenceBindingImpl;
import com.soldera.ime.databinding.ActivityEmojiDetailsBindingImpl;
import com.soldera.ime.databinding.ActivityEmojiDownloadRecordBindingImpl;
import com.soldera.ime.databinding.ActivityEmojiManageBindingImpl;
import com.soldera.ime.databinding.ActivityFuzzyWordBindingImpl;
import com.soldera.ime.databinding.ActivityHomeBindingImpl;
import com.soldera.ime.databinding.ActivityKeyboardButtonSettingBindingImpl;
import com.soldera.ime.databinding.ActivityLoginBindingImpl;
import com.soldera.ime.databinding.ActivityMySkinBindingImpl;
import com.soldera.ime.databinding.ActivityPrivacyServiceBindingImpl;
import com.soldera.ime.databinding.ActivitySearchBindingImpl;
import com.soldera.ime.databinding.ActivitySetupBindingImpl;
import com.soldera.ime.databinding.ActivityShortSentenceBindingImpl;
import com.soldera.ime.databinding.ActivitySkinCategoryBindingImpl;
import com.soldera.ime.databinding.ActivitySkinDownloadRecordBindingImpl;
import com.soldera.ime.databinding.ActivitySkinSearchCategoryBindingImpl;
import com.soldera.ime.databinding.ActivitySpeechRecognizerSettingBindingImpl;
import com.soldera.ime.databinding.ClipboardAndSentenceViewBindingImpl;
import com.soldera.ime.databinding.ClipboardViewBindingImpl;
import com.soldera.ime.databinding.FloatingResizeKeyboardViewBindingImpl;
import com.soldera.ime.databinding.FragmentHomeBindingImpl;
import com.soldera.ime.databinding.FragmentHomeEmojiBindingImpl;
import com.soldera.ime.databinding.FragmentHomeSettingsBindingImpl;
import com.soldera.ime.databinding.FragmentHomeSkinBindingImpl;
import com.soldera.ime.databinding.FragmentPictureListBindingImpl;
import com.soldera.ime.databinding.FragmnetEmojiPackageBindingImpl;
import com.soldera.ime.databinding.IncludeHeaderNormalBindingImpl;
import com.soldera.ime.databinding.OpenExperienceModeDialogBindingImpl;
import com.soldera.ime.databinding.ResizeKeyboardViewBindingImpl;
import com.soldera.ime.databinding.SentenceViewBindingImpl;
import com.soldera.ime.databinding.SkinSwitchSuccessDialogBindingImpl;
import com.soldera.ime.databinding.ViewDestroyAccountBindingImpl;
import com.soldera.ime.databinding.ViewDestroyAccountContactBindingImpl;
import com.soldera.ime.databinding.ViewEmojiDetailsHeaderBindingImpl;
import com.soldera.ime.databinding.ViewLoadingDialogBindingImpl;
import com.soldera.ime.databinding.ViewPayConfirmDialogBindingImpl;
import com.soldera.ime.databinding.ViewResizeFontDialogBindingImpl;
import com.soldera.ime.databinding.ViewShareDialogBindingImpl;
import com.soldera.ime.databinding.ViewUpdateDialogBindingImpl;
import com.soldera.ime.databinding.ViewVipDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers from static tables, so instances hold no state of their own and any number
 * of them behave the same. Adding a layout takes four matching edits: a LAYOUT_ constant, a put in
 * the static block below, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run densely from 1 to 40, one per bound layout, and serve as switch
   * labels in getDataBinder. Zero is never used, because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCREATESHORTSENTENCE = 1;

  private static final int LAYOUT_ACTIVITYEMOJIDETAILS = 2;

  private static final int LAYOUT_ACTIVITYEMOJIDOWNLOADRECORD = 3;

  private static final int LAYOUT_ACTIVITYEMOJIMANAGE = 4;

  private static final int LAYOUT_ACTIVITYFUZZYWORD = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYKEYBOARDBUTTONSETTING = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMYSKIN = 9;

  private static final int LAYOUT_ACTIVITYPRIVACYSERVICE = 10;

  private static final int LAYOUT_ACTIVITYSEARCH = 11;

  private static final int LAYOUT_ACTIVITYSETUP = 12;

  private static final int LAYOUT_ACTIVITYSHORTSENTENCE = 13;

  private static final int LAYOUT_ACTIVITYSKINCATEGORY = 14;

  private static final int LAYOUT_ACTIVITYSKINDOWNLOADRECORD = 15;

  private static final int LAYOUT_ACTIVITYSKINSEARCHCATEGORY = 16;

  private static final int LAYOUT_ACTIVITYSPEECHRECOGNIZERSETTING = 17;

  private static final int LAYOUT_CLIPBOARDANDSENTENCEVIEW = 18;

  private static final int LAYOUT_CLIPBOARDVIEW = 19;

  private static final int LAYOUT_FLOATINGRESIZEKEYBOARDVIEW = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTHOMEEMOJI = 22;

  private static final int LAYOUT_FRAGMENTHOMESETTINGS = 23;

  private static final int LAYOUT_FRAGMENTHOMESKIN = 24;

  private static final int LAYOUT_FRAGMENTPICTURELIST = 25;

  private static final int LAYOUT_FRAGMNETEMOJIPACKAGE = 26;

  private static final int LAYOUT_INCLUDEHEADERNORMAL = 27;

  private static final int LAYOUT_OPENEXPERIENCEMODEDIALOG = 28;

  private static final int LAYOUT_RESIZEKEYBOARDVIEW = 29;

  private static final int LAYOUT_SENTENCEVIEW = 30;

  private static final int LAYOUT_SKINSWITCHSUCCESSDIALOG = 31;

  private static final int LAYOUT_VIEWDESTROYACCOUNT = 32;

  private static final int LAYOUT_VIEWDESTROYACCOUNTCONTACT = 33;

  private static final int LAYOUT_VIEWEMOJIDETAILSHEADER = 34;

  private static final int LAYOUT_VIEWLOADINGDIALOG = 35;

  private static final int LAYOUT_VIEWPAYCONFIRMDIALOG = 36;

  private static final int LAYOUT_VIEWRESIZEFONTDIALOG = 37;

  private static final int LAYOUT_VIEWSHAREDIALOG = 38;

  private static final int LAYOUT_VIEWUPDATEDIALOG = 39;

  /**
   * The highest local number, 40, equals the number of bound layouts and the capacity given to
   * both lookup tables. A new constant should take 41 so the existing numbers stay unique.
   */
  private static final int LAYOUT_VIEWVIPDIALOG = 40;

  /**
   * Maps R.layout resource ids, which are large and sparse, to the dense numbers 1..40 above, so
   * the switch can work on small constants instead of resource ids. The field is public and its
   * contents can still be changed, since final only fixes the reference. Every read assumes the
   * static block has filled it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one resource id with its local number, and the forty puts cover every LAYOUT_
    // constant exactly once. A layout missing from this block can never reach its switch case,
    // because the lookup returns 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_short_sentence, LAYOUT_ACTIVITYCREATESHORTSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji_details, LAYOUT_ACTIVITYEMOJIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji_download_record, LAYOUT_ACTIVITYEMOJIDOWNLOADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji_manage, LAYOUT_ACTIVITYEMOJIMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuzzy_word, LAYOUT_ACTIVITYFUZZYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard_button_setting, LAYOUT_ACTIVITYKEYBOARDBUTTONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_skin, LAYOUT_ACTIVITYMYSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_service, LAYOUT_ACTIVITYPRIVACYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_sentence, LAYOUT_ACTIVITYSHORTSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_category, LAYOUT_ACTIVITYSKINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_download_record, LAYOUT_ACTIVITYSKINDOWNLOADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_search_category, LAYOUT_ACTIVITYSKINSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speech_recognizer_setting, LAYOUT_ACTIVITYSPEECHRECOGNIZERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clipboard_and_sentence_view, LAYOUT_CLIPBOARDANDSENTENCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clipboard_view, LAYOUT_CLIPBOARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_resize_keyboard_view, LAYOUT_FLOATINGRESIZEKEYBOARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_emoji, LAYOUT_FRAGMENTHOMEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_settings, LAYOUT_FRAGMENTHOMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_skin, LAYOUT_FRAGMENTHOMESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_list, LAYOUT_FRAGMENTPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmnet_emoji_package, LAYOUT_FRAGMNETEMOJIPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_normal, LAYOUT_INCLUDEHEADERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_experience_mode_dialog, LAYOUT_OPENEXPERIENCEMODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resize_keyboard_view, LAYOUT_RESIZEKEYBOARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sentence_view, LAYOUT_SENTENCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skin_switch_success_dialog, LAYOUT_SKINSWITCHSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_destroy_account, LAYOUT_VIEWDESTROYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_destroy_account_contact, LAYOUT_VIEWDESTROYACCOUNTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_emoji_details_header, LAYOUT_VIEWEMOJIDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_dialog, LAYOUT_VIEWLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_confirm_dialog, LAYOUT_VIEWPAYCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_resize_font_dialog, LAYOUT_VIEWRESIZEFONTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_dialog, LAYOUT_VIEWSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_update_dialog, LAYOUT_VIEWUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_dialog, LAYOUT_VIEWVIPDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup yields 0 for any id this module did not register, for example a layout from
    // another library. Such an id skips the whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is what ties the view to one layout variant. Each case below compares it with
      // a fixed string, so the view must be inflated from the layout that carries that tag.
      final Object tag = view.getTag();
      // A missing tag fails before the switch for every recognised layout, with a plain
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact match on the tag builds the binding, and anything
      // else throws. No case falls through to another, and each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATESHORTSENTENCE: {
          // Calling equals on the string literal keeps the check false for any tag that is not
          // this exact string, including a tag of another type. Trace: layoutId
          // R.layout.activity_create_short_sentence maps to 1, and a root tag of
          // "layout/activity_create_short_sentence_0" builds
          // ActivityCreateShortSentenceBindingImpl.
          if ("layout/activity_create_short_sentence_0".equals(tag)) {
            return new ActivityCreateShortSentenceBindingImpl(component, view);
          }
          // The message repeats the received tag, so a view inflated from a different layout, or
          // whose tag was changed in code, can be spotted in the stack trace.
          throw new IllegalArgumentException("The tag for activity_create_short_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJIDETAILS: {
          if ("layout/activity_emoji_details_0".equals(tag)) {
            return new ActivityEmojiDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJIDOWNLOADRECORD: {
          if ("layout/activity_emoji_download_record_0".equals(tag)) {
            return new ActivityEmojiDownloadRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji_download_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJIMANAGE: {
          if ("layout/activity_emoji_manage_0".equals(tag)) {
            return new ActivityEmojiManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUZZYWORD: {
          if ("layout/activity_fuzzy_word_0".equals(tag)) {
            return new ActivityFuzzyWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuzzy_word is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_home maps to 6, and the tag "layout/activity_home_0" builds
        // ActivityHomeBindingImpl. A root view carrying "layout/activity_login_0" instead throws
        // here, even though that tag is valid for case 8.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYBOARDBUTTONSETTING: {
          if ("layout/activity_keyboard_button_setting_0".equals(tag)) {
            return new ActivityKeyboardButtonSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keyboard_button_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSKIN: {
          if ("layout/activity_my_skin_0".equals(tag)) {
            return new ActivityMySkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSERVICE: {
          if ("layout/activity_privacy_service_0".equals(tag)) {
            return new ActivityPrivacyServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTSENTENCE: {
          if ("layout/activity_short_sentence_0".equals(tag)) {
            return new ActivityShortSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINCATEGORY: {
          if ("layout/activity_skin_category_0".equals(tag)) {
            return new ActivitySkinCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINDOWNLOADRECORD: {
          if ("layout/activity_skin_download_record_0".equals(tag)) {
            return new ActivitySkinDownloadRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_download_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINSEARCHCATEGORY: {
          if ("layout/activity_skin_search_category_0".equals(tag)) {
            return new ActivitySkinSearchCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEECHRECOGNIZERSETTING: {
          if ("layout/activity_speech_recognizer_setting_0".equals(tag)) {
            return new ActivitySpeechRecognizerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_recognizer_setting is invalid. Received: " + tag);
        }
        // The clipboard_and_sentence_view and clipboard_view tags share a prefix, but the exact
        // equals match keeps them apart. Each tag is accepted only under its own case.
        case  LAYOUT_CLIPBOARDANDSENTENCEVIEW: {
          if ("layout/clipboard_and_sentence_view_0".equals(tag)) {
            return new ClipboardAndSentenceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clipboard_and_sentence_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIPBOARDVIEW: {
          if ("layout/clipboard_view_0".equals(tag)) {
            return new ClipboardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clipboard_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGRESIZEKEYBOARDVIEW: {
          if ("layout/floating_resize_keyboard_view_0".equals(tag)) {
            return new FloatingResizeKeyboardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_resize_keyboard_view is invalid. Received: " + tag);
        }
        // The match is exact, not a prefix test. Under this case, a tag of
        // "layout/fragment_home_emoji_0" throws, although it starts with this layout's name; it is
        // accepted only in case 22.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEEMOJI: {
          if ("layout/fragment_home_emoji_0".equals(tag)) {
            return new FragmentHomeEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESETTINGS: {
          if ("layout/fragment_home_settings_0".equals(tag)) {
            return new FragmentHomeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESKIN: {
          if ("layout/fragment_home_skin_0".equals(tag)) {
            return new FragmentHomeSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURELIST: {
          if ("layout/fragment_picture_list_0".equals(tag)) {
            return new FragmentPictureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_list is invalid. Received: " + tag);
        }
        // The layout name is used here exactly as spelled in the resource, and the tag literal,
        // the resource id and InnerLayoutIdLookup must all use the same spelling.
        case  LAYOUT_FRAGMNETEMOJIPACKAGE: {
          if ("layout/fragmnet_emoji_package_0".equals(tag)) {
            return new FragmnetEmojiPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmnet_emoji_package is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADERNORMAL: {
          if ("layout/include_header_normal_0".equals(tag)) {
            return new IncludeHeaderNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENEXPERIENCEMODEDIALOG: {
          if ("layout/open_experience_mode_dialog_0".equals(tag)) {
            return new OpenExperienceModeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_experience_mode_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RESIZEKEYBOARDVIEW: {
          if ("layout/resize_keyboard_view_0".equals(tag)) {
            return new ResizeKeyboardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resize_keyboard_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SENTENCEVIEW: {
          if ("layout/sentence_view_0".equals(tag)) {
            return new SentenceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sentence_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SKINSWITCHSUCCESSDIALOG: {
          if ("layout/skin_switch_success_dialog_0".equals(tag)) {
            return new SkinSwitchSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skin_switch_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDESTROYACCOUNT: {
          if ("layout/view_destroy_account_0".equals(tag)) {
            return new ViewDestroyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_destroy_account is invalid. Received: " + tag);
        }
        // This case and case 32 differ only by the "_contact" suffix. The exact match sends each
        // root view to its own binding class.
        case  LAYOUT_VIEWDESTROYACCOUNTCONTACT: {
          if ("layout/view_destroy_account_contact_0".equals(tag)) {
            return new ViewDestroyAccountContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_destroy_account_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMOJIDETAILSHEADER: {
          if ("layout/view_emoji_details_header_0".equals(tag)) {
            return new ViewEmojiDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_emoji_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADINGDIALOG: {
          if ("layout/view_loading_dialog_0".equals(tag)) {
            return new ViewLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYCONFIRMDIALOG: {
          if ("layout/view_pay_confirm_dialog_0".equals(tag)) {
            return new ViewPayConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pay_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESIZEFONTDIALOG: {
          if ("layout/view_resize_font_dialog_0".equals(tag)) {
            return new ViewResizeFontDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resize_font_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHAREDIALOG: {
          if ("layout/view_share_dialog_0".equals(tag)) {
            return new ViewShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUPDATEDIALOG: {
          if ("layout/view_update_dialog_0".equals(tag)) {
            return new ViewUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_update_dialog is invalid. Received: " + tag);
        }
        // Last case, number 40. A new layout added after it needs its own case here, or a
        // recognised id with a tagged view leaves the switch without a return. It then ends in the
        // null below instead of building a binding.
        case  LAYOUT_VIEWVIPDIALOG: {
          if ("layout/view_vip_dialog_0".equals(tag)) {
            return new ViewVipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vip_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, so null here means "not one of this module's layouts"
    // and not a tag problem.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-local-number table as the single-view method, so both overloads
    // recognise the same forty ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag. The other entries in the array are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a recognised id whose first view has no tag throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no layouts, so every recognised id with a tagged first view leaves it
      // without a match.
      switch(localizedLayoutId) {
      }
    }
    // Reached both for unrecognised ids and for every recognised id that passed the tag check.
    // This overload returns null in both cases.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown key, and the ternary keeps that null from being
    // unboxed into a NullPointerException. Trace: "layout/sentence_view_0" returns
    // R.layout.sentence_view, while "layout/sentence_view_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. A further dependency would grow the list
    // automatically, so the number only sizes the first allocation.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names indexed by their numeric id. Entry 0, "_all", is stored like
   * the others, and the remaining ids name the variables that this module's layouts can bind.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four puts below. The ids are dense from 0 to 3, so a lookup is
     * a short search over four keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "skinName");
      sKeys.put(2, "skinPrice");
      sKeys.put(3, "ui");
    }
  }

  /**
   * Maps each root tag string to its R.layout id, for getLayoutId. Every key here must equal the
   * literal tested in the matching getDataBinder case. Otherwise getLayoutId names a layout whose
   * binding getDataBinder then rejects, or the reverse.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 40 matches the forty puts. HashMap grows before it is full, so this value
     * sizes the first allocation rather than setting a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is the layout path plus "_0", the same form getDataBinder expects on the root
      // view. Trace: getLayoutId("layout/activity_create_short_sentence_0") returns
      // R.layout.activity_create_short_sentence, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 1.
      sKeys.put("layout/activity_create_short_sentence_0", R.layout.activity_create_short_sentence);
      sKeys.put("layout/activity_emoji_details_0", R.layout.activity_emoji_details);
      sKeys.put("layout/activity_emoji_download_record_0", R.layout.activity_emoji_download_record);
      sKeys.put("layout/activity_emoji_manage_0", R.layout.activity_emoji_manage);
      sKeys.put("layout/activity_fuzzy_word_0", R.layout.activity_fuzzy_word);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_keyboard_button_setting_0", R.layout.activity_keyboard_button_setting);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_skin_0", R.layout.activity_my_skin);
      sKeys.put("layout/activity_privacy_service_0", R.layout.activity_privacy_service);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_short_sentence_0", R.layout.activity_short_sentence);
      sKeys.put("layout/activity_skin_category_0", R.layout.activity_skin_category);
      sKeys.put("layout/activity_skin_download_record_0", R.layout.activity_skin_download_record);
      sKeys.put("layout/activity_skin_search_category_0", R.layout.activity_skin_search_category);
      sKeys.put("layout/activity_speech_recognizer_setting_0", R.layout.activity_speech_recognizer_setting);
      sKeys.put("layout/clipboard_and_sentence_view_0", R.layout.clipboard_and_sentence_view);
      sKeys.put("layout/clipboard_view_0", R.layout.clipboard_view);
      sKeys.put("layout/floating_resize_keyboard_view_0", R.layout.floating_resize_keyboard_view);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_emoji_0", R.layout.fragment_home_emoji);
      sKeys.put("layout/fragment_home_settings_0", R.layout.fragment_home_settings);
      sKeys.put("layout/fragment_home_skin_0", R.layout.fragment_home_skin);
      sKeys.put("layout/fragment_picture_list_0", R.layout.fragment_picture_list);
      // The key keeps the layout's own spelling so that it equals the literal in case 26 and the
      // resource name used in the static block above.
      sKeys.put("layout/fragmnet_emoji_package_0", R.layout.fragmnet_emoji_package);
      sKeys.put("layout/include_header_normal_0", R.layout.include_header_normal);
      sKeys.put("layout/open_experience_mode_dialog_0", R.layout.open_experience_mode_dialog);
      sKeys.put("layout/resize_keyboard_view_0", R.layout.resize_keyboard_view);
      sKeys.put("layout/sentence_view_0", R.layout.sentence_view);
      sKeys.put("layout/skin_switch_success_dialog_0", R.layout.skin_switch_success_dialog);
      sKeys.put("layout/view_destroy_account_0", R.layout.view_destroy_account);
      sKeys.put("layout/view_destroy_account_contact_0", R.layout.view_destroy_account_contact);
      sKeys.put("layout/view_emoji_details_header_0", R.layout.view_emoji_details_header);
      sKeys.put("layout/view_loading_dialog_0", R.layout.view_loading_dialog);
      sKeys.put("layout/view_pay_confirm_dialog_0", R.layout.view_pay_confirm_dialog);
      sKeys.put("layout/view_resize_font_dialog_0", R.layout.view_resize_font_dialog);
      sKeys.put("layout/view_share_dialog_0", R.layout.view_share_dialog);
      sKeys.put("layout/view_update_dialog_0", R.layout.view_update_dialog);
      // Last of forty entries, matching the forty cases of the single-view getDataBinder. A layout
      // added to that switch also needs its tag here, or getLayoutId returns 0 for it.
      sKeys.put("layout/view_vip_dialog_0", R.layout.view_vip_dialog);
    }
  }
}
