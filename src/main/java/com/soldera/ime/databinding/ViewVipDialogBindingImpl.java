/*
 * Binds the VIP dialog layout: a description KzTextView, a RecyclerView list and left and right
 * buttons under a root FrameLayout in slot 0. The constructor takes the views from the array
 * mapBindings fills and hands them to the base class. The layout's single variable is ui, set
 * through setVariable or setUi; no expression reads it, so executeBindings only clears the dirty
 * flags.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldera.ime.R;

public class ViewVipDialogBindingImpl extends ViewVipDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold tv_description, vip_list, btn_left and btn_right; mapBindings gets 5
        // to leave slot 0 for the root.
        sViewsWithIds.put(R.id.tv_description, 1);
        sViewsWithIds.put(R.id.vip_list, 2);
        sViewsWithIds.put(R.id.btn_left, 3);
        sViewsWithIds.put(R.id.btn_right, 4);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ViewVipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewVipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as slots 3 and 4 (btn_left, btn_right), then 1 (tv_description), then 2
        // (vip_list).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.soldera.widgets.KzTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2, not 0x1, is the value set here, so the constructor leaves
                // hasPendingBindings returning true.
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is routed to setUi with a cast; any other id returns false, so the caller
        // knows the layout has no such variable.
        if (3 == variableId) {
            setUi((com.soldera.app.login.VipDialog.UI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable com.soldera.app.login.VipDialog.UI Ui) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mUi = Ui;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
