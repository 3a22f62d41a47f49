package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.soldera.app.IMEApplication;

import java.util.Locale;

/**
 * The keyboard's subtype manager. The subtype is the language the keyboard types in: "zh", "en"
 * or "kz", switched on the toolbar and stored under "keyboardLang".
 */
public final class SubtypeManager {
    private static SubtypeManager sInstance;

    private final InputMethodManager mImm;
    private Subtype mSubtype;

    private SubtypeManager(final Context context) {
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Made on first use over the application context.
     */
    public static synchronized SubtypeManager getInstance() {
        if (sInstance == null) {
            sInstance = new SubtypeManager(IMEApplication.instance);
        }
        return sInstance;
    }

    /**
     * The stored keyboard language. Until one is chosen, it follows the app language: Kazakh
     * texts type Kazakh, Chinese texts type Chinese.
     */
    public Subtype getCurrentSubtype() {
        final String language = PreferenceUtils.getString("keyboardLang", LanguageUtil.isKazakh() ? "kz" : "zh");
        if (mSubtype == null || !mSubtype.getLocale().getLanguage().equals(language)) {
            mSubtype = new Subtype(new Locale(language));
        }
        return mSubtype;
    }

    public Locale getCurrentSubtypeLocale() {
        return getCurrentSubtype().getLocale();
    }

    /**
     * True when the system offers a shortcut input method (a voice input method) to switch to.
     */
    public boolean isShortcutImeReady() {
        return !mImm.getShortcutInputMethodsAndSubtypes().isEmpty();
    }

    public static final class Subtype {
        private final Locale mLocale;

        public Subtype(final Locale locale) {
            mLocale = locale;
        }

        public Locale getLocale() {
            return mLocale;
        }

        /**
         * Kazakh is typed in the Arabic script, right to left.
         */
        public boolean isRtlSubtype() {
            return "kz".equals(mLocale.getLanguage());
        }
    }
}
