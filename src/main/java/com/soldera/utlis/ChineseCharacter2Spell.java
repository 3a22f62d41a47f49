/*
 * Converts Chinese text to toneless lowercase pinyin, one syllable for each character, and can
 * warm the converter up on a single background thread.
 */
package com.soldera.utlis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 汉字转拼音
 */
public class ChineseCharacter2Spell {

    /**
     * Returns one array entry per char, so "中a" gives {"zhong", "  "}. Null or empty input returns
     * two empty strings, not an empty array.
     */
    public static String[] getPinyinString(String chinese) {
        if (chinese == null || chinese.length() <= 0) {
            return new String[]{"", ""};
        }
        String[] pinyin = new String[chinese.length()];
        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

        for (int i = 0; i < chinese.length(); i++) {
            char ch = chinese.charAt(i);
            try {
                String[] p = PinyinHelper.toHanyuPinyinStringArray(ch, pinyinFormat);

                // Characters with no pinyin, such as Latin letters or digits, get two spaces as a
                // placeholder.
                if (p == null || p.length == 0) {
                    pinyin[i] = "  ";
                } else {
                    // For a character with several readings, only the first one the library lists
                    // is kept.
                    pinyin[i] = p[0];
                }
            } catch (Exception e) {
                // An entry whose conversion throws is left null in the result.
                e.printStackTrace();
            }
        }
        return pinyin;
    }

    public static final ExecutorService mInitService = Executors.newSingleThreadExecutor();

    public static void init() {
        // A throwaway conversion run on the executor, so the first real call doesn't pay the
        // converter's first-use cost on the caller's thread.
        mInitService.execute(() -> getPinyinString("初始化"));
    }
}
