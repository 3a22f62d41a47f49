/*
 * Binds a layout with a ConstraintLayout root, a SmartRefreshLayout and a RecyclerView, and no
 * variables. The public constructor has mapBindings fill a three-slot array. Slot 0 holds the
 * root, and slots 1 and 2 hold the views whose ids are listed in sViewsWithIds. The second
 * constructor passes slots 1 and 2 to the superclass and keeps slot 0 as rootLayout. Since nothing
 * is bound, the dirty flag only records that a pass is pending: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.R;

public class FragmentPictureListBindingImpl extends FragmentPictureListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array index the view lands at. Index 0 stays reserved for the root,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rvContent, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPictureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentPictureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 so hasPendingBindings reports true until the first executeBindings
        // resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Every id is reported as accepted although nothing is stored, because the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
