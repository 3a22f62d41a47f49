package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Makes a stretchable drawable from a plain bitmap that has no nine-patch chunk of its own. One
 * band across and one band down stretch; they are given as fractions of the bitmap's width and
 * height, e.g. 0.4 to 0.6 is the middle fifth. Everything outside the bands keeps its size, and
 * there is no padding.
 */
public class NinePatchDrawableBuilder {
    /**
     * The chunk's hint for a region that is neither transparent nor a single colour.
     */
    private static final int NO_COLOR = 0x00000001;
    private float stretchLeft;
    private float stretchRight;
    private float stretchTop;
    private float stretchBottom;
    private Bitmap bitmap;

    public NinePatchDrawableBuilder setStretchX(float left, float right) {
        this.stretchLeft = left;
        this.stretchRight = right;
        return this;
    }

    public NinePatchDrawableBuilder setStretchY(float top, float bottom) {
        this.stretchTop = top;
        this.stretchBottom = bottom;
        return this;
    }

    public NinePatchDrawableBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * Builds the serialized chunk the platform reads from a compiled .9.png: a 32-byte header
     * (deserialized flag, the three counts, two unused offsets, four paddings, one unused offset),
     * then the x and y band edges and one colour hint for each of the 3 x 3 regions.
     */
    public NinePatchDrawable build() {
        int[] xDivs = toDivs(stretchLeft, stretchRight, bitmap.getWidth());
        int[] yDivs = toDivs(stretchTop, stretchBottom, bitmap.getHeight());
        int colors = (xDivs.length + 1) * (yDivs.length + 1);
        ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors)).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) colors);
        chunk.putInt(0).putInt(0);
        chunk.putInt(0).putInt(0).putInt(0).putInt(0);
        chunk.putInt(0);
        for (int x : xDivs) {
            chunk.putInt(x);
        }
        for (int y : yDivs) {
            chunk.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            chunk.putInt(NO_COLOR);
        }
        return new NinePatchDrawable(bitmap, chunk.array(), new Rect(), null);
    }

    /**
     * Pixel edges of a band. A band at least one pixel wide is kept, so 0.4 to 0.6 of a 2 px side
     * gives pixel 1 to 2.
     */
    private static int[] toDivs(float start, float end, int size) {
        int from = Math.min(Math.round(start * size), size - 1);
        int to = Math.min(Math.max(Math.round(end * size), from + 1), size);
        return new int[]{from, to};
    }
}
