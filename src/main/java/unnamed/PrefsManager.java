package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.soldera.app.IMEApplication;

/**
 * Typed settings of the keyboard and the app, kept in the same default SharedPreferences as
 * PreferenceUtils: fuzzy pinyin, typed pinyin, key and font scales, key sound, volume and speed,
 * the applied skin, privacy consent, the auto-correct switch and the speech SDK modes.
 */
public class PrefsManager {

    private static boolean getBoolean(String key, boolean defValue) {
        return PreferenceUtils.getPreferences().getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        PreferenceUtils.getPreferences().edit().putBoolean(key, value).apply();
    }

    private static float getFloat(String key, float defValue) {
        return PreferenceUtils.getPreferences().getFloat(key, defValue);
    }

    private static void putFloat(String key, float value) {
        PreferenceUtils.getPreferences().edit().putFloat(key, value).apply();
    }

    private static int getInt(String key, int defValue) {
        return PreferenceUtils.getPreferences().getInt(key, defValue);
    }

    private static void putInt(String key, int value) {
        PreferenceUtils.getPreferences().edit().putInt(key, value).apply();
    }

    // Fuzzy pinyin: the master switch and one flag per pair, all off until the user turns them on.
    public static boolean isFuzzyWordEnabled() { return getBoolean("fuzzy_word_enabled", false); }
    public static void setFuzzyWordEnabled(boolean enabled) { putBoolean("fuzzy_word_enabled", enabled); }
    public static boolean isFuzzyZhZ() { return getBoolean("fuzzy_zh_z", false); }
    public static void setFuzzyZhZ(boolean enabled) { putBoolean("fuzzy_zh_z", enabled); }
    public static boolean isFuzzyShS() { return getBoolean("fuzzy_sh_s", false); }
    public static void setFuzzyShS(boolean enabled) { putBoolean("fuzzy_sh_s", enabled); }
    public static boolean isFuzzyChC() { return getBoolean("fuzzy_ch_c", false); }
    public static void setFuzzyChC(boolean enabled) { putBoolean("fuzzy_ch_c", enabled); }
    public static boolean isFuzzyZhJ() { return getBoolean("fuzzy_zh_j", false); }
    public static void setFuzzyZhJ(boolean enabled) { putBoolean("fuzzy_zh_j", enabled); }
    public static boolean isFuzzySC() { return getBoolean("fuzzy_s_c", false); }
    public static void setFuzzySC(boolean enabled) { putBoolean("fuzzy_s_c", enabled); }
    public static boolean isFuzzyQCh() { return getBoolean("fuzzy_q_ch", false); }
    public static void setFuzzyQCh(boolean enabled) { putBoolean("fuzzy_q_ch", enabled); }
    public static boolean isFuzzyKG() { return getBoolean("fuzzy_k_g", false); }
    public static void setFuzzyKG(boolean enabled) { putBoolean("fuzzy_k_g", enabled); }
    public static boolean isFuzzyFH() { return getBoolean("fuzzy_f_h", false); }
    public static void setFuzzyFH(boolean enabled) { putBoolean("fuzzy_f_h", enabled); }
    public static boolean isFuzzyNL() { return getBoolean("fuzzy_n_l", false); }
    public static void setFuzzyNL(boolean enabled) { putBoolean("fuzzy_n_l", enabled); }
    public static boolean isFuzzyLR() { return getBoolean("fuzzy_l_r", false); }
    public static void setFuzzyLR(boolean enabled) { putBoolean("fuzzy_l_r", enabled); }
    public static boolean isFuzzyAngAn() { return getBoolean("fuzzy_ang_an", false); }
    public static void setFuzzyAngAn(boolean enabled) { putBoolean("fuzzy_ang_an", enabled); }
    public static boolean isFuzzyEngEn() { return getBoolean("fuzzy_eng_en", false); }
    public static void setFuzzyEngEn(boolean enabled) { putBoolean("fuzzy_eng_en", enabled); }
    public static boolean isFuzzyIngIn() { return getBoolean("fuzzy_ing_in", false); }
    public static void setFuzzyIngIn(boolean enabled) { putBoolean("fuzzy_ing_in", enabled); }
    public static boolean isFuzzyIangIan() { return getBoolean("fuzzy_iang_ian", false); }
    public static void setFuzzyIangIan(boolean enabled) { putBoolean("fuzzy_iang_ian", enabled); }
    public static boolean isFuzzyUangUan() { return getBoolean("fuzzy_uang_uan", false); }
    public static void setFuzzyUangUan(boolean enabled) { putBoolean("fuzzy_uang_uan", enabled); }
    public static boolean isFuzzyAnAi() { return getBoolean("fuzzy_an_ai", false); }
    public static void setFuzzyAnAi(boolean enabled) { putBoolean("fuzzy_an_ai", enabled); }
    public static boolean isFuzzyUnOng() { return getBoolean("fuzzy_un_ong", false); }
    public static void setFuzzyUnOng(boolean enabled) { putBoolean("fuzzy_un_ong", enabled); }

    /**
     * Whether the typed pinyin shows over the suggestion strip (keyboard settings panel item 108).
     */
    public static boolean isPinyinShown() { return getBoolean("pinyin_shown", true); }
    public static void setPinyinShown(boolean shown) { putBoolean("pinyin_shown", shown); }

    // Key size and key text size, as factors of the normal size (1.0).
    public static float getKeySizeScale() { return getFloat("key_size_scale", 1.0f); }
    public static void setKeySizeScale(float scale) { putFloat("key_size_scale", scale); }
    public static float getFontSizeScale() { return getFloat("font_size_scale", 1.0f); }
    public static void setFontSizeScale(float scale) { putFloat("font_size_scale", scale); }

