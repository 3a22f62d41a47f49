package com.soldera.ime.latin.utils;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldera.app.IMEApplication;

/**
 * The keyboard's typeface (the bundled font loaded by IMEApplication) for app texts.
 */
public class FontUtils {

    public static Typeface getKeyBoardTypeFace() {
        return IMEApplication.instance.monospaceTypeface;
    }

    /**
     * Gives every TextView in the view, or the view itself, the keyboard typeface with the given
     * Typeface style.
     */
    public static void setSettingFont(View view, int style) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(getKeyBoardTypeFace(), style);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setSettingFont(group.getChildAt(i), style);
            }
        }
    }
}
