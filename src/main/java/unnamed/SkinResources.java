/*
 * Resolves skin images and colors by integer id against a list of SkinItem resources and wraps
 * them as Android drawables. Each getter reads an id field, finds the matching item through
 * findResource, and returns its bitmap, a BitmapDrawable, a nine-patch, or a state list that swaps
 * in a pressed image. Several drawable getters fall back to a ColorDrawable from a color field
 * when the id finds nothing. Items of type 101 become stretchable nine-patches, and the sized
 * builders shrink them first, keeping scaled copies in a static LruCache that each new instance
 * empties. An id of 0 always resolves to nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.LruCache;

import java.util.ArrayList;

public class SkinResources {
    /**
     * Searched in order by findResource; it must be set before any lookup with a nonzero id, since
     * it starts null and the scan reads its size.
     */
    public ArrayList<SkinItem> resources;
    public int styleIndex = 1;
    public int topIconId = 0;
    public int bottomIconId = 0;
    /**
     * Two ids per array, picked by the caller's index in getMainDrawable and getGroupDrawable; the
     * index must be 0 or 1, and a 0 id yields null.
     */
    public int[] mainIds = new int[]{0, 0};
    public int[] group1Ids = new int[]{0, 0};
    public int[] group2Ids = new int[]{0, 0};
    public int[] group3Ids = new int[]{0, 0};
    public int[] group4Ids = new int[]{0, 0};
    public int[] group6Ids = new int[]{0, 0};
    public int[] group7Ids = new int[]{0, 0};
    public int[] group8Ids = new int[]{0, 0};
    public int[] group9Ids = new int[]{0, 0};
    /**
     * Pairs for getDrawableByVariant: slot 0 is shown normally and slot 1 while pressed.
     */
    public int[] variant1Ids = new int[]{0, 0};
    public int[] variant3Ids = new int[]{0, 0};
    public int[] variant2Ids = new int[]{0, 0};
    public int[] variant4Ids = new int[]{0, 0};
    public int[] variant5Ids = new int[]{0, 0};
    public int[] variant6Ids = new int[]{0, 0};
    public int[] variant7Ids = new int[]{0, 0};
    public int[] variant8Ids = new int[]{0, 0};
    public int[] variant9Ids = new int[]{0, 0};
    public int[] variant10Ids = new int[]{0, 0};
    public int[] variant11Ids = new int[]{0, 0};
    public int[] variant12Ids = new int[]{0, 0};
    public int[] variant13Ids = new int[]{0, 0};
    public int[] variant14Ids = new int[]{0, 0};
    /**
     * Single ids used by variants 15 and 16, with no pressed state.
     */
    public int drawable15Id = 0;
    public int drawable16Id = 0;
    /**
     * Colors are ARGB ints; several serve as ColorDrawable fallbacks when the matching id field
     * finds no resource.
     */
    public int normalColor = 0xFF000000;
    public int selectedColor = 0xFFFFFFFF;
    public int normalBitmapId = 0;
    public int selectedBitmapId = 0;
    public int iconId5 = 0;
    public int iconId3 = 0;
    public int iconId13 = 0;
    public int iconId14 = 0;
    public int iconId16 = 0;
    public int iconId28 = 0;
    public int iconId27 = 0;
    public int fallbackIconId = 0;
    public int iconId3Fallback = 0;
    public int defaultIconId = 0;
    public int iconId12 = 0;
    public int iconIdType3 = 0;
    public int drawableId = 0;
    public int trueDrawableId = 0;
    public int falseDrawableId = 0;
    public int pairAId = 0;
    public int pairBId = 0;
    public int backgroundId = 0;
    public int primaryId = 0;
    public int secondaryId = 0;
    public int headerId = 0;
    public int footerId = 0;
    public int leftId = 0;
    public int rightId = 0;
    public int focusColor = 0xFF000000;
    public int outlineColor = 0xFF000000;
    public int backgroundColor = 0xFF000000;
    public int borderColor = 0xFFFFFFFF;
    public int placeholderColor = 0xFF888888;
    public int hintColor = 0xFF333333;
    public int highlightColor = 0xFFFFFFFF;
    public int shadowColor = 0xFF2345FF;
    public int fallbackColor = 0xFF00AA00;
    public int backColor = 0xFFFFFFFF;
    public int iconColor = 0xFFFFFFFF;
    public int footerColor = 0xFFFFFFFF;
    public int leftColor = 0xFFFFFFFF;
    public int rightColor = 0xFFFFFFFF;
    public int unusedColor = 0xFFFFFFFF;
    public int accentColor = 0xFFFFFFFF;
    public int gravity = 0;
    public int alpha = 0xFFFFFFFF;
    public int pressedTextColor = 0xFFB0C1CB;
    public int disabledColor = 0xFF333333;
    /**
     * Static, so every instance shares one cache. Its keys come only from a resource's id and
     * type and the target size.
     */
    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(10485760);

    public SkinResources() {
        // Clearing the shared cache drops scaled bitmaps built for any earlier instance, so a new
        // skin does not pick up copies stored under keys made from the old skin's ids.
        bitmapCache.evictAll();
    }

    public static void putCachedBitmap(String key, Bitmap bitmap) {
        bitmapCache.put(key, bitmap);
    }

    public static Bitmap getCachedBitmap(String key) {
        return bitmapCache.get(key);
    }

    public Drawable getSizedDrawable(int width, int height) {
        return this.buildDrawable(width, height, this.drawableId);
    }

    public int getFocusColor() {
        return this.focusColor;
    }

    public SkinItem findResource(int id) {
        // Zero stands for an unset id and returns null at once. Otherwise a linear scan returns
        // the first item with that id, so a duplicate later in the list is never reached.
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < this.resources.size(); ++i) {
            SkinItem resource = this.resources.get(i);
            if (resource.id != id) continue;
            return resource;
        }
        return null;
    }

    public Drawable getPrimaryDrawable() {
        // Returns null when primaryId finds nothing; there is no fallback color.
        return this.loadDrawable(this.primaryId);
    }

    public int getHighlightColor() {
        return this.highlightColor;
    }

    public Bitmap getIconBitmap(int type) {
        // Type 3 uses iconIdType3, types 1 and 2 share iconId12, and any other type, such as 0 or
        // 5, uses defaultIconId.
        int id = this.defaultIconId;
        if (type == 3) {
            id = this.iconIdType3;
        } else if (type == 2 || type == 1) {
            id = this.iconId12;
        }
        return this.getBitmapById(id);
    }

    public Bitmap getStateBitmap(boolean selected) {
        // There is no fallback image: a missing id gives null for either state.
        return selected ? this.getBitmapById(this.selectedBitmapId) : this.getBitmapById(this.normalBitmapId);
    }

    public Drawable getLeftDrawable() {
        Drawable drawable = this.loadDrawable(this.leftId);
        if (drawable == null) {
            drawable = new ColorDrawable(this.leftColor);
        }
        return drawable;
    }

    public Drawable getRightDrawable() {
        Drawable drawable = this.loadDrawable(this.rightId);
        if (drawable == null) {
            drawable = new ColorDrawable(this.rightColor);
        }
        return drawable;
    }

    public int getTextColor(int state) {
        // Only state 2 selects selectedColor; every other value, including 1, gives normalColor.
        return state == 2 ? this.selectedColor : this.normalColor;
    }

    public Drawable getMainDrawable(int index) {
        // An index outside 0..1 throws ArrayIndexOutOfBoundsException; a missing item or bitmap
        // gives null.
        SkinItem resource = this.findResource(this.mainIds[index]);
        if (resource == null) {
            return null;
        }
        Bitmap bitmap = resource.getBitmap();
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(bitmap);
    }

    public Drawable getGroupDrawable(int group, int index) {
        SkinItem resource;
        int[] ids = null;
        // Group 5 and any value outside 1..9 leave ids null, which becomes id 0 and so a null
        // result rather than an exception.
        switch (group) {
            case 1: {
                ids = this.group1Ids;
                break;
            }
            case 2: {
                ids = this.group2Ids;
                break;
            }
            case 3: {
                ids = this.group3Ids;
                break;
            }
            case 4: {
                ids = this.group4Ids;
                break;
            }
            case 6: {
                ids = this.group6Ids;
                break;
            }
            case 7: {
                ids = this.group7Ids;
                break;
            }
            case 8: {
                ids = this.group8Ids;
                break;
            }
            case 9: {
                ids = this.group9Ids;
            }
        }
        if ((resource = this.findResource(ids == null ? 0 : ids[index])) == null) {
            return null;
        }
        Bitmap bitmap = resource.getBitmap();
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(bitmap);
    }

    public Drawable getSecondaryDrawable() {
        Drawable drawable = this.loadDrawable(this.secondaryId);
        if (drawable == null) {
            // Falls back to fallbackColor when secondaryId finds nothing.
            drawable = new ColorDrawable(this.fallbackColor);
        }
        return drawable;
    }

    public int getIconColor() {
        return this.iconColor;
    }

    public int getBackColor() {
        return this.backColor;
    }

    public Drawable getDrawableByVariant(int width, int height, int variant) {
        // Variants 1 to 14 build a pressed/normal state list from their id pair, 15 and 16 build a
        // single sized drawable, and any other value returns null.
        switch (variant) {
            case 1: {
                return this.buildStateDrawable(width, height, this.variant1Ids);
            }
            case 2: {
                return this.buildStateDrawable(width, height, this.variant2Ids);
            }
            case 3: {
                return this.buildStateDrawable(width, height, this.variant3Ids);
            }
            case 4: {
                return this.buildStateDrawable(width, height, this.variant4Ids);
            }
            case 5: {
                return this.buildStateDrawable(width, height, this.variant5Ids);
            }
            case 6: {
                return this.buildStateDrawable(width, height, this.variant6Ids);
            }
            case 7: {
                return this.buildStateDrawable(width, height, this.variant7Ids);
            }
            case 8: {
                return this.buildStateDrawable(width, height, this.variant8Ids);
            }
            case 9: {
                return this.buildStateDrawable(width, height, this.variant9Ids);
            }
            case 10: {
                return this.buildStateDrawable(width, height, this.variant10Ids);
            }
            case 11: {
                return this.buildStateDrawable(width, height, this.variant11Ids);
            }
            case 12: {
                return this.buildStateDrawable(width, height, this.variant12Ids);
            }
            case 13: {
                return this.buildStateDrawable(width, height, this.variant13Ids);
            }
            case 14: {
                return this.buildStateDrawable(width, height, this.variant14Ids);
            }
            case 15: {
                return this.buildDrawable(width, height, this.drawable15Id);
            }
            case 16: {
                return this.buildDrawable(width, height, this.drawable16Id);
            }
        }
        return null;
    }

    /**
     * Never resizes. A type 101 image without a valid nine-patch chunk gets fixed stretch bands
     * from 0.4 to 0.6 on each axis.
     */
    public Drawable loadDrawable(int id) {
        SkinItem resource = this.findResource(id);
        if (resource == null) {
            return null;
        }
        Bitmap bitmap = resource.getBitmap();
        if (bitmap == null) {
            return null;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        // Type 101 marks a stretchable image
        if (resource.type == 101) {
            // A chunk stored in the bitmap defines its own stretch areas, so it takes precedence
            // over the fixed bands; the padding passed is an empty Rect.
            if (NinePatch.isNinePatchChunk(chunk)) {
                return new NinePatchDrawable(bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
            }
            return new NinePatchDrawableBuilder().setStretchX(0.4f, 0.6f).setStretchY(0.4f, 0.6f).setBitmap(bitmap).build();
        }
        // All other types are drawn as plain, unstretched bitmaps.
        return new BitmapDrawable(bitmap);
    }

    public Drawable getBackgroundDrawable() {
        Drawable drawable = this.loadDrawable(this.backgroundId);
        if (drawable == null) {
            drawable = new ColorDrawable(this.backgroundColor);
        }
        return drawable;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public Drawable getFooterDrawable() {
        Drawable drawable = this.loadDrawable(this.footerId);
        if (drawable == null) {
            drawable = new ColorDrawable(this.footerColor);
        }
        return drawable;
    }

    public Drawable getHeaderDrawable() {
        // No fallback color: returns null when headerId finds nothing, unlike the footer, left,
        // right, background and secondary getters.
        return this.loadDrawable(this.headerId);
    }

    public int getAccentColor() {
        return this.accentColor;
    }

    public final Drawable buildDrawable(int width, int height, int id) {
        // Delegates straight to buildScaledDrawable.
        return this.buildScaledDrawable(width, height, id);
    }

    /**
     * Same lookup as loadDrawable, but a type 101 image without its own nine-patch chunk is first
     * shrunk toward the target box and then given a stretch band one or two pixels wide at its
     * centre.
     */
    public final Drawable buildScaledDrawable(int width, int height, int id) {
        SkinItem resource = this.findResource(id);
        if (resource == null) {
            return null;
        }
        Bitmap bitmap = resource.getBitmap();
        if (bitmap == null) {
            return null;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        if (resource.type == 101) {
            if (NinePatch.isNinePatchChunk(chunk)) {
                return new NinePatchDrawable(bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // The fit ratio is taken by 0.8, so an image that fits exactly still shrinks to 0.8.
            // Example: a 200x100 bitmap into 150x100 gives min(0.75, 1.0) * 0.8 = 0.6, so 120x60.
            float scale = Math.min((float) width / bitmapWidth, (float) height / bitmapHeight) * 0.8f;
            // A scale of 1 or more leaves the bitmap at its own size, so images are shrunk but
            // never enlarged. Example: 50x50 into 150x100 gives min(3, 2) * 0.8 = 1.6, and the
            // 50x50 bitmap is used unchanged.
            if (scale < 1.0f) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // The key is the id's decimal digits, then 010, then the type and the target size:
                // id 7 into 150x100 gives 7010101_150x100, so each size has its own scaled copy.
                String cacheKey = id + "010" + resource.type + "_" + width + "x" + height;
                Bitmap cached = SkinResources.getCachedBitmap(cacheKey);
                if (cached == null) {
                    // The filter flag smooths the downscale; the result is cached under the
                    // size-specific key, so repeat calls for the same box reuse it.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                    SkinResources.putCachedBitmap(cacheKey, bitmap);
                } else {
                    bitmap = cached;
                }
                // Sizes are re-read so the stretch fractions below match the scaled bitmap, not
                // the source.
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            }
            // Stretch only the middle pixels of the image
            float left = (float)(bitmapWidth / 2) / (float)bitmapWidth;
            float right = (float)(bitmapWidth / 2 + 1) / (float)bitmapWidth;
            // Odd widths stretch one pixel, even widths two. Example: width 121 gives 60/121 to
            // 61/121, pixel 60; width 120 gives 59/120 to 61/120, pixels 59 and 60.
            if (bitmapWidth % 2 == 0) {
                left = (float)(bitmapWidth / 2 - 1) / (float)bitmapWidth;
            }
            float top = (float)(bitmapHeight / 2) / (float)bitmapHeight;
            float bottom = (float)(bitmapHeight / 2 + 1) / (float)bitmapHeight;
            // Heights follow the same rule: height 80 gives 39/80 to 41/80.
            if (bitmapHeight % 2 == 0) {
                top = (float)(bitmapHeight / 2 - 1) / (float)bitmapHeight;
            }
            return new NinePatchDrawableBuilder().setStretchX(left, right).setStretchY(top, bottom).setBitmap(bitmap).build();
        }
        return new BitmapDrawable(bitmap);
    }

    /**
     * ids needs at least two entries; each image is shrunk to width by height as in
     * buildScaledDrawable.
     */
    public final Drawable buildStateDrawable(int width, int height, int[] ids) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normal = this.buildScaledDrawable(width, height, ids[0]);
        Drawable pressed = this.buildScaledDrawable(width, height, ids[1]);
        // The pressed state must be added before the empty set, because StateListDrawable uses
        // the first matching entry and an empty set matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[0], normal);
        return stateListDrawable;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getDisabledColor() {
        return this.disabledColor;
    }

    public int getPressedTextColor() {
        return this.pressedTextColor;
    }

    public int getAlpha() {
        return this.alpha;
    }

    /**
     * Type 3 reads iconId3Fallback and every other type reads fallbackIconId, with no separate
     * branch for 1 or 2 as in getIconBitmap.
     */
    public Bitmap getIconBitmapFor(int type) {
        int id = this.fallbackIconId;
        if (type == 3) {
            id = this.iconId3Fallback;
        }
        return this.getBitmapById(id);
    }

    /**
     * Returns null for id 0, an unknown id, or an item whose bitmap is null.
     */
    public final Bitmap getBitmapById(int id) {
        SkinItem resource = this.findResource(id);
        if (resource == null) {
            return null;
        }
        return resource.getBitmap();
    }

    /**
     * Same lookup as getBitmapById, applied to topIconId here and to bottomIconId below.
     */
    public Bitmap getTopBitmap() {
        SkinItem resource = this.findResource(this.topIconId);
        if (resource == null) {
            return null;
        }
        return resource.getBitmap();
    }

    public Bitmap getBottomBitmap() {
        SkinItem resource = this.findResource(this.bottomIconId);
        if (resource == null) {
            return null;
        }
        return resource.getBitmap();
    }

    public Bitmap getBitmapByCode(int code) {
        // Only the negative codes -3, -5, -13, -14, -16, -27 and -28 map to icons; any other code,
        // positive ones included, returns null.
        switch (code) {
            case -3: {
                return this.getBitmapById(this.iconId3);
            }
            case -5: {
                return this.getBitmapById(this.iconId5);
            }
            case -13: {
                return this.getBitmapById(this.iconId13);
            }
            case -14: {
                return this.getBitmapById(this.iconId14);
            }
            case -16: {
                return this.getBitmapById(this.iconId16);
            }
            case -27: {
                return this.getBitmapById(this.iconId27);
            }
            case -28: {
                return this.getBitmapById(this.iconId28);
            }
        }
        return null;
    }

    public Drawable getFlagDrawable(int width, int height, boolean flag) {
        // true picks trueDrawableId and false picks falseDrawableId; either is built at the
        // requested size.
        return this.buildDrawable(width, height, flag ? this.trueDrawableId : this.falseDrawableId);
    }

    public Drawable getPairDrawable(int width, int height) {
        // A fresh pair array makes pairAId the normal image and pairBId the pressed one.
        return this.buildStateDrawable(width, height, new int[]{this.pairAId, this.pairBId});
    }

    public int getOutlineColor() {
        return this.outlineColor;
    }

    /**
     * Uses variant 4's ids, but through loadDrawable, so images keep their own size and type 101
     * gets the fixed 0.4 to 0.6 bands instead of the centre-pixel band.
     */
    public Drawable getStateDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normal = this.loadDrawable(this.variant4Ids[0]);
        Drawable pressed = this.loadDrawable(this.variant4Ids[1]);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[0], normal);
        return stateListDrawable;
    }

    public int getPlaceholderColor() {
        return this.placeholderColor;
    }

    public int getHintColor() {
        return this.hintColor;
    }
}
