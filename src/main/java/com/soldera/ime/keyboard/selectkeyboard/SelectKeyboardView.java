/*
 * Shows a row of buttons, one per layout of the current subtype's language ("kz" or "zh"), rebuilt
 * whenever visibility changes. The button whose keyCode equals the current keyboard's element id
 * gets the check mark. A click stores the chosen code in the matching Chinese or Kazakh
 * preference, then gives feedback, marks the keyboard as changed, reloads it and restores the
 * input view. setLatinIME must be called before any click; otherwise the reload throws and the
 * catch only prints the trace.
 */
package com.soldera.ime.keyboard.selectkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldera.ime.R;
import com.soldera.ime.latin.LatinIME;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;
import unnamed.FeedbackHelper;
import unnamed.PrefsManager;
import unnamed.SubtypeManager;
import unnamed.KeyboardItem;

public class SelectKeyboardView extends RelativeLayout implements View.OnClickListener {
    public LinearLayout listContainer;
    public LatinIME latinIME;

    public SelectKeyboardView(Context context) {
        super(context);
    }

    public SelectKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kazakh layouts use codes 31 (full) and 30 (26-key), and onClick stores these through
     * setKzKeyboardType.
     */
    private List<KeyboardItem> getKzKeyboard() {
        List<KeyboardItem> myKeyboardList = new ArrayList<>();
        myKeyboardList.add(new KeyboardItem("哈语全键盘", R.drawable.keyboard_30,false,31));
        myKeyboardList.add(new KeyboardItem("哈语26键盘", R.drawable.keyboard_26,false,30));
        return myKeyboardList;
    }

    /**
     * Chinese layouts use codes 27 to 29, which onClick stores through setZhKeyboardType.
     */
    private List<KeyboardItem> getZhKeyboard() {
        List<KeyboardItem> myKeyboardList = new ArrayList<>();
        myKeyboardList.add(new KeyboardItem("中文26键盘", R.drawable.keyboard_26,false,27));
        myKeyboardList.add(new KeyboardItem("中文9键盘", R.drawable.keyboard_nine,false,28));
        myKeyboardList.add(new KeyboardItem("手写键盘", R.drawable.keyboard_hand,false,29));
        return myKeyboardList;
    }


    public void refresh() {
        applyBackground();
    }

    public final void applyBackground() {
        listContainer.setBackground(KeyboardConfig.INSTANCE.getPanelBackground());
    }

    @SuppressLint("InflateParams")
    public final void populateButtons(List<KeyboardItem> keyboardItems) {
        // Clearing first keeps repeated visibility changes from stacking duplicate buttons.
        listContainer.removeAllViews();
        for (int i = 0; i < keyboardItems.size(); i++) {
            // With a null parent the inflated root's XML layout parameters are dropped, which is
            // why explicit LayoutParams are built next.
            SelectKeyboardButton selectKeyboardButton = (SelectKeyboardButton) LayoutInflater.from(getContext()).inflate(R.layout.select_keyboard_button, null);
            // The 85dp base width plus weight 1 splits spare width evenly across buttons.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(85.0f), LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.0f;
            selectKeyboardButton.setLayoutParams(layoutParams);
            selectKeyboardButton.setImage(keyboardItems.get(i).getIconRes());
            selectKeyboardButton.setKeyCode(keyboardItems.get(i).getKeyCode());
            selectKeyboardButton.setColor(KeyboardConfig.INSTANCE.getSelectKeyColor());
            selectKeyboardButton.setText(keyboardItems.get(i).getName());
            // The current keyboard may be null, and then no button is marked. For example, an
            // element id of 28 marks the nine-key button.
            selectKeyboardButton.setSelect(KeyboardViewManager.getInstance().getCurrentKeyboard() != null &&
                    KeyboardViewManager.getInstance().getCurrentKeyboard().mId.mElementId == keyboardItems.get(i).getKeyCode());
            selectKeyboardButton.setOnClickListener(this);
            listContainer.addView(selectKeyboardButton);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The view itself is also a click target, so taps on its background reach here too.
            // They skip the pref write but still reload and restore the input view, which closes
            // the panel.
            if (view instanceof SelectKeyboardButton) {
                SelectKeyboardButton selectKeyboardButton = (SelectKeyboardButton) view;
                int selKey = selectKeyboardButton.getKeyCode();
                // 27~29 为中文键盘，30~31 为哈语键盘
                if (selKey == 28) {
                    PrefsManager.getInstance().setZhKeyboardType(selKey);
                } else  if (selKey == 29) {
                    PrefsManager.getInstance().setZhKeyboardType(selKey);
                } else if (selKey == 27) {
                    PrefsManager.getInstance().setZhKeyboardType(selKey);
                }
                else  if (selKey == 31) {
                    PrefsManager.getInstance().setKzKeyboardType(selKey);
                } else if (selKey == 30) {
                    PrefsManager.getInstance().setKzKeyboardType(selKey);
                }
            }
            // Runs for every click, including background taps.
            FeedbackHelper.getInstance().performFeedback(-15);
            KeyboardViewManager.getInstance().markKeyboardChanged();
            latinIME.reloadKeyboard();
            latinIME.restoreInputView();
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // applyBackground and populateButtons use listContainer, so they only work after this
        // lookup.
        listContainer = findViewById(R.id.select_list_container);
        applyBackground();
        setOnClickListener(this);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fires on hides and ancestor visibility changes as well. A language other than kz or zh
        // leaves the previous buttons in place.
        if(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("kz")){
            populateButtons(getKzKeyboard());
        }else if(SubtypeManager.getInstance().getCurrentSubtype().getLocale().getLanguage().equals("zh")){
            populateButtons(getZhKeyboard());
        }
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }
}
