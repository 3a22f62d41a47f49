package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.soldera.app.IMEApplication;
import com.soldera.ime.R;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * The keyboard's shared state: the size and place of the docked and the floating keyboard (kept
 * in the preferences, see load and save), and the theme. The theme is one object under the names
 * theme, instance and INSTANCE; its getters read the applied skin, skin, at each call. The skin is
 * the file PrefsManager names (a JSON of SkinResources' fields, see loadSkin), reloaded whenever
 * that setting changes, or the built-in plain skin while none is applied.
 */
public final class KeyboardConfig {
    public static final KeyboardConfig INSTANCE = new KeyboardConfig();
    public static final KeyboardConfig instance = INSTANCE;
    public static final KeyboardConfig theme = INSTANCE;

    public static boolean isFloating = false;
    /**
     * Floating size: the width as a share of the shorter screen side, the height as a share of
     * the default keyboard height.
     */
    public static float widthScale = 0.8f;
    public static float heightScale = 0.8f;
    /**
     * The suggestion strip over a floating keyboard shrinks like its keys, so this equals
     * heightScale.
     */
    public static float floatingScale = 0.8f;
    /**
     * Docked keyboard height in px without the strip; negative selects the default height.
     */
    public static int keyboardHeight = -1;
    /**
     * How far the docked keyboard is lifted above the bottom of the screen, in px.
     */
    public static int bottomOffset = 0;
    /**
     * Floating position in px; negative centres the keyboard.
     */
    public static int floatingX = -1;
    public static int floatingY = -1;
    /**
     * Floating keyboard opacity, from 0.2 to 1.
     */
    public static float floatingAlpha = 1.0f;

    private static String skinFile = PrefsManager.getSkinFile();
    public static SkinResources skin = loadSkin(skinFile);
    /**
     * Kept here because SharedPreferences holds its listeners only weakly.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener skinListener = (preferences, key) -> {
        String file = PrefsManager.getSkinFile();
        if (!file.equals(skinFile)) {
            skinFile = file;
            skin = loadSkin(file);
        }
    };

    /**
     * The application whose preferences skinListener hears.
     */
    private static IMEApplication listenedApplication = IMEApplication.instance;

    static {
        PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(skinListener);
    }

    private KeyboardConfig() {
    }

    /**
     * The saved size and place, or the defaults above; read as the keyboard service starts.
     */
    public static void load() {
        SharedPreferences preferences = PreferenceUtils.getPreferences();
        isFloating = preferences.getBoolean("keyboard_floating", false);
        keyboardHeight = preferences.getInt("keyboard_height", -1);
        bottomOffset = preferences.getInt("keyboard_bottom_offset", 0);
        floatingX = preferences.getInt("keyboard_floating_x", -1);
        floatingY = preferences.getInt("keyboard_floating_y", -1);
        floatingAlpha = preferences.getFloat("keyboard_floating_alpha", 1.0f);
    }

    public static void save() {
        PreferenceUtils.getPreferences().edit()
                .putBoolean("keyboard_floating", isFloating)
                .putInt("keyboard_height", keyboardHeight)
                .putInt("keyboard_bottom_offset", bottomOffset)
                .putInt("keyboard_floating_x", floatingX)
                .putInt("keyboard_floating_y", floatingY)
                .putFloat("keyboard_floating_alpha", floatingAlpha)
                .apply();
    }

    /**
     * skin, after moving the listener to a new Application's preferences (under Robolectric each
     * test has its own Application while this class stays loaded) and reading the setting there.
     */
    private static SkinResources skin() {
        if (listenedApplication != IMEApplication.instance) {
            listenedApplication = IMEApplication.instance;
            PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(skinListener);
            skinListener.onSharedPreferenceChanged(null, null);
        }
        return skin;
    }

    /**
     * The skin file holds SkinResources' fields by name and, under "resources", its items; each
     * item's image lies next to the file. No file ("" or "default") or an unreadable one gives
     * the plain skin.
     */
    private static SkinResources loadSkin(String file) {
        File source = new File(file);
        if (source.isFile()) {
            try (Reader reader = new FileReader(source)) {
                SkinResources loaded = new Gson().fromJson(reader, SkinResources.class);
                if (loaded != null) {
                    if (loaded.resources == null) {
                        loaded.resources = new ArrayList<>();
                    }
                    for (SkinItem item : loaded.resources) {
                        item.file = new File(source.getParentFile(), item.image);
                    }
                    return loaded;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return plainSkin();
    }

    /**
     * Light grey keys area, dark text, blue for the selected state; no images.
     */
    private static SkinResources plainSkin() {
        SkinResources plain = new SkinResources();
        plain.resources = new ArrayList<>();
        plain.normalColor = 0xFF212121;
        plain.selectedColor = 0xFF1E88E5;
        plain.backgroundColor = 0xFFECEFF1;
        plain.footerColor = 0xFFECEFF1;
        plain.fallbackColor = 0xFFCFD8DC;
        plain.gravity = 0xFFECEFF1;
        plain.alpha = 0xFFECEFF1;
        plain.pressedTextColor = 0xFFCFD8DC;
        plain.disabledColor = 0xFF616161;
        return plain;
    }

    // Composing pinyin bar: the keyboard's background and text colours.
    public int getPinyinBackgroundColor() {
        return skin().backgroundColor;
    }

    public int getPinyinTextColor() {
        return skin().getTextColor(1);
    }

    /**
     * Image behind the whole input view; null leaves it empty.
     */
    public Bitmap getBackgroundBitmap() {
        return skin().getBitmapById(skin.backgroundId);
    }

    public Bitmap getToolbarBackgroundBitmap() {
        return skin().getTopBitmap();
    }

    /**
     * state 0 is the normal and 1 the selected tool button.
     */
    public Drawable getToolBackground(int state) {
        return skin().getMainDrawable(state);
    }

    /**
     * Tools 1 to 9 (there is no tool 5) map to SkinResources' icon groups; state as above. Without
     * that group (the plain skin has none) a tool shows the tool strip's own icon, by tool number
     * below, tinted with the normal or the selected text colour.
     */
    public Drawable getToolIcon(int tool, int state) {
        Drawable icon = skin().getGroupDrawable(tool, state);
        if (icon == null && tool > 0 && tool < TOOL_ICONS.length && TOOL_ICONS[tool] != 0) {
            icon = ContextCompat.getDrawable(IMEApplication.instance, TOOL_ICONS[tool]).mutate();
            icon.setTint(getThemeColor(state == 1 ? 2 : 1));
        }
        return icon;
    }

    // Hide, setting, keyboard, emotion, -, translate, zh, en, kz.
    private static final int[] TOOL_ICONS = {0, R.drawable.symbol_page_down, R.drawable.setting_option,
            R.drawable.keyboard_26, R.drawable.emoji_view_tab_emoji, 0, R.drawable.speech_translate,
            R.drawable.setting_pinyin, R.drawable.setting_pinyin, R.drawable.setting_pinyin};

    /**
     * state 2 is the selected colour, any other the normal one, as in SkinResources.getTextColor.
     */
    public int getThemeColor(int state) {
        return skin().getTextColor(state);
    }

    public int getKeyTextColor() {
        return skin().getTextColor(1);
    }

    public int getKeyTextColor(int state) {
        return skin().getTextColor(state);
    }

    /**
     * Icons beside key labels take the label's colour.
     */
    public int getIconColor(int state) {
        return skin().getTextColor(state);
    }

    public int getTextColor() {
        return skin().getTextColor(1);
    }

    public int getButtonTextColor() {
        return skin().getTextColor(1);
    }

    public int getSelectKeyColor() {
        return skin().getTextColor(1);
    }

    // Emoji panel tabs, the same colours EmojiView reads from skin directly.
    public int getTabIconColor() {
        return skin().getDisabledColor();
    }

    public int getTabBackgroundColor() {
        return skin().getAlpha();
    }

    public int getSelectedTabBackgroundColor() {
        return skin().getPressedTextColor();
    }

    /**
     * Panels that take the keyboard's place show its background.
     */
    public Drawable getKeyboardBackground() {
        return skin().getBackgroundDrawable();
    }

    public Drawable getListBackground() {
        return skin().getBackgroundDrawable();
    }

    public Drawable getPanelBackground() {
        return skin().getBackgroundDrawable();
    }

    public Drawable getBottomBarBackground() {
        return skin().getFooterDrawable();
    }

    public Drawable getHeaderBackground() {
        return skin().getHeaderDrawable();
    }

    /**
     * The highlighted item looks like a pressed key, and a button like a key.
     */
    public Drawable getSelectedBackground() {
        return skin().getSecondaryDrawable();
    }

    public Drawable getButtonBackground() {
        return skin().getPrimaryDrawable();
    }
}
