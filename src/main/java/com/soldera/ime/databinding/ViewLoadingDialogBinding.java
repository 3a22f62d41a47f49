/*
 * Holds the typed view reference for a loading dialog layout: the constructor passes the binding
 * component, root view and observed-field count up to ViewDataBinding and keeps the card view.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingDialogBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    public ViewLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
