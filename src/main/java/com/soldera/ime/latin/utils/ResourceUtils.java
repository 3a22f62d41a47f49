package com.soldera.ime.latin.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import unnamed.InputParams;

/**
 * Keyboard sizes from the screen size, in pixels.
 */
public final class ResourceUtils {

    private ResourceUtils() {
        // No instance.
    }

    public static int getDefaultKeyboardWidth(final Resources res) {
        return res.getDisplayMetrics().widthPixels;
    }

    /**
     * The default height scaled by the user's key size.
     */
    public static int getKeyboardHeight(final Resources res, final InputParams inputParams) {
        return (int) (getDefaultKeyboardHeight(res) * inputParams.mKeyboardHeightScale);
    }

    /**
     * 684 px for every 1080 px of the shorter screen side (as the docked portrait keyboard), but no
     * more than half the screen height, which limits it in landscape.
     */
    public static int getDefaultKeyboardHeight(final Resources res) {
        final DisplayMetrics dm = res.getDisplayMetrics();
        final int defaultHeight = Math.min(dm.widthPixels, dm.heightPixels) * 684 / 1080;
        return Math.min(defaultHeight, dm.heightPixels / 2);
    }
}