    /**
     * Sound file played on key presses; "" means the system key click.
     */
    public static String getKeySoundPath() { return PreferenceUtils.getString("key_sound_path", ""); }
    public static void setKeySoundPath(String path) { PreferenceUtils.putString("key_sound_path", path); }

    /**
     * Key sound volume in percent (0..100), stored in steps of 10 by the settings screen.
     */
    public static int getVolumeLevel() { return getInt("key_volume_level", 50); }
    public static void setVolumeLevel(int level) { putInt("key_volume_level", level); }

    /**
     * Playback rate of the key sound (1.0 = normal), stored in steps of 0.1.
     */
    public static float getSpeedLevel() { return getFloat("key_speed_level", 1.0f); }
    public static void setSpeedLevel(float speed) { putFloat("key_speed_level", speed); }

    // The three feedback switches are read from and written to the SharedPreferences the caller
    // passes (the default ones). The Resources argument only mirrors the settings readers that
    // take their defaults from resources; these defaults are fixed.
    public static boolean isSoundEnabled(SharedPreferences prefs, Resources res) { return prefs.getBoolean("key_sound_enabled", false); }
    public static void setSoundEnabled(SharedPreferences prefs, boolean enabled) { prefs.edit().putBoolean("key_sound_enabled", enabled).apply(); }
    public static boolean isVolumeEnabled(SharedPreferences prefs, Resources res) { return prefs.getBoolean("key_volume_enabled", false); }
    public static void setVolumeEnabled(SharedPreferences prefs, boolean enabled) { prefs.edit().putBoolean("key_volume_enabled", enabled).apply(); }
    public static boolean isSpeedEnabled(SharedPreferences prefs, Resources res) { return prefs.getBoolean("key_speed_enabled", false); }
    public static void setSpeedEnabled(SharedPreferences prefs, boolean enabled) { prefs.edit().putBoolean("key_speed_enabled", enabled).apply(); }

    /**
     * Id of the applied skin; 0 is the built-in classic skin.
     */
    public static int getSkinId() { return getInt("skin_id", 0); }
    public static void setSkinId(int id) { putInt("skin_id", id); }

    /**
     * Local file of the applied skin; "" or "default" is the built-in classic skin.
     */
    public static String getSkinFile() { return PreferenceUtils.getString("skin_file", ""); }
    public static void setSkinFile(String file) { PreferenceUtils.putString("skin_file", file); }

    /**
     * The stored privacy consent. PermissionUtils reads it.
     */
    public static boolean isAgreed() { return getBoolean("privacy_agreed", false); }
    public static void setAgreed(boolean agreed) { putBoolean("privacy_agreed", agreed); }

    /**
     * PermissionUtils.Full or PermissionUtils.Basic; full until the user picks the basic mode.
     */
    public static int getPrivacyMode() { return getInt("privacy_mode", PermissionUtils.Full); }
    public static void setPrivacyMode(int mode) { putInt("privacy_mode", mode); }

    /**
     * The switch on the auto-correct row of the home settings tab.
     */
    public static boolean isSwitchEnabled() { return getBoolean("switch_enabled", true); }
    public static void setSwitchEnabled(boolean enabled) { putBoolean("switch_enabled", enabled); }

    // Speech SDK modes of the hidden speech settings screen: the Kazakh and the Chinese recognizer
    // deliver their result text as it is, without the JSON parsing.
    public static boolean getKzMode(boolean defValue) { return getBoolean("speech_kz_mode", defValue); }
    public static void setKzMode(boolean enabled) { putBoolean("speech_kz_mode", enabled); }
    public static boolean getZhMode(boolean defValue) { return getBoolean("speech_zh_mode", defValue); }
    public static void setZhMode(boolean enabled) { putBoolean("speech_zh_mode", enabled); }

    /**
     * True in Kazakh (alternate) mode once the Kazakh SDK mode is switched on; until then the
     * dictation client's JSON results are parsed.
     */
    public static boolean isRawResultEnabled(boolean kazakh) {
        return kazakh && getKzMode(false);
    }

    /**
     * True in Chinese mode once the Chinese SDK mode is switched on.
     */
    public static boolean isRawResultAllowed(boolean chinese) {
        return chinese && getZhMode(false);
    }

    private static final PrefsManager sInstance = new PrefsManager();

    public static PrefsManager getInstance() { return sInstance; }

    /**
     * The keyboard's settings values, made from the current configuration and preferences.
     */
    public InputParams getCurrent() { return new InputParams(IMEApplication.instance.getResources()); }

    // The Chinese keyboard (decoder mode: 27 26-key, 28 9-key, 29 handwriting) and the Kazakh
    // keyboard (alternate layout mode: 30 26-key, 31 full). The layout chosen in the keyboard
    // panel is the one the decoder and alternate modes come back to.
    public int getDecoderKeyboardId(SharedPreferences prefs) { return prefs.getInt("zh_keyboard_type", 27); }
    public void setDecoderKeyboardId(int id) { putInt("zh_keyboard_type", id); }
    public void setZhKeyboardType(int type) { setDecoderKeyboardId(type); }
    public int getAlternateKeyboardId(SharedPreferences prefs) { return prefs.getInt("kz_keyboard_type", 31); }
    public void setKzKeyboardType(int type) { putInt("kz_keyboard_type", type); }
}
