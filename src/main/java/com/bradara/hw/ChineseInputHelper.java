/*
 * Drives Chinese input for LatinIME through static IMDecoderService and DWIMECore calls. The
 * constructor calls IMDecoderService.loadData, so that runs before any init_26, init_9 or init_hw
 * call binds and initializes the decoder for a keyboard type. After that, the press methods feed
 * keys and the get methods wrap the decoder's current candidates in SuggestionList objects. Apart
 * from the LatinIME reference and commitString, nothing is kept here, so every getter reflects the
 * last key the decoder received.
 */
package com.bradara.hw;

import android.util.Log;

import com.soldera.ime.latin.LatinIME;
import com.soldera.ime.latin.SuggestionList;
import com.soldera.ime.latin.SuggestionList.SuggestedWordInfo;

import java.util.ArrayList;
import java.util.List;

public class ChineseInputHelper {
    public final String TAG = getClass().getName();

    /**
     * 9 and 26 equal DWIMECore.DWKBT_DIGIT and DWKBT_QWERTY and go unchanged to pyInit; 0 takes
     * the handwriting path through hwInit instead.
     */
    public static final int HW_KEYBOARD = 0;
    public static final int NINE_KEYBOARD = 9;
    public static final int STANDARD_KEYBOARD = 26;

    public LatinIME latinIME;
    /**
     * Text committed by the last processSelect; empty before the first selection and after any
     * selection that commits nothing.
     */
    private String commitString = "";

    public ChineseInputHelper(LatinIME latinIME) {
        this.latinIME = latinIME;
        IMDecoderService.loadData(latinIME);
    }

    /**
     * Returns without logging when apkBinding fails, and init failures are only logged, so callers
     * can't tell whether setup worked. A type other than 0, 9 or 26 binds and then initializes
     * nothing.
     */
    private void init_data(int keyboardType) {
        Log.i(TAG, "type=" + keyboardType);
        if (!IMDecoderService.apkBinding(latinIME)) {
            return;
        }
        if (keyboardType == HW_KEYBOARD) {
            if (!IMDecoderService.hwInit(latinIME, 0)) {
                Log.e(TAG, "中文" + keyboardType + "手写键盘初始化失败");
            }
        } else if ((keyboardType == NINE_KEYBOARD)
            || (keyboardType == STANDARD_KEYBOARD)) {
            if (!IMDecoderService.pyInit(latinIME, keyboardType)) {
                Log.e(TAG, "中文" + keyboardType + "键盘初始化失败");
            }
        }
    }

    //是否可预测
    public boolean canDoPrediction() {
        // Reads only the text cached by processSelect, so key presses after a selection leave the
        // answer unchanged.
        return !commitString.isEmpty();
    }

    /**
     * Each entry's candidateIndex is set to its decoder position, the same index processSelect
     * passes to selectCand; with no candidates the list is empty.
     */
    public SuggestionList getAllChineseWords() {
        ArrayList<SuggestedWordInfo> sug = new ArrayList<>();
        if (IMDecoderService.getCandCount() > 0) {
            int count = IMDecoderService.getCandCount();
            for (int i = 0; i < count; i++) {
                SuggestedWordInfo info = new SuggestedWordInfo(IMDecoderService.getCandString(i), "", -1, i, null,
                    0, -1);
                info.candidateIndex = i;
                sug.add(info);
            }
        }
        return new SuggestionList(sug, null, null, false, false, false, 1, -1);
    }

    /**
     * Returns at most one entry: with 3 candidates, pos 1 gives the candidate at index 1, while
     * pos 3 or more gives an empty list, as does a decoder with no candidates.
     */
    public SuggestionList getChineseWords(int pos) {
        ArrayList<SuggestedWordInfo> sug = new ArrayList<>();
        if (IMDecoderService.getCandCount() > 0) {
            if (pos >= IMDecoderService.getCandCount()) {
                return new SuggestionList(sug, null, null, false, false, false, 1, -1);
            }
            SuggestedWordInfo info = new SuggestedWordInfo(IMDecoderService.getCandString(pos), "", -1, pos, null,
                0, -1);
            info.candidateIndex = pos;
            sug.add(info);
        }
        return new SuggestionList(sug, null, null, false, false, false, 1, -1);
    }

    public int getChineseWordsSize() {
        return IMDecoderService.getCandCount();
    }

    public String getCommitString() {
        return commitString;
    }

    public String getDisplaySymbol() {
        String disPlay = "";
        // The composing string is read only while the decoder holds key input; a null or empty
        // result becomes an empty string, so this never returns null.
        if (IMDecoderService.hasKeyInput()) {
            disPlay = IMDecoderService.getComposingString(0);
        }

        String text = "";
        if (disPlay != null && disPlay.length() > 0) {
            text = disPlay;
        }

        return text;
    }

