package com.soldera.ime.keyboard;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import unnamed.KeyDrawParams;
import unnamed.KeyboardIconsSet;

/**
 * One key of a {@link unnamed.Keyboard}: what it sends, what it shows and where it sits.
 * <p>
 * {@code code} is the code point the key types (letters, digits, punctuation; 10 is enter and 32
 * is space) or one of the negative function codes below, which LatinIME handles. A key shows its
 * icon when {@link #getIconId()} is not 0, otherwise its {@code label}.
 */
public final class KeyboardKey {
    /** Shift; KeyboardController turns it into the shift states of keyboards 0 to 4. */
    public static final int CODE_SHIFT = -1;
    /** Alphabet/symbols switch: to the numeric keyboard 9, and from 9, 6 or 10 back to the alphabet. */
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    /** Voice input (KeyboardViewManager.startSpeechInput). */
    public static final int CODE_SHORTCUT = -7;
    /** Next language (zh, en, kz). */
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;

    public final int code;
    /** Null for an icon key. */
    public final String label;
    /** The key's visible rectangle in keyboard coordinates (the gap between keys lies outside). */
    public final Rect bounds;
    private final int mIconId;

    public KeyboardKey(int code, String label, int iconId, Rect bounds) {
        this.code = code;
        this.label = label;
        this.mIconId = iconId;
        this.bounds = bounds;
    }

    /**
     * A drawable resource id for {@link KeyboardIconsSet#getIconDrawable}, or 0 for a text key.
     */
    public int getIconId() {
        return mIconId;
    }

    /**
     * True for keys that type no character (shift, delete, switches, enter); views draw them in
     * the functional key style.
     */
    public boolean isFunctional() {
        return code < 0 || code == CODE_ENTER;
    }

    public Drawable getPreviewIcon(KeyboardIconsSet keyboardIconsSet) {
        return keyboardIconsSet.getIconDrawable(mIconId);
    }

    /**
     * A one-character label previews at the preview size, a longer one ("ABC", "123") at the
     * label size.
     */
    public float getPreviewTextSize(KeyDrawParams params) {
        return label != null && label.codePointCount(0, label.length()) == 1 ? params.mPreviewTextSize : params.mLabelSize;
    }

    public Typeface getPreviewTypeface(KeyDrawParams params) {
        return params.mTypeface;
    }

    public String getPreviewLabel() {
        return label;
    }
}
