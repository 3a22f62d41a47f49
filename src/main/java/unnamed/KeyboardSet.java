package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.EditorInfo;

import com.soldera.ime.R;
import com.soldera.ime.keyboard.KeyboardKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The keyboards of one subtype at one size, built on demand and cached process-wide.
 * <p>
 * Element ids: 0 English letters, 1 to 4 the same shifted (1 manual, 2 automatic, 3 shift locked,
 * 4 shift locked and shifted), 6 symbols, 9 numeric, 10 emoji, 27 Chinese 26-key (pinyin letters),
 * 28 Chinese 9-key (T9 groups, codes '1' to '9'), 29 handwriting, 30 Kazakh 26-key, 31 Kazakh full.
 * Key sizes follow the width and height given to setKeyboardGeometry: each keyboard is a grid of
 * equal rows, and a key's width is a number of column units.
 */
public final class KeyboardSet {
    private static final HashMap<String, Keyboard> sKeyboardCache = new HashMap<>();

    private final int mWidth;
    private final int mHeight;
    private final String mLanguage;
    private final String mEnterLabel;
    private final boolean mVoiceInputKeyEnabled;
    private final boolean mLanguageSwitchKeyEnabled;

    private KeyboardSet(KeyboardSetBuilder builder) {
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mLanguage = builder.mSubtype.getLocale().getLanguage();
        mEnterLabel = builder.mEditorInfo != null && builder.mEditorInfo.actionLabel != null ? builder.mEditorInfo.actionLabel.toString() : "⏎";
        mVoiceInputKeyEnabled = builder.mVoiceInputKeyEnabled;
        mLanguageSwitchKeyEnabled = builder.mLanguageSwitchKeyEnabled;
    }

    /**
     * Drops every cached keyboard, for example after the theme changed.
     */
    public static void clearKeyboardCache() {
        sKeyboardCache.clear();
    }

    /**
     * The cached keyboard, or a newly built one when there is none or forceReload is set.
     *
     * @throws KeyboardSetException for an id that has no keyboard
     */
    public Keyboard getKeyboard(int id, boolean forceReload) {
        String cacheKey = id + ":" + mWidth + "x" + mHeight + ":" + mLanguage + ":" + mEnterLabel + ":" + mVoiceInputKeyEnabled + ":" + mLanguageSwitchKeyEnabled;
        Keyboard keyboard = forceReload ? null : sKeyboardCache.get(cacheKey);
        if (keyboard == null) {
            keyboard = createKeyboard(id);
            sKeyboardCache.put(cacheKey, keyboard);
        }
        return keyboard;
    }

    /**
     * The script of the subtype's letters: 0 Latin (en), 1 Han (zh), 2 Arabic (kz).
     */
    public int getScriptId() {
        return "zh".equals(mLanguage) ? 1 : "kz".equals(mLanguage) ? 2 : 0;
    }

    /** A key to lay out; code 0 with no label is an empty gap. */
    private static final class Key {
        final int code;
        final String label;
        final int iconId;
        final float units;

        Key(int code, String label, int iconId, float units) {
            this.code = code;
            this.label = label;
            this.iconId = iconId;
            this.units = units;
        }
    }

    private static List<Key> row(List<List<Key>> rows) {
        List<Key> row = new ArrayList<>();
        rows.add(row);
        return row;
    }

