/*
 * Abstract binding for the share dialog layout, with final references to its close, emoji content
 * and two share image views and their two caption text views; no model is bound.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldera.widgets.KzTextView;

public abstract class ViewShareDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView emojiContentButton;
    @NonNull
    public final ImageView qqShareButton;
    @NonNull
    public final KzTextView qqShareText;
    @NonNull
    public final KzTextView wechatShareText;
    @NonNull
    public final ImageView wechatShareButton;
    /**
     * Only stores the views in the order the caller passes them; the Impl subclass passes zero
     * observed fields.
     */
    public ViewShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ImageView emojiContentButton, ImageView qqShareButton, KzTextView qqShareText, KzTextView wechatShareText, ImageView wechatShareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.emojiContentButton = emojiContentButton;
        this.qqShareButton = qqShareButton;
        this.qqShareText = qqShareText;
        this.wechatShareText = wechatShareText;
        this.wechatShareButton = wechatShareButton;
    }
}
