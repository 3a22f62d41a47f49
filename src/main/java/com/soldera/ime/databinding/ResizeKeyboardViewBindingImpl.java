/*
 * Builds a ResizeKeyboardViewBinding from a root view by having mapBindings fill five slots, then
 * wires the found views into the base class fields. It declares no variables and watches no
 * observables, so its binding cycle only sets and clears the dirty flag.
 */
package com.soldera.ime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.R;
import com.soldera.ime.keyboard.resize.ResizeKeyboardView;
import com.soldera.widgets.KzTextView;

public class ResizeKeyboardViewBindingImpl extends ResizeKeyboardViewBinding  {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        public static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.slide_icon, 1);
            sViewsWithIds.put(R.id.drag_icon, 2);
            sViewsWithIds.put(R.id.tv_save, 3);
            // Each id puts a view at a fixed slot, and the constructor reads the slots back: 1
            // slideIcon, 2 dragIcon, 3 tvSave, 4 tvDestroy. Slot 0 is the root, which becomes
            // keyboardView.
            sViewsWithIds.put(R.id.tv_destroy, 4);
        }

        public ResizeKeyboardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        public ResizeKeyboardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 0 local fields because this binding registers no observables; onFieldChange
            // accordingly returns false for every slot.
            super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ResizeKeyboardView) bindings[0]
                , (ImageView) bindings[1]
                , (KzTextView) bindings[4]
                , (KzTextView) bindings[3]
                );
            this.keyboardView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x1 is the only flag this binding uses; executeBindings clears it
                    // without touching any view.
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
            // Returns true for every variable id yet stores nothing, as no variables are declared
            // for this layout.
            boolean variableSet = true;
            return variableSet;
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
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
