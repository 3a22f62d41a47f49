package unnamed;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

/**
 * Language of the app's own texts: Chinese or Kazakh. The choice is stored, and applying it sets
 * the app locale (open activities are recreated).
 */
public class LanguageUtil {

    public enum Language {
        ZH("zh"),
        KK("kk");

        /**
         * Locale language code, also sent to the update service.
         */
        public final String type;

        Language(String type) {
            this.type = type;
        }
    }

    /**
     * The stored language; Chinese until one is chosen.
     */
    public static Language getLanguage() {
        return Language.KK.type.equals(PreferenceUtils.getString("app_language", Language.ZH.type)) ? Language.KK : Language.ZH;
    }

    public static void setLanguage(Language language) {
        PreferenceUtils.putString("app_language", language.type);
        LanguageUtils.applyLanguage(new Locale(language.type));
    }

    public static boolean isChinese() {
        return getLanguage() == Language.ZH;
    }

    public static boolean isKazakh() {
        return getLanguage() == Language.KK;
    }

    /**
     * Fuzzy pinyin settings are offered with the Chinese texts only.
     */
    public static boolean isFuzzyUnavailable() {
        return isKazakh();
    }
}
