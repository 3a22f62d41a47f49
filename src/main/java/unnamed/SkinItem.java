package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * One image of a skin, as listed under "resources" in the skin file: the id that SkinResources'
 * ids refer to, the type (101 = stretchable, see SkinResources.loadDrawable) and the image's file
 * name, which lies next to the skin file.
 */
public class SkinItem {
    public int id;
    public int type;
    public String image;
    /**
     * The image file, resolved by KeyboardConfig when it loads the skin.
     */
    public transient File file;
    private transient Bitmap bitmap;

    /**
     * Decoded on first use and kept. Null while the file is missing or is no image.
     */
    public Bitmap getBitmap() {
        if (bitmap == null && file != null) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        return bitmap;
    }
}
