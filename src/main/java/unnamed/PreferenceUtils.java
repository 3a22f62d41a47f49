package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soldera.app.IMEApplication;

/**
 * Plain key-value store of the app: the application's default SharedPreferences, the same store
 * that PrefsManager and the keyboard settings use. Holds the login profile ("user_infos"), the
 * speech quota ("speech_input"), the OAID, the last upload time, the keyboard language and the
 * paths of downloaded GIFs. Missing keys give the default ("" for get).
 */
public class PreferenceUtils {

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(IMEApplication.instance);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static String get(String key) {
        return getString(key, "");
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Path of the file already downloaded for a URL, or defValue.
     */
    public static String getCachedPath(String url, String defValue) {
        return getString(url, defValue);
    }

    public static void saveCachedPath(String url, String path) {
        putString(url, path);
    }
}
