/*
 * Binds the setup screen to a SetupUi object whose index and chinese observables drive the screen.
 * setUi stores the object and watches it as local field 2. executeBindings then reads index and
 * chinese, watches them as local fields 0 and 1, and sets check states, two row backgrounds and
 * two label colors. onFieldChange turns each later change into one dirty bit: 0x1 for index, 0x2
 * for chinese and 0x4 for the Ui itself. invalidateAll sets 0x8, which also attaches the click
 * listeners. Clicks on either label reach SetupUi.onLanguageClick through
 * _internalCallbackOnClick.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.R;

/**
 * Implements OnClickListener.Listener so both OnClickListener instances can route clicks back to
 * _internalCallbackOnClick, tagged with their source id.
 */
public class ActivitySetupBindingImpl extends ActivitySetupBinding implements com.soldera.ime.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings maps no included layouts for this screen.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 8 hold views found by layout tag. Ids here take slots 9 to 24 and are only
        // referenced, never bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.kzTextView, 10);
        sViewsWithIds.put(R.id.kzTextView2, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(R.id.kzTextView4, 14);
        sViewsWithIds.put(R.id.kzTextView6, 15);
        sViewsWithIds.put(R.id.kzTextView3, 16);
        sViewsWithIds.put(R.id.kzTextView5, 17);
        sViewsWithIds.put(R.id.kzTextView7, 18);
        sViewsWithIds.put(R.id.kzTextView8, 19);
        sViewsWithIds.put(R.id.kzTextView9, 20);
        sViewsWithIds.put(R.id.kzTextView10, 21);
        sViewsWithIds.put(R.id.kzTextView12, 22);
        sViewsWithIds.put(R.id.kzTextView11, 23);
        sViewsWithIds.put(R.id.btn_action, 24);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Found by tag at slot 1. executeBindings gives it the blue background when index is 1, and
     * grey otherwise.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 4. It gets the blue background when index is 2, and grey otherwise.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Slot 5. It is checked when index is 1, in step with checkBoxOne.
     */
    @NonNull
    public final android.widget.CheckBox mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are built once in the constructor and attached only on a pass where bit 0x8
     * is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivitySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot, 24, plus one. A view mapped to a higher slot would need this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivitySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: slot 0 is Ui.index, 1 is Ui.chinese and 2 is the Ui
        // object, matching the cases in onFieldChange. Slots 2, 3 and 6 are the check boxes, and
        // slots 8 and 7 are the left and right labels, all found by tag.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.soldera.widgets.KzTextView) bindings[10]
            , (com.soldera.widgets.KzTextView) bindings[21]
            , (com.soldera.widgets.KzTextView) bindings[23]
            , (com.soldera.widgets.KzTextView) bindings[22]
            , (com.soldera.widgets.KzTextView) bindings[11]
            , (com.soldera.widgets.KzTextView) bindings[16]
            , (com.soldera.widgets.KzTextView) bindings[14]
            , (com.soldera.widgets.KzTextView) bindings[17]
            , (com.soldera.widgets.KzTextView) bindings[15]
            , (com.soldera.widgets.KzTextView) bindings[18]
            , (com.soldera.widgets.KzTextView) bindings[19]
            , (com.soldera.widgets.KzTextView) bindings[20]
            , (com.soldera.widgets.KzTextView) bindings[8]
            , (com.soldera.widgets.KzTextView) bindings[7]
            );
        // Views found by tag have that tag cleared once they are cast, as do the root and the
        // other tagged views below.
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.checkBoxThree.setTag(null);
        this.kzTextViewLeft.setTag(null);
        this.kzTextViewRight.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.soldera.ime.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.soldera.ime.generated.callback.OnClickListener(this, 1);
        // Called after both listeners exist, because the 0x8 pass it requests attaches mCallback1
        // and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still redraws everything: 0x8 & 0xd and 0x8 & 0xe are both
                // nonzero, so executeBindings recomputes the index and chinese values and also
                // attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Id 3 is the Ui variable, the same id setUi passes to notifyPropertyChanged. Any other id
        // returns false.
        if (3 == variableId) {
            setUi((com.soldera.app.setup.SetupUi) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable com.soldera.app.setup.SetupUi Ui) {
        // Watches the new object as local field 2, so its own change notices arrive as
        // onFieldChange(2, ...) and set bit 0x4.
        updateRegistration(2, Ui);
        this.mUi = Ui;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so the next pass re-reads both index and chinese from
            // the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUiIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeUiChinese((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeUi((com.soldera.app.setup.SetupUi) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUiIndex(androidx.databinding.ObservableInt UiIndex, int fieldId) {
        // Only fieldId 0 marks index dirty. Any other id returns false and leaves the flags
        // unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeUiChinese(androidx.databinding.ObservableBoolean UiChinese, int fieldId) {
        // Same rule as onChangeUiIndex, but it sets 0x2, which reruns only the chinese branch.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeUi(com.soldera.app.setup.SetupUi Ui, int fieldId) {
        // Same rule, but it sets 0x4, which reruns both the index branch and the chinese branch.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while views are
            // being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int UiIndexInt0 = 0;
        int UiTintColor = 0;
        android.graphics.drawable.Drawable UiMBackgroundLeftDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiIndexInt2 = false;
        boolean UiIsRight = false;
        int UiMBackgroundRightValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiChineseInt = false;
        android.graphics.drawable.Drawable UiMBackgroundRightDrawable = null;
        androidx.databinding.ObservableInt UiIndex = null;
        androidx.databinding.ObservableBoolean UiChinese = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiChinese = false;
        // Read into a local once, so both branches and the null checks work from the same object.
        com.soldera.app.setup.SetupUi Ui = mUi;

        // 0xf covers all four bits, 0x1 through 0x8.
        if ((dirtyFlags & 0xf) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the index changed, the Ui was replaced, or everything was
            // invalidated. A chinese change alone (0x2) skips this branch.
            if ((dirtyFlags & 0xd) != 0) {

                    // With Ui null, UiIndex stays null and the index reads as 0, so nothing is
                    // checked and both rows are grey.
                    if (Ui != null) {
                        // read Ui.index
                        UiIndex = Ui.index;
                    }
                    // Points local field 0 at the current index observable, so a later change to
                    // it comes back through onChangeUiIndex as bit 0x1.
                    updateRegistration(0, UiIndex);


                    // Example: index 2 checks checkBoxTwo and checkBoxThree, leaves checkBoxOne
                    // and mboundView5 unchecked, and makes mboundView4 blue and mboundView1 grey.
                    // Index 1 does the reverse. Index 0 or any other value leaves nothing checked
                    // and both rows grey.
                    if (UiIndex != null) {
                        // read Ui.index.get()
                        UiIndexInt0 = UiIndex.get();
                    }


                    // read Ui.index.get() == 2
                    androidxDatabindingViewDataBindingSafeUnboxUiIndexInt2 = (UiIndexInt0) == (2);
                    // read Ui.index.get() == 1
                    UiIsRight = (UiIndexInt0) == (1);
                if((dirtyFlags & 0xd) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxUiIndexInt2) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xd) != 0) {
                    if(UiIsRight) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read Ui.index.get() == 2 ? shape_blue_btn_bg : shape_grey_btn_bg
                    UiMBackgroundLeftDrawable = androidxDatabindingViewDataBindingSafeUnboxUiIndexInt2 ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.shape_blue_btn_bg) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.shape_grey_btn_bg);
                    // read Ui.index.get() == 1 ? shape_blue_btn_bg : shape_grey_btn_bg
                    UiMBackgroundRightDrawable = UiIsRight ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_blue_btn_bg) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_grey_btn_bg);
            }


            // 0xe is 0x2 | 0x4 | 0x8: chinese changed, the Ui was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0xe) != 0) {

                    // With Ui null, chinese reads as false, so the left label turns fontBlue and
                    // the right one white.
                    if (Ui != null) {
                        // read Ui.chinese
                        UiChinese = Ui.chinese;
                    }
                    // Points local field 1 at the current chinese observable, so its changes come
                    // back as bit 0x2.
                    updateRegistration(1, UiChinese);


                    // Example: chinese true makes the right label fontBlue and the left white;
                    // false does the reverse. Either way, exactly one label is blue, and each
                    // color is resolved from that label's own context.
                    if (UiChinese != null) {
                        // read Ui.chinese.get()
                        androidxDatabindingViewDataBindingSafeUnboxUiChinese = UiChinese.get();
                    }
                    // read !Ui.chinese.get()
                    androidxDatabindingViewDataBindingSafeUnboxUiChineseInt = !androidxDatabindingViewDataBindingSafeUnboxUiChinese;




                if((dirtyFlags & 0xe) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxUiChinese) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xe) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxUiChineseInt) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read Ui.chinese.get() ? fontBlue : white
                    UiTintColor = androidxDatabindingViewDataBindingSafeUnboxUiChinese ?
                    getColorFromResource(kzTextViewRight, R.color.fontBlue) : getColorFromResource(kzTextViewRight, R.color.white);
                    // read !Ui.chinese.get() ? fontBlue : white
                    UiMBackgroundRightValue = androidxDatabindingViewDataBindingSafeUnboxUiChineseInt ?
                    getColorFromResource(kzTextViewLeft, R.color.fontBlue) : getColorFromResource(kzTextViewLeft, R.color.white);
            }
        }
        // Bit 0x8 is set by invalidateAll and by the all-ones start value, never by setUi or
        // onFieldChange. So the listeners are attached on the first pass and on full invalidations
        // only.
        if ((dirtyFlags & 0x8) != 0) {

            this.kzTextViewLeft.setOnClickListener(mCallback2);
            this.kzTextViewRight.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the index branch. The values set here are only computed when that
        // branch runs; outside it they keep their defaults.
        if ((dirtyFlags & 0xd) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, UiIsRight);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, androidxDatabindingViewDataBindingSafeUnboxUiIndexInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, androidxDatabindingViewDataBindingSafeUnboxUiIndexInt2);
            // The drawable chosen for index 1 goes to mboundView1, and the one chosen for index 2
            // goes to mboundView4.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, UiMBackgroundRightDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, UiMBackgroundLeftDrawable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, UiIsRight);
        }
        // Uses the same mask as the chinese branch. Outside that branch both colors would still be
        // 0.
        if ((dirtyFlags & 0xe) != 0) {

            this.kzTextViewLeft.setTextColor(UiMBackgroundRightValue);
            this.kzTextViewRight.setTextColor(UiTintColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mUi is read at click time, so clicks reach whichever SetupUi is current. With none set,
        // the click does nothing.
        com.soldera.app.setup.SetupUi Ui = mUi;
        // Ui != null
        boolean UiJavaLangObjectNull = false;



        // Both source ids make the same call, so the clicked view is the only thing that differs
        // between the two labels' calls.
        switch(sourceId) {
            case 2: {
                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {
                    // Ui.onLanguageClick(callbackArg_0)
                    Ui.onLanguageClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {
                    // Ui.onLanguageClick(callbackArg_0)
                    Ui.onLanguageClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
