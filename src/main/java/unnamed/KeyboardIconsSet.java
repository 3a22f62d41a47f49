package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

/**
 * Loads and caches the icons of keys. An icon id is a drawable resource id (see
 * KeyboardKey.getIconId), and 0 means no icon.
 */
public final class KeyboardIconsSet {
    private final Context mContext;
    private final SparseArray<Drawable> mIcons = new SparseArray<>();

    public KeyboardIconsSet(Context context) {
        mContext = context;
    }

    /**
     * The drawable with its bounds set to its intrinsic size, or null for icon id 0.
     */
    public Drawable getIconDrawable(int iconId) {
        if (iconId == 0) {
            return null;
        }
        Drawable icon = mIcons.get(iconId);
        if (icon == null) {
            icon = ContextCompat.getDrawable(mContext, iconId);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            mIcons.put(iconId, icon);
        }
        return icon;
    }
}
