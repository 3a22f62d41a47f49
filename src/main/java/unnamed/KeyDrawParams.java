package unnamed;

import android.graphics.Typeface;

/**
 * Text sizes (px) and typeface for drawing keys and their previews.
 */
public final class KeyDrawParams {
    public Typeface mTypeface = Typeface.DEFAULT;
    /** One-character labels (letters, digits). */
    public float mLetterSize;
    /** Longer labels ("ABC", "123", the space label). */
    public float mLabelSize;
    /** One-character labels in the key preview. */
    public float mPreviewTextSize;

    /**
     * Sets the sizes from a key's height: for example a 150 px key gives letters of 75 px,
     * labels of 48 px and previews of 105 px.
     */
    public void updateParams(int keyHeight) {
        mLetterSize = keyHeight * 0.5f;
        mLabelSize = keyHeight * 0.32f;
        mPreviewTextSize = keyHeight * 0.7f;
    }
}
