package unnamed;

import android.graphics.Canvas;

/**
 * Something drawn over the keyboard by DrawingPreviewPlacerView, such as a gesture trail.
 */
public interface DrawingPreview {
    /**
     * Drops what was cached for drawing; the preview stays usable.
     */
    void releaseMemory();

    /**
     * originCoords is the keyboard's top-left corner in the placer view, width and height its
     * size.
     */
    void setKeyboardGeometry(int[] originCoords, int width, int height);

    /**
     * Draws on a canvas already shifted to the keyboard's origin.
     */
    void drawPreview(Canvas canvas);
}
