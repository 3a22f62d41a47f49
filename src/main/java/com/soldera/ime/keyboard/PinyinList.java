package com.soldera.ime.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldera.ime.R;
import com.soldera.ime.latin.LatinIME;

import java.util.Arrays;
import java.util.List;

import unnamed.KeyboardConfig;

/**
 * The scrolling column on the left of the 9-key keyboard (28) and the number keyboard (9).
 * In pinyin mode it lists the Chinese engine's syllable choices for the digits typed so far;
 * picking one selects it in the engine and LatinIME shows the new candidates. With no syllable
 * pending, and in number mode, it lists symbols that are typed as they are.
 */
public class PinyinList extends ScrollView {
    private final LinearLayout mColumn;
    private LatinIME mLatinIME;
    private boolean mShowsSyllables;

    public PinyinList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        addView(mColumn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(false);
        refreshStyles();
    }

    public void setLatinIME(LatinIME latinIME) {
        mLatinIME = latinIME;
    }

    /**
     * Shows the engine's current syllables, or the symbols while there are none. LatinIME calls it
     * again after each key of keyboard 28 so the column follows the input.
     */
    public void setPinyinMode() {
        List<String> syllables = mLatinIME.chineseEngine.getNineKeyLeftPinyin();
        mShowsSyllables = syllables != null;
        fill(mShowsSyllables ? syllables : Arrays.asList(getResources().getStringArray(R.array.pinyin_list_symbols)));
    }

    public void setNumberMode() {
        mShowsSyllables = false;
        fill(Arrays.asList(getResources().getStringArray(R.array.pinyin_list_numbers)));
    }

    public void refreshStyles() {
        setBackground(KeyboardConfig.instance.getSelectedBackground());
        for (int i = 0; i < mColumn.getChildCount(); i++) {
            ((TextView) mColumn.getChildAt(i)).setTextColor(KeyboardConfig.instance.getKeyTextColor());
        }
    }

    private void fill(List<String> items) {
        mColumn.removeAllViews();
        int height = getResources().getDimensionPixelSize(R.dimen.pinyin_list_item_height);
        for (final String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pinyin_list_text_size));
            row.setTextColor(KeyboardConfig.instance.getKeyTextColor());
            row.setOnClickListener(v -> onItemClick(item));
            mColumn.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        scrollTo(0, 0);
    }

    private void onItemClick(String item) {
        if (mShowsSyllables) {
            mLatinIME.chineseEngine.pressPinyin(item);
            mLatinIME.onDecoderInputChanged();
        } else {
            mLatinIME.onTextInput(item);
        }
    }
}
