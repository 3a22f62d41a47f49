/*
 * Binds the inflated clipboard and sentence layout, whose root is a ClipboardAndSentenceView, to
 * ten child view fields. mapBindings walks the tree into an eleven-slot array placed by
 * sViewsWithIds. The constructor casts each slot to its field type and hands them to the
 * superclass. A single dirty-flag word marks whether a rebind pass is pending; executeBindings
 * only clears it.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldera.ime.R;

public class ClipboardAndSentenceViewBindingImpl extends ClipboardAndSentenceViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 10 in layout order, from the header down to the cancel
        // button; slot 0 is the root.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.clear_button, 4);
        sViewsWithIds.put(R.id.sentence_list_button, 5);
        sViewsWithIds.put(R.id.add_sentence_button, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.clear_confirm_layout, 8);
        sViewsWithIds.put(R.id.confirm_clear_button, 9);
        sViewsWithIds.put(R.id.cancel_clear_button, 10);
    }
    @NonNull
    public final com.soldera.ime.keyboard.clipboard.ClipboardAndSentenceView mboundView0;

    public ClipboardAndSentenceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ClipboardAndSentenceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order. For example, addSentenceButton is slot 6,
        // because add_sentence_button maps to 6, and headerLayout is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.soldera.widgets.KzTextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.soldera.widgets.KzTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // The root must be a ClipboardAndSentenceView, or this cast throws; its tag is cleared
        // once mapping is done.
        this.mboundView0 = (com.soldera.ime.keyboard.clipboard.ClipboardAndSentenceView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up later from the view.
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so one rebind pass is pending when construction ends.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable field is registered; the local field count
        // passed to super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, then the constructor's invalidateAll sets it to 1, and
     * executeBindings sets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
