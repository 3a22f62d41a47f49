package unnamed;

import android.content.Context;

import com.soldera.ime.R;

/**
 * The parameters the input view is themed with. Skins are applied through KeyboardConfig, not
 * through the theme, so every context gets the app theme.
 */
public final class KeyboardParams {
    /** The style resource the input view's ContextThemeWrapper uses. */
    public final int mThemeId;

    private KeyboardParams(int themeId) {
        mThemeId = themeId;
    }

    public static KeyboardParams getKeyboardParams(Context context) {
        return new KeyboardParams(R.style.AppTheme);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyboardParams && ((KeyboardParams) other).mThemeId == mThemeId;
    }

    @Override
    public int hashCode() {
        return mThemeId;
    }
}
