/*
 * A keyboard-choice button that finds its label, icon and check-mark views after inflation and
 * carries the keyCode of the layout it selects. Its setters use those child views, so they can
 * only be called after onFinishInflate.
 */
package com.soldera.ime.keyboard.selectkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soldera.ime.R;

public class SelectKeyboardButton  extends LinearLayout {
    public TextView textView;
    public ImageView iconView;
    public ImageView markView;
    public int keyCode;

    public int getKeyCode() {
        return keyCode;
    }
    public SelectKeyboardButton(Context context) {
        super(context);
    }

    public SelectKeyboardButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.select_keyboard_text);
        iconView = findViewById(R.id.select_keyboard_icon);
        markView = findViewById(R.id.select_keyboard_mark);
    }

    /**
     * Applies one color to the text and tints both images, so the whole button follows the theme.
     */
    public void setColor(int color) {
        textView.setTextColor(color);
        iconView.setColorFilter(color);
        markView.setColorFilter(color);
    }

    public void setImage(int resId) {
        iconView.setImageResource(resId);
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setSelect(boolean flag) {
        // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned whether or not
        // a button is selected.
        markView.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
