/*
 * View binding for a short sentence item; getRoot returns the relative layout held in root.
 */
package com.soldera.ime.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewShortSentenceItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
