package unnamed;

import android.graphics.Rect;

import com.soldera.ime.keyboard.KeyboardKey;

import java.util.List;

/**
 * A laid-out keyboard, built by KeyboardSet for the width and height it was given. All values are
 * pixels in keyboard coordinates (0,0 is the keyboard view's top left).
 * <p>
 * The content area runs from (mLeftPadding, mTopPadding) to mContentRight and down mContentHeight.
 * It is the whole key area, except on keyboards that carry an overlay there: 28 and 9 (the
 * PinyinList's column on the left, left free of keys) and 29 (the HandWriteView's pad, left free
 * of keys).
 */
public final class Keyboard {
    public final KeyboardId mId;
    public final int mOccupiedWidth;
    public final int mOccupiedHeight;
    public final int mTopPadding;
    public final int mLeftPadding;
    public final int mContentRight;
    public final int mContentHeight;
    /** The keys in rows from the top, each row from the left. */
    public final List<KeyboardKey> mKeys;

    public static final class KeyboardId {
        /** 0 to 4 English and its shift states, 6 symbols, 9 numeric, 10 emoji, 27 to 31 (see KeyboardSet). */
        public final int mElementId;

        public KeyboardId(int elementId) {
            mElementId = elementId;
        }
    }

    public Keyboard(int elementId, int occupiedWidth, int occupiedHeight, int topPadding, int leftPadding,
                    int contentRight, int contentHeight, List<KeyboardKey> keys) {
        mId = new KeyboardId(elementId);
        mOccupiedWidth = occupiedWidth;
        mOccupiedHeight = occupiedHeight;
        mTopPadding = topPadding;
        mLeftPadding = leftPadding;
        mContentRight = contentRight;
        mContentHeight = contentHeight;
        mKeys = keys;
    }

    /**
     * The key under a touch at (x, y): the key whose bounds hold the point, otherwise the nearest
     * one, so touches in the gaps between keys still hit. Null only for a keyboard without keys.
     */
    public KeyboardKey getKey(int x, int y) {
        KeyboardKey nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (KeyboardKey key : mKeys) {
            Rect bounds = key.bounds;
            int dx = x < bounds.left ? bounds.left - x : Math.max(0, x - bounds.right);
            int dy = y < bounds.top ? bounds.top - y : Math.max(0, y - bounds.bottom);
            int distance = dx * dx + dy * dy;
            if (distance < nearestDistance) {
                nearest = key;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
