/*
 * Abstract binding for the pay-confirm dialog layout, holding final references to its two buttons
 * and three text views and the bound PayConfirmDialog.UI model, which the Impl subclass reads when
 * it rebinds.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.app.login.PayConfirmDialog;
import com.soldera.widgets.KzTextView;

public abstract class ViewPayConfirmDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final KzTextView titleText;
    @NonNull
    public final KzTextView productNameText;
    @NonNull
    public final KzTextView productPriceText;
    /**
     * Current UI model, replaced only through setUi; it may be null.
     */
    @Bindable
    public PayConfirmDialog.UI mUi;
    /**
     * Only stores the views in the order the caller passes them.
     */
    public ViewPayConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, KzTextView titleText, KzTextView productNameText, KzTextView productPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.productNameText = productNameText;
        this.productPriceText = productPriceText;
    }
    /**
     * Implementations store the model, watch it for property changes and schedule a rebind.
     */
    public abstract void setUi(@Nullable PayConfirmDialog.UI ui);
}