    /** One key per character of the text, typing that character (its upper case if asked). */
    private static List<Key> letters(List<Key> row, String text, boolean upperCase) {
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            int codePoint = upperCase ? Character.toUpperCase(text.codePointAt(i)) : text.codePointAt(i);
            row.add(new Key(codePoint, new String(Character.toChars(codePoint)), 0, 1));
        }
        return row;
    }

    /** A key of the given code labelled with that character. */
    private static Key character(int code) {
        return new Key(code, new String(Character.toChars(code)), 0, 1);
    }

    /**
     * The T9-style rows of keyboards 28, 9 and 29: a free first column (or four) for the overlay
     * view, then the given keys.
     */
    private static List<Key> overlayRow(List<List<Key>> rows, float overlayUnits, Key... keys) {
        List<Key> row = row(rows);
        row.add(new Key(0, null, 0, overlayUnits));
        for (Key key : keys) {
            row.add(key);
        }
        return row;
    }

    /**
     * The bottom row: switch key, [language], [comma], [voice], space, [period], enter. The space
     * key takes the columns left over. Narrow (5-column) keyboards have no language or voice key.
     */
    private void bottomRow(List<List<Key>> rows, int columns, String switchLabel, String comma, String period) {
        List<Key> row = row(rows);
        float sideUnits = columns >= 10 ? 1.5f : 1;
        float spaceUnits = columns - 2 * sideUnits;
        row.add(new Key(KeyboardKey.CODE_SWITCH_ALPHA_SYMBOL, switchLabel, 0, sideUnits));
        if (columns >= 10 && mLanguageSwitchKeyEnabled) {
            row.add(new Key(KeyboardKey.CODE_LANGUAGE_SWITCH, "🌐", 0, 1));
            spaceUnits--;
        }
        if (comma != null) {
            row.add(character(comma.codePointAt(0)));
            spaceUnits--;
        }
        if (columns >= 10 && mVoiceInputKeyEnabled) {
            row.add(new Key(KeyboardKey.CODE_SHORTCUT, null, R.drawable.setting_voice, 1));
            spaceUnits--;
        }
        if (period != null) {
            spaceUnits--;
        }
        String spaceLabel = "zh".equals(mLanguage) ? "中文" : "kz".equals(mLanguage) ? "قازاقشا" : "English";
        row.add(new Key(KeyboardKey.CODE_SPACE, spaceLabel, 0, spaceUnits));
        if (period != null) {
            row.add(character(period.codePointAt(0)));
        }
        row.add(new Key(KeyboardKey.CODE_ENTER, mEnterLabel, 0, sideUnits));
    }

    private Keyboard createKeyboard(int id) {
        List<List<Key>> rows = new ArrayList<>();
        Key delete = new Key(KeyboardKey.CODE_DELETE, "⌫", 0, 1);
        Key wideDelete = new Key(KeyboardKey.CODE_DELETE, "⌫", 0, 1.5f);
        String backLabel = "zh".equals(mLanguage) ? "返回" : "kz".equals(mLanguage) ? "ابپ" : "ABC";
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                letters(row(rows), "qwertyuiop", id != 0);
                letters(row(rows), "asdfghjkl", id != 0);
                List<Key> shiftRow = row(rows);
                shiftRow.add(new Key(KeyboardKey.CODE_SHIFT, id == 0 ? "⇧" : id <= 2 ? "⬆" : "⇪", 0, 1.5f));
                letters(shiftRow, "zxcvbnm", id != 0).add(wideDelete);
                bottomRow(rows, 10, "123", ",", ".");
                return layout(id, 10, 0, 0, rows);
            case 27:
                letters(row(rows), "qwertyuiop", false);
                letters(row(rows), "asdfghjkl", false);
                List<Key> separatorRow = row(rows);
                // The pinyin syllable separator (the engine's 0x27)
                separatorRow.add(new Key('\'', "分词", 0, 1.5f));
                letters(separatorRow, "zxcvbnm", false).add(wideDelete);
                bottomRow(rows, 10, "123", "，", "。");
                return layout(id, 10, 0, 0, rows);
            case 28:
                overlayRow(rows, 1, new Key('1', "分词", 0, 1), new Key('2', "ABC", 0, 1), new Key('3', "DEF", 0, 1), delete);
                overlayRow(rows, 1, new Key('4', "GHI", 0, 1), new Key('5', "JKL", 0, 1), new Key('6', "MNO", 0, 1), character('，'));
                overlayRow(rows, 1, new Key('7', "PQRS", 0, 1), new Key('8', "TUV", 0, 1), new Key('9', "WXYZ", 0, 1), character('。'));
                bottomRow(rows, 5, "123", null, null);
                return layout(id, 5, 1, 3, rows);
            case 9:
                overlayRow(rows, 1, character('1'), character('2'), character('3'), delete);
                overlayRow(rows, 1, character('4'), character('5'), character('6'), character('.'));
                overlayRow(rows, 1, character('7'), character('8'), character('9'), character('@'));
                bottomRow(rows, 5, backLabel, "0", null);
                return layout(id, 5, 1, 3, rows);
            case 29:
                overlayRow(rows, 4, delete);
                overlayRow(rows, 4, character('，'));
                overlayRow(rows, 4, character('。'));
                bottomRow(rows, 5, "123", null, null);
                return layout(id, 5, 4, 3, rows);
            case 6:
                letters(row(rows), "1234567890", false);
                letters(row(rows), "@#$%&-+()/", false);
                letters(row(rows), "*\"':;!?~", false).add(new Key(KeyboardKey.CODE_DELETE, "⌫", 0, 2));
                bottomRow(rows, 10, backLabel, ",", ".");
                return layout(id, 10, 0, 0, rows);
            case 10:
                letters(row(rows), "😀😂😍😊😭😘👍🙏👏🎉", false);
                letters(row(rows), "😁😅😉😎🤔😴😡😱😢💪", false);
                letters(row(rows), "❤💔🔥🌹🎂☀🌙⭐✨", false).add(delete);
                bottomRow(rows, 10, backLabel, null, null);
                return layout(id, 10, 0, 0, rows);
            case 30:
                letters(row(rows), "قۋەرتيۇىوپع", false);
                letters(row(rows), "اسدفگھجكلشڭ", false);
                letters(row(rows), "ءزحچۆبنم", false).add(wideDelete);
                bottomRow(rows, 11, "123", "،", ".");
                return layout(id, 11, 0, 0, rows);
            case 31:
                letters(row(rows), "چۋەرتيۇٷٸوپق", false);
                letters(row(rows), "اٵسدفگعھجكلڭ", false);
                letters(row(rows), "ءزشحۆبنمٶى", false).add(new Key(KeyboardKey.CODE_DELETE, "⌫", 0, 2));
                bottomRow(rows, 12, "123", "،", ".");
                return layout(id, 12, 0, 0, rows);
            default:
                throw new KeyboardSetException(id);
        }
    }

    /**
     * Places the rows on the keyboard's width and height. A row narrower than the columns is
     * centred. Keys are inset by a small gap. With overlay columns/rows above 0 the content area
     * is that many columns and rows from the top left; otherwise it is the whole key area.
     */
    private Keyboard layout(int id, int columns, int overlayColumns, int overlayRows, List<List<Key>> rows) {
        int leftPadding = mWidth / 100;
        int topPadding = mHeight / 40;
        float unit = (mWidth - 2 * leftPadding) / (float) columns;
        float rowHeight = (mHeight - 2 * topPadding) / (float) rows.size();
        float gapX = unit * 0.05f;
        float gapY = rowHeight * 0.08f;
        List<KeyboardKey> keys = new ArrayList<>();
        for (int r = 0; r < rows.size(); r++) {
            float rowUnits = 0;
            for (Key key : rows.get(r)) {
                rowUnits += key.units;
            }
            float x = leftPadding + (columns - rowUnits) * unit / 2;
            float y = topPadding + r * rowHeight;
            for (Key key : rows.get(r)) {
                float width = key.units * unit;
                if (key.code != 0 || key.label != null) {
                    keys.add(new KeyboardKey(key.code, key.label, key.iconId, new Rect(Math.round(x + gapX), Math.round(y + gapY), Math.round(x + width - gapX), Math.round(y + rowHeight - gapY))));
                }
                x += width;
            }
        }
        int contentRight = overlayColumns > 0 ? leftPadding + Math.round(overlayColumns * unit) : mWidth - leftPadding;
        int contentHeight = overlayRows > 0 ? Math.round(overlayRows * rowHeight) : mHeight - 2 * topPadding;
        return new Keyboard(id, mWidth, mHeight, topPadding, leftPadding, contentRight, contentHeight, keys);
    }

    public static final class KeyboardSetBuilder {
        private final EditorInfo mEditorInfo;
        private int mWidth;
        private int mHeight;
        private SubtypeManager.Subtype mSubtype;
        private boolean mVoiceInputKeyEnabled;
        private boolean mLanguageSwitchKeyEnabled;

        /**
         * The layouts need no resources, so the context is not kept. The editor's action label,
         * when it has one, becomes the enter key's label.
         */
        public KeyboardSetBuilder(Context context, EditorInfo editorInfo) {
            mEditorInfo = editorInfo;
        }

        public KeyboardSetBuilder setKeyboardGeometry(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public KeyboardSetBuilder setSubtype(SubtypeManager.Subtype subtype) {
            mSubtype = subtype;
            return this;
        }

        public KeyboardSetBuilder setVoiceInputKeyEnabled(boolean enabled) {
            mVoiceInputKeyEnabled = enabled;
            return this;
        }

        public KeyboardSetBuilder setLanguageSwitchKeyEnabled(boolean enabled) {
            mLanguageSwitchKeyEnabled = enabled;
            return this;
        }

        /**
         * No split layout is built; every keyboard spans the full width.
         */
        public KeyboardSetBuilder setSplitLayoutEnabledByUser(boolean enabled) {
            return this;
        }

        public KeyboardSet build() {
            return new KeyboardSet(this);
        }
    }

    public static final class KeyboardSetException extends RuntimeException {
        public final int mKeyboardId;

        public KeyboardSetException(int keyboardId) {
            super("no keyboard with id " + keyboardId);
            mKeyboardId = keyboardId;
        }
    }
}
