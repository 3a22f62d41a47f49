/*
 * Holds a RelativeLayout in rootView and returns it from getRoot as the root view that ViewBinding
 * requires.
 */
package com.soldera.ime.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuideBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
