/*
 * Binds the inflated emoji home layout to its pager, tab strip and toolbar fields. mapBindings
 * fills four slots from sViewsWithIds, and the constructor casts them into the superclass. A
 * dirty-flag word drives rebinding: it is set by invalidateAll and cleared by executeBindings,
 * which sets no view property.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldera.ime.R;

public class FragmentHomeEmojiBindingImpl extends FragmentHomeEmojiBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id normal_tool_bar takes slot 1 and ends up in the field named toolbar.
        sViewsWithIds.put(R.id.normal_tool_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.emoji_pager, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentHomeEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentHomeEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 3, 2, 1 because the superclass order is emojiPager, tabLayout, toolbar.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.soldera.widgets.CustomToolbar) bindings[1]
            );
        // The root must be a LinearLayout or the cast throws; its tag is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a pass, so hasPendingBindings starts out true.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor runs invalidateAll; after that it is 1 while a pass
     * is pending and 0 once executeBindings has run.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
