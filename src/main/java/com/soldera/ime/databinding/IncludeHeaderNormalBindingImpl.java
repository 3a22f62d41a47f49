/*
 * Drives the header views from a CustomToolbar.UI and its five ObservableBoolean fields. setUi
 * stores the object, and each boolean is registered as a local field. Any change reaches
 * onFieldChange, which sets one dirty bit and makes the framework schedule a rebind.
 * executeBindings takes and clears the bits under the lock, then recomputes only the groups whose
 * mask is hit. Those groups are left-icon visibility, text underlines, colours, bottom container
 * visibility and right-icon visibility. It applies each group under the same mask, so an untouched
 * group keeps its current view state.
 */
package com.soldera.ime.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.soldera.ime.R;
import com.soldera.widgets.CustomToolbar;

/**
 * Binds CustomToolbar.UI to the header. Dirty bits: 0x1 backVisible, 0x2 ui, 0x4 chinese, 0x8
 * titleWhite, 0x10 bottomVisible, 0x20 searchVisible, 0x40 everything.
 */
public class IncludeHeaderNormalBindingImpl extends IncludeHeaderNormalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two ids fill slots 8 and 9, which the constructor passes as divider and toolbar.
        // Slots 0 to 7 are the other views.
        sViewsWithIds.put(R.id.statusBarH, 8);
        sViewsWithIds.put(R.id.tool_bar, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View backgroundView;

    public IncludeHeaderNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexed 0 to 9, cover every view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IncludeHeaderNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the registration ids 0 to 5 used by setUi and executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[5]
            , (com.soldera.widgets.KzTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.soldera.widgets.KzTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.soldera.widgets.KzTextView) bindings[6]
            );
        this.leftIcon.setTag(null);
        this.leftText.setTag(null);
        this.rightIcon.setTag(null);
        this.rightText.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (android.view.View) bindings[3];
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first executeBindings recomputes and applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask (0x43, 0x46, 0x4a, 0x52, 0x62), so one bit
                // forces a full refresh.
                mDirtyFlags = 0x40L;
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
        // 3 is the binding id of the ui variable
        if (3 == variableId) {
            setUi((CustomToolbar.UI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable CustomToolbar.UI Ui) {
        // Registers the UI object as local field 1, so a whole-object change arrives at
        // onChangeUi. Passing null drops the previous registration.
        updateRegistration(1, Ui);
        this.mUi = Ui;
        synchronized(this) {
            // Bit 0x2 is in every group mask, so a new UI makes all five groups re-read their
            // booleans from it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding object itself that the property with binding id 3
        // changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 backVisible, 1 ui, 2 chinese, 3 titleWhite, 4 bottomVisible, 5
        // searchVisible. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUiBackVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUi((CustomToolbar.UI) object, fieldId);
            case 2 :
                return onChangeUiChinese((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeUiTitleWhite((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeUiBottomVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeUiSearchVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notification for all properties, marks the binding dirty. Any other
     * property id returns false and causes no rebind.
     */
    public final boolean onChangeUi(CustomToolbar.UI Ui, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other per-boolean handlers: fieldId 0 sets this field's own bit, and
     * returning true makes the framework request a rebind.
     */
    public final boolean onChangeUiBackVisible(ObservableBoolean BackVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUiChinese(ObservableBoolean Chinese, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUiBottomVisible(ObservableBoolean BottomVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUiSearchVisible(ObservableBoolean SearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUiTitleWhite(ObservableBoolean TitleWhite, int fieldId) {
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
        // Snapshots the bits and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomToolbar.UI ui = mUi;
        Drawable rightTextBackground;
        Drawable leftTextBackground;
        int backgroundColor;
        int titleTextColor;
        int leftTextColor;
        int rightTextColor;
        int bottomContainerVisibility;
        int rightIconVisibility;
        int leftIconVisibility;

        // 0x7f is the union of all seven bits; with none set, every view is left untouched.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x43 combines backVisible (0x1), ui (0x2) and the full refresh (0x40).
            long backVisibleFlags = dirtyFlags & 0x43L;
            if (backVisibleFlags != 0) {
                ObservableBoolean uiBackVisible = null;
                if (ui != null) {
                    // read ui.backVisible
                    uiBackVisible = ui.backVisible;
                }
                // Re-registers as local field 0 whatever observable the current UI holds. A
                // replaced UI moves the listener to its new boolean, and a null one removes it.
                updateRegistration(0, uiBackVisible);
                // A null UI or a null field counts as false, which hides the left icon.
                boolean backVisible = false;
                if (uiBackVisible != null) {
                    backVisible = uiBackVisible.get();
                }
                if (backVisibleFlags != 0) {
                    if (backVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                leftIconVisibility = backVisible ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only; the apply step checks the same 0x43 mask, so this value is
                // never written to the view.
                leftIconVisibility = 0;
            }

            // 0x46 combines chinese (0x4), ui (0x2) and the full refresh (0x40).
            long chineseFlags = dirtyFlags & 0x46L;
            if (chineseFlags != 0) {
                ObservableBoolean uiChinese = null;
                if (ui != null) {
                    // read ui.chinese
                    uiChinese = ui.chinese;
                }
                updateRegistration(2, uiChinese);
                boolean chinese = false;
                if (uiChinese != null) {
                    chinese = uiChinese.get();
                }
                if (chineseFlags != 0) {
                    if (chinese) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                Context rightTextContext = this.rightText.getContext();
                // For example, chinese true gives rightText the underline drawable and leftText
                // the transparent one. Chinese false swaps them, so exactly one of the two texts
                // is underlined.
                rightTextBackground = chinese
                        ? AppCompatResources.getDrawable(rightTextContext, R.drawable.ic_text_underline)
                        : AppCompatResources.getDrawable(rightTextContext, R.drawable.transparent);
                boolean notChinese = !chinese;
                if ((dirtyFlags & 0x46L) != 0) {
                    if (notChinese) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Uses the negated flag, so leftText is underlined exactly when rightText is not.
                leftTextBackground = notChinese
                        ? AppCompatResources.getDrawable(this.leftText.getContext(), R.drawable.ic_text_underline)
                        : AppCompatResources.getDrawable(this.leftText.getContext(), R.drawable.transparent);
            } else {
                // Null placeholders, never applied because the apply step uses the same 0x46 mask.
                leftTextBackground = null;
                rightTextBackground = null;
            }

            // 0x4a = 0x40 | 0x2 | 0x8, covering changes to titleWhite.
            long titleWhiteFlags = dirtyFlags & 0x4aL;
            if (titleWhiteFlags != 0) {
                ObservableBoolean uiTitleWhite = null;
                if (ui != null) {
                    // read ui.titleWhite
                    uiTitleWhite = ui.titleWhite;
                }
                // Registers the current titleWhite observable as local field 3, replacing or
                // removing the previous one.
                updateRegistration(3, uiTitleWhite);
                boolean titleWhite = false;
                if (uiTitleWhite != null) {
                    titleWhite = uiTitleWhite.get();
                }
                if (titleWhiteFlags != 0) {
                    if (titleWhite) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // titleWhite true gives white and false gives fontBlack for the background and
                // all three texts, so a null ui gives fontBlack.
                backgroundColor = titleWhite
                        ? getColorFromResource(this.backgroundView, R.color.white)
                        : getColorFromResource(this.backgroundView, R.color.fontBlack);
                titleTextColor = titleWhite
                        ? getColorFromResource(this.titleText, R.color.white)
                        : getColorFromResource(this.titleText, R.color.fontBlack);
                leftTextColor = titleWhite
                        ? getColorFromResource(this.leftText, R.color.white)
                        : getColorFromResource(this.leftText, R.color.fontBlack);
                rightTextColor = titleWhite
                        ? getColorFromResource(this.rightText, R.color.white)
                        : getColorFromResource(this.rightText, R.color.fontBlack);
            } else {
                // Placeholders; the colour apply step is guarded by the same 0x4a mask.
                leftTextColor = 0;
                rightTextColor = 0;
                backgroundColor = 0;
                titleTextColor = 0;
            }

            // 0x52 = 0x40 | 0x2 | 0x10, covering changes to bottomVisible.
            long bottomVisibleFlags = dirtyFlags & 0x52L;
            if (bottomVisibleFlags != 0) {
                ObservableBoolean uiBottomVisible = null;
                if (ui != null) {
                    // read ui.bottomVisible
                    uiBottomVisible = ui.bottomVisible;
                }
                // Registers the current bottomVisible observable as local field 4.
                updateRegistration(4, uiBottomVisible);
                boolean bottomVisible = false;
                if (uiBottomVisible != null) {
                    bottomVisible = uiBottomVisible.get();
                }
                if (bottomVisibleFlags != 0) {
                    if (bottomVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // bottomContainer follows bottomVisible.
                bottomContainerVisibility = bottomVisible ? View.VISIBLE : View.GONE;
            } else {
                bottomContainerVisibility = 0;
            }

            // 0x62 = 0x40 | 0x2 | 0x20, covering changes to searchVisible.
            long searchVisibleFlags = dirtyFlags & 0x62L;
            if (searchVisibleFlags != 0) {
                ObservableBoolean uiSearchVisible = null;
                if (ui != null) {
                    // read ui.searchVisible
                    uiSearchVisible = ui.searchVisible;
                }
                // Registers the current searchVisible observable as local field 5.
                updateRegistration(5, uiSearchVisible);
                boolean searchVisible = false;
                if (uiSearchVisible != null) {
                    searchVisible = uiSearchVisible.get();
                }
                if (searchVisibleFlags != 0) {
                    if (searchVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // rightIcon follows searchVisible.
                rightIconVisibility = searchVisible ? View.VISIBLE : View.GONE;
            } else {
                rightIconVisibility = 0;
            }
        } else {
            leftTextBackground = null;
            rightTextBackground = null;
            rightIconVisibility = 0;
            leftTextColor = 0;
            rightTextColor = 0;
            leftIconVisibility = 0;
            bottomContainerVisibility = 0;
            backgroundColor = 0;
            titleTextColor = 0;
        }
        // Each apply step uses the same mask as its compute block, so only values computed in this
        // pass reach the views.
        if ((dirtyFlags & 0x43L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            ViewBindingAdapter.setBackground(this.leftText, leftTextBackground);
            ViewBindingAdapter.setBackground(this.rightText, rightTextBackground);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // setBackgroundTintList exists only from API 21. On older devices the underline keeps
            // its own colour while the text colour still changes.
            if (getBuildSdkInt() >= 21) {
                // The tint uses the text colour, so with titleWhite true both the underline and
                // the text of leftText and rightText turn white.
                this.leftText.setBackgroundTintList(Converters.convertColorToColorStateList(leftTextColor));
                this.rightText.setBackgroundTintList(Converters.convertColorToColorStateList(rightTextColor));
            }
            this.leftText.setTextColor(leftTextColor);
            this.rightText.setTextColor(rightTextColor);
            // The background colour is wrapped in a drawable before being set on backgroundView.
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.bottomContainer.setVisibility(bottomContainerVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
