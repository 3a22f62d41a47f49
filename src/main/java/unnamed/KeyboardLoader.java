package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * The locale of the loaded keyboards and the context they were loaded in, set by
 * KeyboardViewManager after each keyboard load.
 */
public final class KeyboardLoader {
    public Locale mLocale;
    public Context mContext;

    public void setLocale(Locale locale, Context context) {
        mLocale = locale;
        mContext = context;
    }
}