    /**
     * Returns null rather than an empty list when there are no syllables, so callers must check
     * for null, as pressPinyin does.
     */
    public List<String> getNineKeyLeftPinyin() {
        List<String> pinyinLeft = null;
        if (IMDecoderService.getSyllableNum() > 0) {
            pinyinLeft = new ArrayList<>();
            int count = IMDecoderService.getSyllableNum();
            for (int i = 0; i < count; i++) {
                pinyinLeft.add(IMDecoderService.getSyllableString(i));
            }
        }
        return pinyinLeft;
    }

    public boolean hasKeyInput() {
        return IMDecoderService.hasKeyInput();
    }

    public void init_26() {
        init_data(STANDARD_KEYBOARD);
    }

    public void init_9() {
        init_data(NINE_KEYBOARD);
    }

    public void init_hw() {
        init_data(HW_KEYBOARD);
    }

    public boolean isPrediction() {
        return IMDecoderService.mCurrentMode != 0 && IMDecoderService.IsAssociate();
    }

    /**
     * Return resets the decoder and OK picks candidate 0 when one exists; neither key reaches
     * keyInput, and unlike processSelect the OK path leaves commitString untouched.
     */
    public void press26keyboard(int keyKind) {
        if (keyKind == DWIMECore.KEY_Return) {
            IMDecoderService.reset();
            return;
        }
        if (keyKind == DWIMECore.KEY_OK) {
            if (IMDecoderService.getCandCount() > 0) {
                IMDecoderService.selectCand(latinIME, 0);
            }
            return;
        }
        IMDecoderService.keyInput(keyKind);
    }

    public void press9Keyboard(int keyKind) {
        if (keyKind == DWIMECore.KEY_Return) {
            IMDecoderService.reset();
            return;
        }
        if (keyKind == DWIMECore.KEY_OK) {
            if (IMDecoderService.getCandCount() > 0) {
                IMDecoderService.selectCand(latinIME, 0);
            }
            return;
        }
        // Key 1 is ignored on empty input. Otherwise it is sent as the pinyin separator, an apostrophe.
        if (keyKind == DWIMECore.KEY_1) {
            if (!IMDecoderService.hasKeyInput()) {
                return;
            }
            IMDecoderService.keyInput(DWIMECore.KEY_SEPARATOR);
        } else {
            IMDecoderService.keyInput(keyKind);
        }
        // Commit text here is only logged, not stored in commitString.
        if (IMDecoderService.allowCommit()) {
            String out = IMDecoderService.getCommitString();
            Log.e(TAG, "out=：" + out);
        }
    }

    public void pressDelete() {
        IMDecoderService.keyInput(DWIMECore.KEY_Back);
    }

    /**
     * Maps the string back to its syllable position; with no match or a null list it selects index
     * 0. With syllables a, b, c, the string c selects 2 and x selects 0.
     */
    public void pressPinyin(String candidate) {
        List<String> pinyinLeft = getNineKeyLeftPinyin();
        int index = 0;
        if (pinyinLeft != null) {
            for (int i = 0; i < pinyinLeft.size(); i++) {
                if (pinyinLeft.get(i).equals(candidate)) {
                    index = i;
                    break;
                }
            }
        }
        IMDecoderService.selectSyllable(index);
    }

    public void processSelect(int position) {
        IMDecoderService.selectCand(latinIME, position);
        // Cleared before the check so that text from an earlier selection is not reported after
        // one that commits nothing.
        commitString = "";
        if (IMDecoderService.allowCommit()) {
            commitString = IMDecoderService.getCommitString();
        }
    }

    public void recogniseHandWrite(short[] points, int capacity, int keybordWidth) {
        IMDecoderService.hwRecognize(points, capacity, keybordWidth);
    }

    public void reset() {
        // Calls DWIMECore.reset directly, not the IMDecoderService.reset used for the Return key.
        DWIMECore.reset();
    }

    public SuggestionList getChineseWords() {
        ArrayList<SuggestedWordInfo> sug = new ArrayList<>();
        if (IMDecoderService.getCandCount() > 0) {
            int count = IMDecoderService.getCandCount();
            // Caps the list at 20: 35 candidates give entries 0 to 19, while 7 candidates give all
            // 7.
            int res = Math.min(count, 20);
            for (int i = 0; i < res; i++) {
                SuggestedWordInfo info = new SuggestedWordInfo(IMDecoderService.getCandString(i), "", -1, i, null,
                    0, -1);
                info.candidateIndex = i;
                sug.add(info);
            }
        }
        return new SuggestionList(sug, null, null, false, false, false, 1, -1);
    }
}
