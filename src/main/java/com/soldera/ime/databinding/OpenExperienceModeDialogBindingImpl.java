/*
 * Binds a dialog layout to an OpenExperienceModeDialog.Ui and keeps it in step as the Ui's three
 * ObservableBoolean fields change. setUi and the onChange handlers OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, recomputes only the groups
 * whose masks they hit, and pushes the results into the views. Registration slots 0 to 3 watch the
 * Ui object, kazakh, agreed and fullMode, and slots 1 to 3 are re-registered each time their group
 * is recomputed. Nine listeners built once in the constructor hand clicks back to the Ui's
 * handlers.
 */
package com.soldera.ime.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.soldera.app.privacy.OpenExperienceModeDialog;
import com.soldera.ime.R;
import com.soldera.widgets.CustomToolbar;
import com.soldera.widgets.KzTextView;

import com.soldera.ime.generated.callback.OnClickListener;

    /**
     * Binds an OpenExperienceModeDialog.Ui to the dialog layout. Texts and direction follow
     * kazakh, visibility follows agreed, and backgrounds and radio checks
     * follow fullMode. Every click is routed through _internalCallbackOnClick by a
     * numeric source id.
     */
    public class OpenExperienceModeDialogBindingImpl extends OpenExperienceModeDialogBinding implements OnClickListener.Listener {

    /**
     * Passed to mapBindings as the included-layout table; it stays null, so no included layouts
     * are mapped for this dialog.
     */
    @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        public static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Only the toolbar is located by view id, landing at index 18, the last of the 19
            // slots the first constructor asks mapBindings for; every other bound view gets its
            // index without an entry here.
            sViewsWithIds.put(R.id.normal_tool_bar, 18);
        }
        // views
        @NonNull
        public final NestedScrollView mboundView0;
    /**
     * Each mboundViewN holds bindings[N], so the suffix is the view's slot index in the bindings
     * array, not a resource id.
     */
    @NonNull
        public final KzTextView mboundView11;
    @NonNull
        public final KzTextView mboundView12;
    @NonNull
        public final RadioButton mboundView13;
    @NonNull
        public final LinearLayout mboundView14;
    @NonNull
        public final KzTextView mboundView15;
    @NonNull
        public final KzTextView mboundView16;
    @NonNull
        public final KzTextView mboundView17;
    @NonNull
        public final ImageView mboundView2;
    @NonNull
        public final KzTextView mboundView3;
    @NonNull
        public final KzTextView mboundView4;
    @NonNull
        public final KzTextView mboundView7;
    @NonNull
        public final KzTextView mboundView8;
    @NonNull
        public final RadioButton mboundView9;
        // listeners
    @Nullable
        public final View.OnClickListener mCallback8;
    /**
     * Each mCallbackN is an OnClickListener that carries source id N back to
     * _internalCallbackOnClick. They are created once in the constructor and attached to views
     * only on a pass where bit 0x10 is set.
     */
    @Nullable
        public final View.OnClickListener mCallback4;
    @Nullable
        public final View.OnClickListener mCallback9;
    @Nullable
        public final View.OnClickListener mCallback5;
    @Nullable
        public final View.OnClickListener mCallback6;
    @Nullable
        public final View.OnClickListener mCallback2;
    @Nullable
        public final View.OnClickListener mCallback1;
    @Nullable
        public final View.OnClickListener mCallback7;
    @Nullable
        public final View.OnClickListener mCallback3;

        /**
         * Asks mapBindings for 19 slots, indices 0 to 18, then hands the filled array to the array
         * constructor below.
         */
        public OpenExperienceModeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
        }
        public OpenExperienceModeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 4 is the local field count, matching the four registration slots 0 to 3 that
            // setUi and executeBindings use with updateRegistration.
            super(bindingComponent, root, 4
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (CustomToolbar) bindings[18]
                , (KzTextView) bindings[5]
                );
            // Clears each bound view's tag once the view has been taken from bindings; the toolbar
            // at index 18, found by id, is left untouched.
            this.modeLayout.setTag(null);
            this.basicModeContainer.setTag(null);
            this.brandLayout.setTag(null);
            this.mboundView0 = (NestedScrollView) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView11 = (KzTextView) bindings[11];
            this.mboundView11.setTag(null);
            this.mboundView12 = (KzTextView) bindings[12];
            this.mboundView12.setTag(null);
            this.mboundView13 = (RadioButton) bindings[13];
            this.mboundView13.setTag(null);
            this.mboundView14 = (LinearLayout) bindings[14];
            this.mboundView14.setTag(null);
            this.mboundView15 = (KzTextView) bindings[15];
            this.mboundView15.setTag(null);
            this.mboundView16 = (KzTextView) bindings[16];
            this.mboundView16.setTag(null);
            this.mboundView17 = (KzTextView) bindings[17];
            this.mboundView17.setTag(null);
            this.mboundView2 = (ImageView) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView3 = (KzTextView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (KzTextView) bindings[4];
            this.mboundView4.setTag(null);
            this.mboundView7 = (KzTextView) bindings[7];
            this.mboundView7.setTag(null);
            this.mboundView8 = (KzTextView) bindings[8];
            this.mboundView8.setTag(null);
            this.mboundView9 = (RadioButton) bindings[9];
            this.mboundView9.setTag(null);
            this.tvFooter.setTag(null);
            // Attaches this binding to the root view so it can be found again from the root.
            setRootTag(root);
            // listeners
            mCallback8 = new OnClickListener(this, 8);
            mCallback4 = new OnClickListener(this, 4);
            mCallback9 = new OnClickListener(this, 9);
            mCallback5 = new OnClickListener(this, 5);
            mCallback6 = new OnClickListener(this, 6);
            mCallback2 = new OnClickListener(this, 2);
            mCallback1 = new OnClickListener(this, 1);
            mCallback7 = new OnClickListener(this, 7);
            mCallback3 = new OnClickListener(this, 3);
            // Ends construction with bit 0x10 set, so the first executeBindings runs every group,
            // including the one-time listener attachment.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs: 0x10 alone passes every mask tested in
                    // executeBindings (0x1f, 0x13, 0x15, 0x19 and 0x10), so the whole layout is
                    // rebound and listeners are attached again.
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit, whether from a field change, setUi or invalidateAll, counts as
                // pending until executeBindings zeroes the flags.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                // Only variable id 3, the same id setUi reports through notifyPropertyChanged, is
                // accepted. The value is cast to Ui, so an object of another type throws
                // ClassCastException, while any other id returns false and stores nothing.
                if (3 == variableId) {
                    setUi((OpenExperienceModeDialog.Ui) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setUi(@Nullable OpenExperienceModeDialog.Ui Ui) {
            // Points registration slot 0 at the new Ui, so whole-object change notifications from
            // it reach onChangeUi through onFieldChange.
            updateRegistration(0, Ui);
            this.mUi = Ui;
            synchronized(this) {
                // Bit 0x1 falls inside masks 0x13, 0x15 and 0x19, so the next executeBindings
                // re-reads all three boolean fields of the new Ui and re-registers slots 1 to 3.
                // Listeners are not reattached because 0x10 is not set.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the updateRegistration slot: 0 Ui, 1 kazakh, 2
            // agreed, 3 fullMode. Returning true asks for a rebind; an unknown
            // slot returns false.
            switch (localFieldId) {
                case 0 :
                    return onChangeUi((OpenExperienceModeDialog.Ui) object, fieldId);
                case 1 :
                    return onChangeUiKazakh((ObservableBoolean) object, fieldId);
                case 2 :
                    return onChangeUiAgreed((ObservableBoolean) object, fieldId);
                case 3 :
                    return onChangeUiFullMode((ObservableBoolean) object, fieldId);
            }
            return false;
        }
        public final boolean onChangeUi(OpenExperienceModeDialog.Ui Ui, int fieldId) {
            // Only field id 0, a change to the object as a whole, marks the Ui dirty; a change
            // reported for a specific property id returns false and triggers no rebind.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        public final boolean onChangeUiKazakh(ObservableBoolean UiKazakh, int fieldId) {
            // ObservableBoolean.set reports a changed value with field id 0, so each such set
            // lands here and sets bit 0x2, which reruns only the text and direction group (mask
            // 0x13).
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        public final boolean onChangeUiAgreed(ObservableBoolean UiAgreed, int fieldId) {
            // Bit 0x4 reruns only the visibility group under mask 0x15; texts and backgrounds are
            // left alone.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        public final boolean onChangeUiFullMode(ObservableBoolean UiFullMode, int fieldId) {
            // Bit 0x8 reruns only the background and radio-check group under mask 0x19.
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
            long dirtyFlags = 0;
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits that stay pending for the next pass instead of being
            // lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            String experienceModeTitle = null;
            String openFullModeText = null;
            int layoutDirection = 0;
            String setBasicModeContent = null;
            String fullModeTitle = null;
            String fullModeContent = null;
            String basicModeContent = null;
            String agreeText = null;
            String basicModeTitle = null;
            int textDirection = 0;
            String disagreeText = null;
            int visibleWhenNotAgreed = 0;
            int visibleWhenAgreed = 0;
            boolean uiFullModeGet = false;
            boolean notUiFullModeGet = false;
            Drawable brandLayoutBackground = null;
            Drawable basicModeContainerBackground = null;

            OpenExperienceModeDialog.Ui ui = mUi;
            ObservableBoolean uiAgreed = null;
            ObservableBoolean uiKazakh = null;
            ObservableBoolean uiFullMode = null;

            // 0x1f is the union of the five bits 0x1 to 0x10; when none is set nothing is
            // computed, and every later view update is skipped as well because each uses a subset
            // of these bits.
            if ((dirtyFlags & 0x1fL) != 0) {

                    // Mask 0x13 means the Ui changed (0x1), kazakh changed (0x2), or a
                    // full rebind was requested (0x10).
                    if ((dirtyFlags & 0x13L) != 0) {
                        if (ui != null) {
                            // read ui.kazakh
                            uiKazakh = ui.kazakh;
                        }
                        // Runs on every pass through this group, so after setUi swaps the Ui,
                        // kazakh changes come from the new Ui's field. When ui or ui.kazakh is
                        // null, null is registered and the slot watches nothing.
                        updateRegistration(1, uiKazakh);

                        boolean notUiKazakhGet = false;
                        if (uiKazakh != null) {
                            // read !ui.kazakh.get()
                            notUiKazakhGet = !uiKazakh.get();
                        }
                        if (notUiKazakhGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x200000000L;
                        }

                        // the _zh resources are used when basic mode is off (Chinese), the _kz ones otherwise
                        experienceModeTitle = ((notUiKazakhGet) ? (mboundView3.getResources().getString(R.string.experience_mode_title_zh)) : (mboundView3.getResources().getString(R.string.experience_mode_title_kz)));
                        openFullModeText = ((notUiKazakhGet) ? (mboundView17.getResources().getString(R.string.open_full_mode_zh)) : (mboundView17.getResources().getString(R.string.open_full_mode_kz)));
                        // A true flag, or a null Ui or field, gives right-to-left layout and text
                        // with the _kz strings. False gives left-to-right with the _zh strings.
                        layoutDirection = ((notUiKazakhGet) ? (View.LAYOUT_DIRECTION_LTR) : (View.LAYOUT_DIRECTION_RTL));
                        setBasicModeContent = ((notUiKazakhGet) ? (mboundView4.getResources().getString(R.string.experience_set_basic_mode_content_zh)) : (mboundView4.getResources().getString(R.string.experience_set_basic_mode_content_kz)));
                        fullModeTitle = ((notUiKazakhGet) ? (mboundView7.getResources().getString(R.string.experience_full_mode_title_zh)) : (mboundView7.getResources().getString(R.string.experience_full_mode_title_kz)));
                        fullModeContent = ((notUiKazakhGet) ? (mboundView8.getResources().getString(R.string.experience_full_mode_content_zh)) : (mboundView8.getResources().getString(R.string.experience_full_mode_content_kz)));
                        basicModeContent = ((notUiKazakhGet) ? (mboundView12.getResources().getString(R.string.experience_basic_mode_content_zh)) : (mboundView12.getResources().getString(R.string.experience_basic_mode_content_kz)));
                        agreeText = ((notUiKazakhGet) ? (mboundView15.getResources().getString(R.string.agree_zh)) : (mboundView15.getResources().getString(R.string.agree_kz)));
                        basicModeTitle = ((notUiKazakhGet) ? (mboundView11.getResources().getString(R.string.experience_basic_mode_title_zh)) : (mboundView11.getResources().getString(R.string.experience_basic_mode_title_kz)));
                        textDirection = ((notUiKazakhGet) ? (View.TEXT_DIRECTION_LTR) : (View.TEXT_DIRECTION_RTL));
                        disagreeText = ((notUiKazakhGet) ? (mboundView16.getResources().getString(R.string.disagree_zh)) : (mboundView16.getResources().getString(R.string.disagree_kz)));
                    }
                    if ((dirtyFlags & 0x15L) != 0) {
                        if (ui != null) {
                            // read ui.agreed
                            uiAgreed = ui.agreed;
                        }
                        // Re-registers slot 2 on the current agreed field, or null when ui or
                        // ui.agreed is null, so later set calls reach onChangeUiAgreed.
                        updateRegistration(2, uiAgreed);

                        // A null ui or agreed field reads as false, so the not-agreed views become
                        // VISIBLE and the agreed views GONE.
                        boolean uiAgreedGet = false;
                        if (uiAgreed != null) {
                            // read ui.agreed.get()
                            uiAgreedGet = uiAgreed.get();
                        }
                        if (uiAgreedGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000000L;
                        }

                        // read agreed ? View.GONE : View.VISIBLE
                        visibleWhenNotAgreed = ((uiAgreedGet) ? (View.GONE) : (View.VISIBLE));
                        // read agreed ? View.VISIBLE : View.GONE
                        visibleWhenAgreed = ((uiAgreedGet) ? (View.VISIBLE) : (View.GONE));
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (ui != null) {
                            // read ui.fullMode
                            uiFullMode = ui.fullMode;
                        }
                        // Re-registers slot 3 on the current fullMode field, or null when ui or
                        // ui.fullMode is null.
                        updateRegistration(3, uiFullMode);

                        // A null ui or fullMode field reads as false, which selects the basic
                        // side: basicModeContainer gets the selected background, brandLayout the
                        // unselected one, and mboundView13 is checked.
                        if (uiFullMode != null) {
                            // read ui.fullMode.get()
                            uiFullModeGet = uiFullMode.get();
                        }
                        if (uiFullModeGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }

                        // read fullMode ? @drawable/selector_experience_mode_selected_bg : @drawable/selector_experience_mode_unselected_bg
                        brandLayoutBackground = ((uiFullModeGet) ? (AppCompatResources.getDrawable(brandLayout.getContext(), R.drawable.selector_experience_mode_selected_bg)) : (AppCompatResources.getDrawable(brandLayout.getContext(), R.drawable.selector_experience_mode_unselected_bg)));
                        // read !fullMode
                        notUiFullModeGet = !uiFullModeGet;
                        if ((dirtyFlags & 0x19L) != 0) {
                            if (notUiFullModeGet) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }

                        // read !fullMode ? @drawable/selector_experience_mode_selected_bg : @drawable/selector_experience_mode_unselected_bg
                        basicModeContainerBackground = ((notUiFullModeGet) ? (AppCompatResources.getDrawable(basicModeContainer.getContext(), R.drawable.selector_experience_mode_selected_bg)) : (AppCompatResources.getDrawable(basicModeContainer.getContext(), R.drawable.selector_experience_mode_unselected_bg)));
                    }
            }

            // Runs when the Ui, kazakh or a full rebind is flagged. Example: kazakh set to false
            // makes notUiKazakhGet true, so all nine texts switch to the _zh strings and
            // modeLayout turns left-to-right.
            if ((dirtyFlags & 0x13L) != 0) {

                // setLayoutDirection and setTextDirection exist from API 17, so below that the
                // directions are not applied while the texts are still set. Only mboundView12, 3,
                // 4 and 8 get an explicit text direction; the other five text views are not given
                // one here.
                if (getBuildSdkInt() >= 17) {
                    this.modeLayout.setLayoutDirection(layoutDirection);
                    this.mboundView12.setTextDirection(textDirection);
                    this.mboundView3.setTextDirection(textDirection);
                    this.mboundView4.setTextDirection(textDirection);
                    this.mboundView8.setTextDirection(textDirection);
                }
                TextViewBindingAdapter.setText(this.mboundView11, basicModeTitle);
                TextViewBindingAdapter.setText(this.mboundView12, basicModeContent);
                TextViewBindingAdapter.setText(this.mboundView15, agreeText);
                TextViewBindingAdapter.setText(this.mboundView16, disagreeText);
                TextViewBindingAdapter.setText(this.mboundView17, openFullModeText);
                TextViewBindingAdapter.setText(this.mboundView3, experienceModeTitle);
                TextViewBindingAdapter.setText(this.mboundView4, setBasicModeContent);
                TextViewBindingAdapter.setText(this.mboundView7, fullModeTitle);
                TextViewBindingAdapter.setText(this.mboundView8, fullModeContent);
            }
            // brandLayout and mboundView9 follow fullMode, while basicModeContainer and
            // mboundView13 follow its negation. Exactly one of the two pairs shows as selected.
            if ((dirtyFlags & 0x19L) != 0) {

                ViewBindingAdapter.setBackground(this.basicModeContainer, basicModeContainerBackground);
                ViewBindingAdapter.setBackground(this.brandLayout, brandLayoutBackground);
                // The radio buttons are set as complements. With fullMode false, as for a null Ui,
                // mboundView13 is checked and mboundView9 unchecked; setting fullMode to true
                // swaps both.
                CompoundButtonBindingAdapter.setChecked(this.mboundView13, notUiFullModeGet);
                CompoundButtonBindingAdapter.setChecked(this.mboundView9, uiFullModeGet);
            }
            // Only bit 0x10 attaches listeners, which first happens through the constructor's
            // invalidateAll; setUi does not reattach them, and none is needed because each click
            // reads mUi when it happens.
            if ((dirtyFlags & 0x10L) != 0) {

                    // basicModeContainer (id 5) and mboundView13 (id 6) both lead to
                    // onDisableFullMode, and brandLayout (id 3) and mboundView9 (id 4) both lead
                    // to onEnableFullMode, so tapping a row or its radio button has the same
                    // effect.
                    this.basicModeContainer.setOnClickListener(mCallback5);
                    this.brandLayout.setOnClickListener(mCallback3);
                    this.mboundView13.setOnClickListener(mCallback6);
                    this.mboundView15.setOnClickListener(mCallback7);
                    this.mboundView16.setOnClickListener(mCallback8);
                    this.mboundView17.setOnClickListener(mCallback9);
                    this.mboundView2.setOnClickListener(mCallback1);
                    this.mboundView9.setOnClickListener(mCallback4);
                    this.tvFooter.setOnClickListener(mCallback2);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    // Two complementary sets: basicModeContainer, mboundView14, mboundView3 and
                    // tvFooter show until agreed, while mboundView17, mboundView2 and mboundView4
                    // show only after. Example: agreed set to true makes the first four GONE and
                    // the other three VISIBLE.
                    this.basicModeContainer.setVisibility(visibleWhenNotAgreed);
                    this.mboundView14.setVisibility(visibleWhenNotAgreed);
                    this.mboundView17.setVisibility(visibleWhenAgreed);
                    this.mboundView2.setVisibility(visibleWhenAgreed);
                    this.mboundView3.setVisibility(visibleWhenNotAgreed);
                    this.mboundView4.setVisibility(visibleWhenAgreed);
                    this.tvFooter.setVisibility(visibleWhenNotAgreed);
            }
        }
        // callback impls
        @Override
        public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // localize variables for thread safety
            // ui
            OpenExperienceModeDialog.Ui ui = mUi;
            // ui != null
            boolean uiJavaLangObjectNull = false;

            // With no Ui attached the click is dropped, and a source id outside 1 to 9 matches no
            // case and does nothing.
            uiJavaLangObjectNull = (ui) != (null);
            if (uiJavaLangObjectNull) {

                // Source ids follow the views given in executeBindings: 1 is mboundView2, 2
                // tvFooter, 7 mboundView15, 8 mboundView16 and 9 mboundView17; ids 3 and 4 share
                // one handler, as do 5 and 6.
                switch(sourceId) {
                    case 1: {
                        ui.onCancelClick(callbackArg_0);
                        break;
                    }
                    case 2: {
                        ui.onFullModeClick(callbackArg_0);
                        break;
                    }
                    case 3: {
                        ui.onEnableFullMode(callbackArg_0);
                        break;
                    }
                    case 4: {
                        ui.onEnableFullMode(callbackArg_0);
                        break;
                    }
                    case 5: {
                        ui.onDisableFullMode(callbackArg_0);
                        break;
                    }
                    case 6: {
                        ui.onDisableFullMode(callbackArg_0);
                        break;
                    }
                    case 7: {
                        ui.onAgreeClick(callbackArg_0);
                        break;
                    }
                    case 8: {
                        ui.onPolicyClick(callbackArg_0);
                        break;
                    }
                    case 9: {
                        ui.onSaveClick(callbackArg_0);
                        break;
                    }
                }
            }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
