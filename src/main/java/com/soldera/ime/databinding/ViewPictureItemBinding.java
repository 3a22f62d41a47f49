/*
 * View binding for a picture item; getRoot returns the card view held in root.
 */
package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ViewPictureItemBinding implements ViewBinding {
    @NonNull
    public CardView root;

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
