/*
 * Abstract binding for the VIP dialog layout, with final references to its two buttons,
 * description text and VIP list, plus the bound VipDialog.UI model.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldera.app.login.VipDialog;
import com.soldera.widgets.KzTextView;

public abstract class ViewVipDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final KzTextView descriptionText;
    @NonNull
    public final RecyclerView vipList;
    /**
     * Current model, replaced only through setUi; it may be null.
     */
    @Bindable
    public VipDialog.UI mUi;
    /**
     * Only stores the views in the order the caller passes them.
     */
    public ViewVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton, KzTextView descriptionText, RecyclerView vipList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.descriptionText = descriptionText;
        this.vipList = vipList;
    }
    /**
     * Implemented by a subclass that stores and watches the model and schedules a rebind.
     */
    public abstract void setUi(@Nullable VipDialog.UI ui);
}
