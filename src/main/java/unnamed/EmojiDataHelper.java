package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.soldera.ime.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages of the Unicode emoji panel. Page 0 holds the recently typed emoji, newest first; the
 * other pages are fixed blocks of emoji. An emoji is kept in raw form, its code points in hex
 * joined by "-" (e.g. "1f600"); getDisplayText turns that into the text to show and type.
 */
public class EmojiDataHelper {

    private static final String RECENT_KEY = "recent_emoji";
    private static final int RECENT_MAX = 32;

    /**
     * For each page after page 0: pairs of first and last code point, both included.
     */
    private static final int[][] PAGE_RANGES = {
            {0x1F600, 0x1F64F},
            {0x1F400, 0x1F43E, 0x1F300, 0x1F320, 0x1F330, 0x1F335, 0x1F337, 0x1F344},
            {0x1F345, 0x1F37C},
            {0x1F380, 0x1F393, 0x1F3A0, 0x1F3C4, 0x1F3C6, 0x1F3CA},
            {0x1F680, 0x1F6C5, 0x1F3E0, 0x1F3F0},
            {0x1F440, 0x1F440, 0x1F442, 0x1F4F7, 0x1F4F9, 0x1F4FC, 0x1F500, 0x1F53D}
    };

    private static final int[] TAB_ICONS = {
            R.drawable.emoji_tab_recent_icon,
            R.drawable.emoji_tab_smileys,
            R.drawable.emoji_tab_nature,
            R.drawable.emoji_tab_food,
            R.drawable.emoji_tab_activity,
            R.drawable.emoji_tab_travel,
            R.drawable.emoji_tab_objects
    };

    public static String getDisplayText(String raw) {
        StringBuilder text = new StringBuilder();
        for (String codePoint : raw.split("-")) {
            text.appendCodePoint(Integer.parseInt(codePoint, 16));
        }
        return text.toString();
    }

    /**
     * Moves raw to the front of the recent list; the oldest entries beyond RECENT_MAX drop off.
     */
    public static void recordRecent(String raw) {
        List<String> recent = getDefaultTabIndex();
        recent.remove(raw);
        recent.add(0, raw);
        if (recent.size() > RECENT_MAX) {
            recent = recent.subList(0, RECENT_MAX);
        }
        PreferenceUtils.putString(RECENT_KEY, TextUtils.join(",", recent));
    }

    public static int getPageCount() {
        return PAGE_RANGES.length + 1;
    }

    public static List<String> getPageEmojis(Context context, int page) {
        if (page == 0) {
            return getDefaultTabIndex();
        }
        List<String> emojis = new ArrayList<>();
        int[] ranges = PAGE_RANGES[page - 1];
        for (int i = 0; i < ranges.length; i += 2) {
            for (int codePoint = ranges[i]; codePoint <= ranges[i + 1]; codePoint++) {
                emojis.add(Integer.toHexString(codePoint));
            }
        }
        return emojis;
    }

    public static int getTabIconResource(int page) {
        return TAB_ICONS[page];
    }

    /**
     * The data of the default tab, page 0: a new list of the recent emoji, newest first.
     */
    public static List<String> getDefaultTabIndex() {
        String saved = PreferenceUtils.getString(RECENT_KEY, "");
        if (saved.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split(",")));
    }
}
