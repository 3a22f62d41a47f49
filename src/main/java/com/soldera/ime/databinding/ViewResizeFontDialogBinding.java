/*
 * Abstract binding for the font resize dialog layout, keeping final references to its two buttons,
 * two labels and two seek bars plus the bound ResizeFontDialog.UI model, which the Impl subclass
 * reads on rebind.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.keyboard.resizefont.ResizeFontDialog;
import com.soldera.widgets.KzTextView;

public abstract class ViewResizeFontDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final KzTextView fontSizeLabel;
    @NonNull
    public final KzTextView previewLabel;
    @NonNull
    public final AppCompatSeekBar fontSizeSeekBar;
    @NonNull
    public final AppCompatSeekBar secondarySeekBar;
    /**
     * Current model, replaced only through setUi and possibly null.
     */
    @Bindable
    public ResizeFontDialog.UI mUi;
    /**
     * Only stores the views in the order the caller passes them.
     */
    public ViewResizeFontDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, KzTextView fontSizeLabel, KzTextView previewLabel, AppCompatSeekBar fontSizeSeekBar, AppCompatSeekBar secondarySeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.fontSizeLabel = fontSizeLabel;
        this.previewLabel = previewLabel;
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.secondarySeekBar = secondarySeekBar;
    }
    /**
     * Implementations store the model, watch it and its progress observables, and schedule a
     * rebind.
     */
    public abstract void setUi(@Nullable ResizeFontDialog.UI ui);
}
