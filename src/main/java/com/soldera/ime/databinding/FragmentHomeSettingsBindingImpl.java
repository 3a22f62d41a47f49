/*
 * Keeps the home settings screen in step with a HomeSettingUI. A change arrives either through
 * setHomeSetting or as a notification from the object or one of its three ObservableBoolean
 * fields, and each one sets a bit in mDirtyFlags and schedules a pass. executeBindings takes and
 * clears those bits under the same lock, rereads only the values whose bits are set, and pushes
 * them into the views. Listeners are attached once, on the full pass the constructor's
 * invalidateAll requests, and each calls _internalCallbackOnClick with its source id, which looks
 * up mHomeSetting at click time.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.soldera.ime.R;

/**
 * Binds the home settings layout to a HomeSettingUI. Three ObservableBoolean fields drive the
 * auto-correct switch, the visibility of two texts and the language label. Thirteen click
 * listeners forward to HomeSettingUI methods through _internalCallbackOnClick.
 */
public class FragmentHomeSettingsBindingImpl extends FragmentHomeSettingsBinding implements com.soldera.ime.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the array that mapBindings builds. Slots 15 to 52
     * come from here, while slots 0 to 14 are the views found through their binding tags. The slot
     * numbers must stay in step with the casts in the three-argument constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.iv_avatar, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.normal_tool_bar, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.rl_auto_correct, 22);
        sViewsWithIds.put(R.id.auto_correct_icon, 23);
        sViewsWithIds.put(R.id.tv_auto_correct, 24);
        sViewsWithIds.put(R.id.fuzzy_word_icon, 25);
        sViewsWithIds.put(R.id.tv_fuzzy_word, 26);
        sViewsWithIds.put(R.id.pinyin_icon, 27);
        sViewsWithIds.put(R.id.tv_fab_setting, 28);
        sViewsWithIds.put(R.id.switch_lang_icon, 29);
        sViewsWithIds.put(R.id.keyboard_button_setting_icon, 30);
        sViewsWithIds.put(R.id.tv_keyboard_button_setting, 31);
        sViewsWithIds.put(R.id.rl_keyboard_font_setting, 32);
        sViewsWithIds.put(R.id.keyboard_font_setting_icon, 33);
        sViewsWithIds.put(R.id.tv_keyboard_font_setting, 34);
        sViewsWithIds.put(R.id.short_sentence_icon, 35);
        sViewsWithIds.put(R.id.tv_short_sentence, 36);
        sViewsWithIds.put(R.id.skin_download_icon, 37);
        sViewsWithIds.put(R.id.tv_skin_download, 38);
        sViewsWithIds.put(R.id.emoji_download_icon, 39);
        sViewsWithIds.put(R.id.tv_emoji_download, 40);
        sViewsWithIds.put(R.id.rl_feedback, 41);
        sViewsWithIds.put(R.id.feedback_icon, 42);
        sViewsWithIds.put(R.id.tv_feedback, 43);
        sViewsWithIds.put(R.id.help_icon, 44);
        sViewsWithIds.put(R.id.tv_help, 45);
        sViewsWithIds.put(R.id.share_icon, 46);
        sViewsWithIds.put(R.id.tv_share, 47);
        sViewsWithIds.put(R.id.rl_clean_cache, 48);
        sViewsWithIds.put(R.id.clean_cache_icon, 49);
        sViewsWithIds.put(R.id.tv_clean_cache, 50);
        sViewsWithIds.put(R.id.rl_version, 51);
        sViewsWithIds.put(R.id.version_title, 52);
    }
    /**
     * Root CoordinatorLayout taken from slot 0 of the mapped array; the superclass has no field
     * for it.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The listener fields are final and created in the constructor, and they are attached only on
     * a pass whose dirty bits include 0x10.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 loggedIn, 0x2 chineseLanguage, 0x4 homeSetting itself, 0x8 autoCorrectState,
     * 0x10 full rebind. The initial -1L has every bit set until the constructor's invalidateAll
     * replaces it with 0x10. After construction every access happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into 53 slots, numbered 0 to 52, then delegates to the constructor
     * that reads them.
     */
    public FragmentHomeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the number of observed fields, matching ids 0 to 3 in onFieldChange and
     * updateRegistration. The casts follow slot numbers, not names: languageLayout receives slot
     * 51, the view with id R.id.rl_version, and shortSentenceTitleText receives slot 40, the view
     * with id R.id.tv_emoji_download.
     */
    public FragmentHomeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.ImageView) bindings[49]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[44]
            , (com.soldera.widgets.CircleImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (com.soldera.widgets.CustomToolbar) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (com.soldera.widgets.KzTextView) bindings[24]
            , (com.soldera.widgets.KzTextView) bindings[50]
            , (com.soldera.widgets.KzTextView) bindings[13]
            , (com.soldera.widgets.KzTextView) bindings[40]
            , (com.soldera.widgets.KzTextView) bindings[28]
            , (com.soldera.widgets.KzTextView) bindings[43]
            , (com.soldera.widgets.KzTextView) bindings[26]
            , (com.soldera.widgets.KzTextView) bindings[45]
            , (com.soldera.widgets.KzTextView) bindings[31]
            , (com.soldera.widgets.KzTextView) bindings[34]
            , (com.soldera.widgets.KzTextView) bindings[14]
            , (com.soldera.widgets.KzTextView) bindings[12]
            , (com.soldera.widgets.KzTextView) bindings[47]
            , (com.soldera.widgets.KzTextView) bindings[36]
            , (com.soldera.widgets.KzTextView) bindings[38]
            , (com.soldera.widgets.KzTextView) bindings[5]
            , (com.soldera.widgets.KzTextView) bindings[52]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tag on each of the 15 tagged views in slots 0 to 14 once they have
        // been located; setRootTag then links the root view back to this binding.
        this.autoCorrectSwitch.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keyboardButtonLayout.setTag(null);
        this.fuzzyWordLayout.setTag(null);
        this.helpLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.fabSettingLayout.setTag(null);
        this.shortSentenceLayout.setTag(null);
        this.skinDownloadLayout.setTag(null);
        this.emojiDownloadLayout.setTag(null);
        this.versionLayout.setTag(null);
        this.fabSettingText.setTag(null);
        this.helpText.setTag(null);
        this.shareText.setTag(null);
        this.languageText.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on, and it
        // does not match the field's suffix. For example, mCallback4 carries 11 and calls
        // openPrivacyPolicy, while mCallback1 carries 13 and calls showLogoutDialog.
        mCallback4 = new com.soldera.ime.generated.callback.OnClickListener(this, 11);
        mCallback10 = new com.soldera.ime.generated.callback.OnClickListener(this, 7);
        mCallback2 = new com.soldera.ime.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.soldera.ime.generated.callback.OnClickListener(this, 12);
        mCallback12 = new com.soldera.ime.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.soldera.ime.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.soldera.ime.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.soldera.ime.generated.callback.OnClickListener(this, 13);
        mCallback9 = new com.soldera.ime.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.soldera.ime.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.soldera.ime.generated.callback.OnClickListener(this, 10);
        mCallback6 = new com.soldera.ime.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.soldera.ime.generated.callback.OnClickListener(this, 3);
        // Placed after the listeners are created because the pass it schedules attaches them under
        // bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHomeSetting((com.soldera.app.home.settings.HomeSettingUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeSetting(@Nullable com.soldera.app.home.settings.HomeSettingUI HomeSetting) {
        // Moves the local-field-2 observer to the new object, or drops it for null, before the
        // field is written.
        updateRegistration(2, HomeSetting);
        this.mHomeSetting = HomeSetting;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15, 0x16 and 0x1c, so the next pass rereads loggedIn,
            // chineseLanguage and autoCorrectState from the new object and moves their observers
            // too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLanguageStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onHomeSettingChanged((com.soldera.app.home.settings.HomeSettingUI) object, fieldId);
            case 3 :
                return onAutoCorrectStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, which executeBindings registers to homeSetting.loggedIn. Field id 0
     * is a whole-value change, the kind ObservableBoolean.set sends. Bit 0x1 lies only in mask
     * 0x15, so only the two visibilities are recomputed.
     */
    public final boolean onCheckedStateChanged(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1, homeSetting.chineseLanguage. Bit 0x2 lies only in mask 0x16, so only
     * the language label is refreshed; other field ids return false and cause no pass.
     */
    public final boolean onLanguageStateChanged(androidx.databinding.ObservableBoolean LanguageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification from the HomeSettingUI sets the same bit 0x4 as setHomeSetting,
     * so all three ObservableBoolean fields are read and registered again. This is how the binding
     * starts observing a field object that was replaced on the same HomeSettingUI before it
     * notified.
     */
    public final boolean onHomeSettingChanged(com.soldera.app.home.settings.HomeSettingUI HomeSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, homeSetting.autoCorrectState. Bit 0x8 lies only in mask 0x1c, so only
     * the switch's checked state is updated.
     */
    public final boolean onAutoCorrectStateChanged(androidx.databinding.ObservableBoolean AutoCorrectState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
        // The false values are what a null homeSetting or null field yields: switch unchecked,
        // both texts GONE, label lang_zh. Each value is applied only under the same mask that
        // computes it.
        boolean autoCorrect = false;
        java.lang.String languageTextLanguageTextValueZhAnd = null;
        int loggedInViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean loggedIn = null;
        boolean chineseLanguageValue = false;
        androidx.databinding.ObservableBoolean chineseLanguage = null;
        boolean loggedInValue = false;
        androidx.databinding.ObservableBoolean autoCorrectState = null;

        // 0x1f covers all five low bits. The branch bits 0x20 to 0x100 are set only on this local
        // copy, inside the block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: loggedIn.set(true) leaves dirtyFlags at 0x1. Because 0x1 & 0x15 is nonzero,
            // this block reads true and yields VISIBLE. Because 0x1 & 0x16 and 0x1 & 0x1c are
            // zero, the label and the switch are left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (homeSetting != null) {
                        // read homeSetting.loggedIn
                        loggedIn = homeSetting.loggedIn;
                    }
                    // Registering again each time this block runs keeps local field 0 on whatever
                    // object homeSetting.loggedIn now holds; a null leaves that slot unobserved.
                    updateRegistration(0, loggedIn);


                    if (loggedIn != null) {
                        // read homeSetting.loggedIn.get()
                        loggedInValue = loggedIn.get();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(loggedInValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read homeSetting.loggedIn.get() ? View.VISIBLE : View.GONE
                    loggedInViewVISIBLEViewGONE = ((loggedInValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (homeSetting != null) {
                        // read homeSetting.chineseLanguage
                        chineseLanguage = homeSetting.chineseLanguage;
                    }
                    // Same re-registration as for loggedIn, under local field 1.
                    updateRegistration(1, chineseLanguage);


                    if (chineseLanguage != null) {
                        // read homeSetting.chineseLanguage.get()
                        chineseLanguageValue = chineseLanguage.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(chineseLanguageValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read chineseLanguage.get() ? @string/lang_kz : @string/lang_zh
                    languageTextLanguageTextValueZhAnd = ((chineseLanguageValue) ? (languageText.getResources().getString(R.string.lang_kz)) : (languageText.getResources().getString(R.string.lang_zh)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (homeSetting != null) {
                        // read homeSetting.autoCorrectState
                        autoCorrectState = homeSetting.autoCorrectState;
                    }
                    // Local field 3 follows autoCorrectState; a null here leaves the switch
                    // unchecked.
                    updateRegistration(3, autoCorrectState);


                    if (autoCorrectState != null) {
                        // read homeSetting.autoCorrectState.get()
                        autoCorrect = autoCorrectState.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value differs
            // from the switch's current state.
            CompoundButtonBindingAdapter.setChecked(this.autoCorrectSwitch, autoCorrect);
        }
        // The listeners never depend on homeSetting, since each callback reads mHomeSetting when
        // clicked. They are therefore attached only on the full pass and keep working after later
        // setHomeSetting calls without rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.autoCorrectSwitch.setOnClickListener(mCallback3);
            this.keyboardButtonLayout.setOnClickListener(mCallback12);
            this.fuzzyWordLayout.setOnClickListener(mCallback7);
            this.helpLayout.setOnClickListener(mCallback9);
            this.shareLayout.setOnClickListener(mCallback13);
            this.fabSettingLayout.setOnClickListener(mCallback11);
            this.shortSentenceLayout.setOnClickListener(mCallback6);
            this.skinDownloadLayout.setOnClickListener(mCallback2);
            this.emojiDownloadLayout.setOnClickListener(mCallback10);
            this.versionLayout.setOnClickListener(mCallback5);
            this.fabSettingText.setOnClickListener(mCallback8);
            this.helpText.setOnClickListener(mCallback1);
            this.shareText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both texts take the same computed value, so they appear and disappear together.
            this.fabSettingText.setVisibility(loggedInViewVISIBLEViewGONE);
            this.helpText.setVisibility(loggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageText, languageTextLanguageTextValueZhAnd);
        }
    }

    // Dispatches clicks from the OnClickListener callbacks by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHomeSetting to a local before the null check and the call, and does
        // nothing when it is null, so clicks before setHomeSetting are ignored. Ids 2 and 3 both
        // call toggleEnabledSwitch and come from skinDownloadLayout and autoCorrectSwitch. An id
        // outside 1 to 13 reaches default and is dropped.
        switch(sourceId) {
            case 1: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.openFuzzyWordSettings(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.toggleEnabledSwitch(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.toggleEnabledSwitch(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.switchLanguage(callbackArg_0);
                }
                break;
            }
            // Reached from shareLayout through mCallback13.
            case 5: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.openKeyboardSettings(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.openShortSentence(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.openSkinDownloadRecord(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.openEmojiDownloadRecord(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.contactService(callbackArg_0);
                }
                break;
            }
            case 10: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.shareApp(callbackArg_0);
                }
                break;
            }
            case 11: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.openPrivacyPolicy(callbackArg_0);
                }
                break;
            }
            // Reached from fabSettingText through mCallback8.
            case 12: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.showDestroyAccountDialog(callbackArg_0);
                }
                break;
            }
            case 13: {
                com.soldera.app.home.settings.HomeSettingUI homeSetting = mHomeSetting;
                if (homeSetting != null) {
                    homeSetting.showLogoutDialog(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
