/*
 * A LinearLayout used for setting cells; its constructors and onFinishInflate only delegate to
 * LinearLayout and add no behavior of their own.
 */
package com.soldera.ime.keyboard.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SettingViewButton extends LinearLayout {
    public SettingViewButton(Context context) {
        super(context);
    }

    public SettingViewButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
