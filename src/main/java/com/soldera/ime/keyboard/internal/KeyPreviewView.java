/*
 * Renders the popup preview of a pressed key as a centered TextView. setKey shows the key's
 * preview icon as a bottom compound drawable when the key has one. Otherwise it shows the preview
 * label in the configured text color, typeface and scaled size.
 */
package com.soldera.ime.keyboard.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.soldera.ime.R;
import com.soldera.ime.keyboard.KeyboardKey;

import unnamed.KeyDrawParams;
import unnamed.KeyboardConfig;
import unnamed.KeyboardIconsSet;
import unnamed.PrefsManager;

/**
 * The class for rendering rich keyPreview canvas.
 */
public class KeyPreviewView extends TextView {
    /**
     * Drawable state sets indexed first by edge (none, left, right) and then by whether the key
     * has more keys. For example, STATE_SETS[1][1] marks a left-edge key that has more keys.
     */
    public static final int[][][] STATE_SETS = {
            {{}, {R.attr.state_has_morekeys}},
            {{R.attr.state_left_edge}, {R.attr.state_left_edge, R.attr.state_has_morekeys}},
            {{R.attr.state_right_edge}, {R.attr.state_right_edge, R.attr.state_has_morekeys}},
    };
    public final Rect textBounds = new Rect();

     public KeyPreviewView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0 /* defStyle */);
    }

    public KeyPreviewView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
    }

    private void setTextAndScaleX(final String text) {
        // Resets any horizontal scaling left from an earlier label before the new text is set.
        setTextScaleX(1.0f);
        setText(text);
    }

    public void setKey(final KeyboardKey key, final KeyboardIconsSet keyboardIconsSet, final KeyDrawParams params) {
        // An icon id of 0 means no icon; each branch clears what the other branch sets, the text
        // or the drawable.
        if (key.getIconId() != 0) {
            final Drawable icon = key.getPreviewIcon(keyboardIconsSet);
            // setCompoundDrawables draws the icon with the bounds it already has.
            setCompoundDrawables(null, null, null, icon);
            setText(null);
        } else {
            setCompoundDrawables(null, null, null, null);
            setTextColor(KeyboardConfig.instance.getKeyTextColor(1));
            // Example: a 40 px preview size with a font scale of 1.25 gives 50 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, key.getPreviewTextSize(params) * PrefsManager.getFontSizeScale());
            setTypeface(key.getPreviewTypeface(params));
            setTextAndScaleX(key.getPreviewLabel());
        }
    }

}
