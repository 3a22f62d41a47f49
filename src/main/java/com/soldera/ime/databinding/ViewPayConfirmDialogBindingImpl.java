/*
 * Binds a PayConfirmDialog.UI model to the pay-confirm dialog. setUi and the observable callbacks
 * only set bits in mDirtyFlags and request a rebind, and executeBindings later reads those bits to
 * decide which texts to recompute. Bit 0x1 marks a new ui or all of its properties, 0x2 the buying
 * observable, 0x4 and 0x8 ui properties 1 and 2, and 0x10 a full invalidate. Local field 0 watches
 * the ui itself and local field 1 its buying flag, which is re-registered on each rebind that
 * touches the buttons, so replacing the ui moves the listener to the new flag.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.R;

public class ViewPayConfirmDialogBindingImpl extends ViewPayConfirmDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id kzTextView11 goes into slot 5 of the mapped array, which the
        // constructor passes on as titleText.
        sViewsWithIds.put(R.id.kzTextView11, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ViewPayConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root frame layout at 0 and the five child views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewPayConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, the ui and its buying flag; slot 4 becomes cancelButton,
        // 3 confirmButton, 1 productNameText, 2 productPriceText and 5 titleText.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.soldera.widgets.KzTextView) bindings[5]
            , (com.soldera.widgets.KzTextView) bindings[1]
            , (com.soldera.widgets.KzTextView) bindings[2]
            );
        // Clears the tags on the views set here; titleText, reached through the id table, is left
        // as it is.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.productNameText.setTag(null);
        this.productPriceText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x10, which every mask in executeBindings
        // includes, so the first pass fills every bound text.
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
        // 3 is the variable id of ui
        if (3 == variableId) {
            setUi((com.soldera.app.login.PayConfirmDialog.UI) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable com.soldera.app.login.PayConfirmDialog.UI Ui) {
        // Listens to the new model under local field 0; a null ui drops the previous listener.
        updateRegistration(0, Ui);
        this.mUi = Ui;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new ui recomputes the button, name and price
            // texts.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 3, the ui, as changed to this binding's observers, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the local field it was registered under; returning true
        // marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onUiChanged((com.soldera.app.login.PayConfirmDialog.UI) object, fieldId);
            case 1 :
                return onBuyingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onUiChanged(com.soldera.app.login.PayConfirmDialog.UI Ui, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids are ignored and cause no rebind.
        return false;
    }
    /**
     * Any change of the buying flag sets 0x2, covered only by the button mask 0x13.
     */
    public final boolean onBuyingChanged(androidx.databinding.ObservableBoolean Buying, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change arriving
            // during this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productTextUiPrice = null;
        java.lang.String productPriceTextResourcesGetStringPrice = null;
        androidx.databinding.ObservableBoolean buying = null;
        java.lang.String productPriceTextResourcesGetStringAndUiPrice = null;
        com.soldera.app.login.PayConfirmDialog.UI ui = mUi;
        java.lang.String productNameTextResourcesGetStringPruductName = null;
        java.lang.String confirmButtonResourcesGetStringBuyingPayConfirmDialogConfirmPayBtnCancelButtonResourcesGetStringBuyingPayConfirmDialogUnBuyingBtnCancelBtn = null;
        java.lang.String uiTitle = null;
        java.lang.String cancelButtonResourcesGetStringBuyingPayConfirmDialogUnBuyingBtnCancelBtn = null;
        java.lang.String productNameTextResourcesGetStringPruductNameAndUiTitle = null;
        boolean buyingGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Price text when the ui, property 2 or everything changed: price label, a space, the
            // price and the yen sign; a null ui or price puts the word null in the price's place.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (ui != null) {
                        // read ui.price
                        productTextUiPrice = ui.getPrice();
                    }


                    productPriceTextResourcesGetStringPrice = productPriceText.getResources().getString(R.string.pruduct_price);
                    productPriceTextResourcesGetStringAndUiPrice = productPriceTextResourcesGetStringPrice + " " + productTextUiPrice;
                    productPriceTextResourcesGetStringAndUiPrice = productPriceTextResourcesGetStringAndUiPrice + "¥";
            }
            if ((dirtyFlags & 0x13L) != 0) {


                    if (ui != null) {
                        // read ui.buying
                        buying = ui.buying;
                    }
                    // Re-registers local field 1 on whatever buying flag the current ui holds, so
                    // a replaced ui is no longer watched through its old flag.
                    updateRegistration(1, buying);


                    if (buying != null) {
                        // read ui.buying.get()
                        buyingGet = buying.get();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(buyingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // Buying true shows allredy_buying_btn on confirm and un_buying_btn on cancel;
                    // false, including a null ui or flag, shows confirm_pay_btn and cancel_btn.
                    confirmButtonResourcesGetStringBuyingPayConfirmDialogConfirmPayBtnCancelButtonResourcesGetStringBuyingPayConfirmDialogUnBuyingBtnCancelBtn = ((buyingGet) ? (confirmButton.getResources().getString(R.string.allredy_buying_btn)) : (confirmButton.getResources().getString(R.string.confirm_pay_btn)));
                    cancelButtonResourcesGetStringBuyingPayConfirmDialogUnBuyingBtnCancelBtn = ((buyingGet) ? (cancelButton.getResources().getString(R.string.un_buying_btn)) : (cancelButton.getResources().getString(R.string.cancel_btn)));
            }
            // Name text: the product name label, a space and ui.getTitle(), or the word null when
            // there is no ui or title.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (ui != null) {
                        uiTitle = ui.getTitle();
                    }


                    productNameTextResourcesGetStringPruductName = productNameText.getResources().getString(R.string.pruduct_name);
                    productNameTextResourcesGetStringPruductNameAndUiTitle = productNameTextResourcesGetStringPruductName + " " + uiTitle;
            }
        }
        // Example: toggling buying sets only 0x2, so 0x2 & 0x13 updates both buttons while 0x15
        // and 0x19 test zero and the name and price views are not touched.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, cancelButtonResourcesGetStringBuyingPayConfirmDialogUnBuyingBtnCancelBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonResourcesGetStringBuyingPayConfirmDialogConfirmPayBtnCancelButtonResourcesGetStringBuyingPayConfirmDialogUnBuyingBtnCancelBtn);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productNameTextResourcesGetStringPruductNameAndUiTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPriceText, productPriceTextResourcesGetStringAndUiPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
