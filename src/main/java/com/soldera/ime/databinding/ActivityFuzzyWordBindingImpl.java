/*
 * Wires the fuzzy-word layout's views to a FuzzyWordsSettingsUi through the shared mDirtyFlags
 * word. The constructor receives the 56 views that mapBindings found and ends in invalidateAll,
 * which sets bit 0x4 and schedules a pass. setUi and onFieldChange only OR in bits (0x2 for a new
 * or changed ui, 0x1 for a changed enabled) and request a rebind. executeBindings later takes and
 * clears the word under the lock and, if any of the three low bits was set, recomputes every bound
 * value and pushes it to the views. Each pass also moves the listener onto the current ui's
 * enabled field, so flipping that field repaints the screen without another setUi.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldera.ime.R;

/**
 * Binds the fuzzy-word settings screen. Its one `ui` variable's `enabled` flag turns the seventeen
 * `check*` switches on or off and sets the `text*` label colours to match; its `visible` flag shows
 * or hides their rows (`fuzzy_settings`).
 */
public class ActivityFuzzyWordBindingImpl extends ActivityFuzzyWordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to turn into child bindings, so
        // only plain views are collected.
        sIncludes = null;
        // Maps view ids to their slots in the `bindings` array. These views (slots 35–55) have ids
        // and are found by id rather than by tag; only `fuzzy_settings` has a bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar takes slot 35, directly after the tagged views in slots 0–34.
        sViewsWithIds.put(R.id.my_toolbar, 35);
        sViewsWithIds.put(R.id.fuzzy_settings, 36);
        sViewsWithIds.put(R.id.tv_fuzzy_swich, 37);
        // check_fuzzy lands in slot 38 and is handed to the base constructor as its sixth switch.
        sViewsWithIds.put(R.id.check_fuzzy, 38);
        sViewsWithIds.put(R.id.relative_zh_z, 39);
        sViewsWithIds.put(R.id.relative_zh_j, 40);
        sViewsWithIds.put(R.id.relative_s_c, 41);
        sViewsWithIds.put(R.id.relative_q_ch, 42);
        sViewsWithIds.put(R.id.relative_sh_s, 43);
        sViewsWithIds.put(R.id.relative_ch_c, 44);
        sViewsWithIds.put(R.id.relative_k_g, 45);
        sViewsWithIds.put(R.id.relative_f_h, 46);
        sViewsWithIds.put(R.id.relative_n_l, 47);
        sViewsWithIds.put(R.id.relative_l_r, 48);
        sViewsWithIds.put(R.id.relative_ang_an, 49);
        sViewsWithIds.put(R.id.relative_eng_en, 50);
        sViewsWithIds.put(R.id.relative_ing_in, 51);
        sViewsWithIds.put(R.id.relative_iang_ian, 52);
        sViewsWithIds.put(R.id.relative_uang_uan, 53);
        sViewsWithIds.put(R.id.relative_an_ai, 54);
        sViewsWithIds.put(R.id.relative_un_ong, 55);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root once and fills an array of 56 views, with slots 0–34 found by tag and
     * slots 35–55 found through the table above; that count must cover the highest slot, 55.
     */
    public ActivityFuzzyWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    public ActivityFuzzyWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, slot 0 for ui.enabled and slot 1 for the ui itself, matching the
        // updateRegistration calls below. Each array entry must sit at the position of the
        // matching base-constructor parameter, or a view ends up in the wrong field; for example,
        // bindings[38] (check_fuzzy) goes sixth.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[35]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.soldera.widgets.KzTextView) bindings[37]
            );
        // mapBindings has already used these tags to find the views, so clearing them leaves each
        // bound view's tag free for other use.
        this.checkAnAi.setTag(null);
        this.checkAngAn.setTag(null);
        this.checkChC.setTag(null);
        this.checkEngEn.setTag(null);
        this.checkFH.setTag(null);
        this.checkIangIan.setTag(null);
        this.checkIngIn.setTag(null);
        this.checkKG.setTag(null);
        this.checkLR.setTag(null);
        this.checkNL.setTag(null);
        this.checkQCh.setTag(null);
        this.checkSC.setTag(null);
        this.checkShS.setTag(null);
        this.checkUangUan.setTag(null);
        this.checkUnOng.setTag(null);
        this.checkZhJ.setTag(null);
        this.checkZhZ.setTag(null);
        this.textAnAi.setTag(null);
        this.textAngAn.setTag(null);
        this.textChC.setTag(null);
        this.textEngEn.setTag(null);
        this.textFH.setTag(null);
        this.textIangIan.setTag(null);
        this.textIngIn.setTag(null);
        this.textKG.setTag(null);
        this.textLR.setTag(null);
        this.textNL.setTag(null);
        this.textQCh.setTag(null);
        this.textSC.setTag(null);
        this.textShS.setTag(null);
        this.textUangUan.setTag(null);
        this.textUnOng.setTag(null);
        this.textZhJ.setTag(null);
        this.textZhZ.setTag(null);
        // Slot 0 is the layout's root, which this subclass keeps itself; the base class holds the
        // other views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x4. This schedules one full pass even if setUi is never called, and that
        // pass draws the null-ui state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any bits already pending are dropped, because 0x4 alone
                // already meets the 0x7 mask that drives the full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The word is non-zero only from a mark until the next executeBindings, which resets
            // it to zero before updating any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for ui, the same one setUi passes to
        // notifyPropertyChanged. For any other id the value is ignored, and false tells the caller
        // it was not applied.
        if (3 == variableId) {
            setUi((com.soldera.app.fuzzyword.FuzzyWordsSettingsUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable com.soldera.app.fuzzyword.FuzzyWordsSettingsUi Ui) {
        // Moves the slot-1 listener from the previous ui to this one, or drops it when Ui is null,
        // so whole-object notifications from the new ui reach onUiChanged.
        updateRegistration(1, Ui);
        this.mUi = Ui;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread enabled and visible from the new ui.
            mDirtyFlags |= 0x2L;
        }
        // Reports the ui property itself as changed to anyone observing this binding.
        notifyPropertyChanged(3);
        // Bits accumulate until the pass runs, so several calls made before then are handled by
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the enabled observable, 1
        // for the ui. Returning true asks the library to schedule a rebind, and any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onUiChanged((com.soldera.app.fuzzyword.FuzzyWordsSettingsUi) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean Ui_enabled, int fieldId) {
        // An ObservableBoolean reports a change to its value with fieldId 0, so setting enabled to
        // a new value marks bit 0x1. Any other id returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUiChanged(com.soldera.app.fuzzyword.FuzzyWordsSettingsUi Ui, int fieldId) {
        // Only a whole-object change (fieldId 0) on the ui counts. A notification about one of its
        // properties returns false and leaves the screen as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets the shared word in one locked step. A change that
        // arrives while the views are being updated sets a fresh bit and so gets its own later
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ui2enabled = null;
        // The colour ints are always replaced by the ternaries before any setTextColor call,
        // because both steps sit under the same 0x7 test and dirtyFlags only gains bits in
        // between.
        int ui2enabledColorFontBlackColorFont_grey2 = 0;
        int ui2enabledColorFontBlackColorFont_grey21 = 0;
        com.soldera.app.fuzzyword.FuzzyWordsSettingsUi ui = mUi;
        boolean uiVisibleGet = false;
        int ui2enabledColorFontBlackColorFont_grey23 = 0;
        // This one value drives every switch's enabled state and every label's colour.
        boolean ui2enabled1 = false;
        int ui2enabledColorFontBlackColorFont_grey22 = 0;
        int ui2enabledColorFontBlackColorFont_grey24 = 0;
        int ui2enabledColorFontBlackColorFont_grey25 = 0;
        int ui2enabledColorFontBlackColorFont_grey210 = 0;
        int ui2enabledColorFontBlackColorFont_grey211 = 0;
        int ui2enabledColorFontBlackColorFont_grey212 = 0;
        int ui2enabledColorFontBlackColorFont_grey213 = 0;
        int ui2enabledColorFontBlackColorFont_grey214 = 0;
        int ui2enabledColorFontBlackColorFont_grey215 = 0;
        int ui2enabledColorFontBlackColorFont_grey216 = 0;
        int ui2enabledColorFontBlackColorFont_grey217 = 0;
        int ui2enabledColorFontBlackColorFont_grey218 = 0;
        int ui2enabledColorFontBlackColorFont_grey219 = 0;
        int ui2enabledColorFontBlackColorFont_grey220 = 0;

        // Bits 0x1 (enabled changed), 0x2 (ui replaced or changed) and 0x4 (invalidateAll) all
        // lead to the same full recomputation; there is no partial path for just one of them.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null `ui`, `ui2enabled` stays null and `ui2enabled1` stays false, so
                // every switch is disabled, every label is grey and the rows are hidden.
                if (ui != null) {
                    // read ui.enabled
                    ui2enabled = ui.enabled;
                    // read ui.visible.get(), which the ui sets once when it is made, so it is not
                    // observed
                    uiVisibleGet = ui.visible.get();
                }
                // Re-points the slot-0 listener at the current ui's enabled field, or clears it
                // when ui is null, so a later enabled.set on the same ui reaches onEnabledChanged.
                // It must run on every pass because setUi registers only the ui, not its field.
                updateRegistration(0, ui2enabled);


                if ((dirtyFlags & 0x7L) != 0) {
                    // A ui whose enabled field is null counts as disabled, the same as a null ui.
                    if(ui2enabled != null) {
                        // read ui.enabled.get()
                        ui2enabled1 = ui2enabled.get();
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        // Marks seventeen bits on the local copy only for the enabled case, and
                        // the else branch marks the other seventeen. mDirtyFlags itself is not
                        // changed.
                        if(ui2enabled1) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                }

                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey2 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textChC, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textChC, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey21 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textIngIn, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textIngIn, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey23 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textUnOng, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textUnOng, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey22 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textZhJ, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textZhJ, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey24 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textFH, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textFH, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey25 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textNL, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textNL, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey210 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textAngAn, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textAngAn, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey211 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textZhZ, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textZhZ, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey212 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textAnAi, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textAnAi, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey213 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textShS, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textShS, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey214 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textKG, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textKG, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey215 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textLR, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textLR, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey216 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textUangUan, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textUangUan, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey217 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textQCh, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textQCh, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey218 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textIangIan, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textIangIan, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey219 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textEngEn, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textEngEn, com.soldera.ime.R.color.font_grey2);
                // read com.soldera.ime.R.color.fontBlack if enabled
                ui2enabledColorFontBlackColorFont_grey220 = ui2enabled1 ? androidx.databinding.ViewDataBinding.getColorFromResource(textSC, com.soldera.ime.R.color.fontBlack) : androidx.databinding.ViewDataBinding.getColorFromResource(textSC, com.soldera.ime.R.color.font_grey2);
        }
        // Uses the same mask as the recomputation, so the views are written exactly when the
        // values were refreshed. Each pass sets all seventeen switches, all seventeen label
        // colours and the row visibility together.
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if ui.enabled.get() returns true, every switch becomes usable and every
            // label below turns fontBlack. If it returns false, or ui is null, the switches are
            // disabled and the labels use font_grey2.
            this.checkAnAi.setEnabled(ui2enabled1);
            this.checkAngAn.setEnabled(ui2enabled1);
            this.checkChC.setEnabled(ui2enabled1);
            this.checkEngEn.setEnabled(ui2enabled1);
            this.checkFH.setEnabled(ui2enabled1);
            this.checkIangIan.setEnabled(ui2enabled1);
            this.checkIngIn.setEnabled(ui2enabled1);
            this.checkKG.setEnabled(ui2enabled1);
            this.checkLR.setEnabled(ui2enabled1);
            this.checkNL.setEnabled(ui2enabled1);
            this.checkQCh.setEnabled(ui2enabled1);
            this.checkSC.setEnabled(ui2enabled1);
            this.checkShS.setEnabled(ui2enabled1);
            this.checkUangUan.setEnabled(ui2enabled1);
            this.checkUnOng.setEnabled(ui2enabled1);
            this.checkZhJ.setEnabled(ui2enabled1);
            this.checkZhZ.setEnabled(ui2enabled1);
            // Each colour was resolved through its own label's context, so a colour resource that
            // varies by theme follows that view.
            this.textAnAi.setTextColor(ui2enabledColorFontBlackColorFont_grey212);
            this.textAngAn.setTextColor(ui2enabledColorFontBlackColorFont_grey210);
            this.textChC.setTextColor(ui2enabledColorFontBlackColorFont_grey2);
            this.textEngEn.setTextColor(ui2enabledColorFontBlackColorFont_grey219);
            this.textFH.setTextColor(ui2enabledColorFontBlackColorFont_grey24);
            this.textIangIan.setTextColor(ui2enabledColorFontBlackColorFont_grey218);
            this.textIngIn.setTextColor(ui2enabledColorFontBlackColorFont_grey21);
            this.textKG.setTextColor(ui2enabledColorFontBlackColorFont_grey214);
            this.textLR.setTextColor(ui2enabledColorFontBlackColorFont_grey215);
            this.textNL.setTextColor(ui2enabledColorFontBlackColorFont_grey25);
            this.textQCh.setTextColor(ui2enabledColorFontBlackColorFont_grey217);
            this.textSC.setTextColor(ui2enabledColorFontBlackColorFont_grey220);
            this.textShS.setTextColor(ui2enabledColorFontBlackColorFont_grey213);
            this.textUangUan.setTextColor(ui2enabledColorFontBlackColorFont_grey216);
            this.textUnOng.setTextColor(ui2enabledColorFontBlackColorFont_grey23);
            this.textZhJ.setTextColor(ui2enabledColorFontBlackColorFont_grey22);
            this.textZhZ.setTextColor(ui2enabledColorFontBlackColorFont_grey211);
            // GONE rather than INVISIBLE, so hidden rows take no space. A new visible value shows
            // only when some other bit triggers a pass.
            this.fuzzySettings.setVisibility(uiVisibleGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
