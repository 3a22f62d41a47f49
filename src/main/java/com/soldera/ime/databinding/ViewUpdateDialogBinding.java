/*
 * Abstract binding for the update dialog layout, holding final references to its confirm button,
 * close image and title, version and content text views; it binds no model.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldera.widgets.KzTextView;

public abstract class ViewUpdateDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final KzTextView contentText;
    @NonNull
    public final KzTextView titleText;
    @NonNull
    public final KzTextView versionText;
    /**
     * Stores the views in the order the caller passes them; the Impl subclass observes zero
     * fields.
     */
    public ViewUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, ImageView closeButton, KzTextView contentText, KzTextView titleText, KzTextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.versionText = versionText;
    }
}
