/*
 * A grid panel of twelve setting buttons in four columns, whose order comes from
 * SettingItem.restoreOrder and can be changed by long-press dragging. A tap passes the item's
 * keyCode to handleButtonAction. Depending on the code, that opens an activity, shows a keyboard
 * panel, toggles floating mode or toggles the pinyin display. Drags go through
 * SimpleItemTouchHelperCallback, which saves the new order when a drag ends. When a keyboard is
 * loaded, the view measures itself to that keyboard's occupied size, so it can stand in for the
 * keyboard.
 */
package com.soldera.ime.keyboard.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldera.app.home.HomeActivity;
import com.soldera.app.home.settings.KeyboardButtonSettingActivity;
import com.soldera.ime.R;
import com.soldera.utlis.WeiXinUtility;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyboardViewManager;
import unnamed.SettingItem;
import unnamed.PrefsManager;
import unnamed.Keyboard;

public class SettingView extends RecyclerView {

    /**
     * The 101–112 value in each item is the code handleButtonAction switches on, and onItemClick
     * reads it through getKeyCode.
     */
    public SettingItem clipboardButton = new SettingItem(0, "\u0643\u0648\u0634\u0649\u0631\u0649\u0644\u06af\u06d5\u0646 \u0633\u0648\u0632\u062f\u06d5\u0631", "剪切板", R.drawable.setting_clipboard,  0, false, 104, false);
    public SettingItem voiceButton = new SettingItem(1, "\u0643\u0649\u0646\u06cb\u067e\u0643\u0627 \u062f\u0649\u0628\u0633\u0649", "音量", R.drawable.setting_voice,  0, false, 102, false);
    public SettingItem skinButton = new SettingItem(2, "\u062a\u0627\u0642\u062a\u0627 \u0643\u0648\u0631\u0649\u0646\u0633\u0649", "皮肤", R.drawable.setting_skin,  0,  false, 101, false);
    public SettingItem floatingButton = new SettingItem(3, "\u0642\u0627\u0644\u0642\u0649\u0645\u0627 \u062a\u0627\u0642\u062a\u0627", "悬浮键盘", R.drawable.setting_floating,  0,  false, 103, false);
    public SettingItem symbolButton = new SettingItem(4, "\u062a\u0627\u06ad\u0628\u0627\u0644\u0627\u0631", "符号", R.drawable.setting_symbol,  0,  false, 107, false);
    /**
     * The only item given a second drawable, and the only one whose selected state is toggled in
     * handleButtonAction.
     */
    public SettingItem pinyinButton = new SettingItem(5, "\u067e\u064a\u0646 \u064a\u0646 \u0642\u0648\u0633\u06cb", "拼音", R.drawable.setting_pinyin,  R.drawable.setting_pinyin_select, false, 108, false);
    public SettingItem resizeButton = new SettingItem(6, "\u062a\u0627\u0642\u062a\u0627 \u0648\u0644\u0634\u06d5\u0645\u0649", "键盘大小", R.drawable.setting_resize,  0,  false, 106, false);
    public SettingItem fontSizeButton = new SettingItem(7, "\u0621\u0627\u0631\u0649\u067e \u0648\u0644\u0634\u06d5\u0645\u0649", "文字大小",R.drawable.setting_fontsize,  0,false, 110, false);
    public SettingItem sentenceButton = new SettingItem(8, "\u06c7\u0646\u06d5\u0645\u0649\u0644\u0649\u0643 \u0633\u0648\u0632\u062f\u06d5\u0631", "常用语句", R.drawable.setting_sentence, 0, false, 105, false);
    public SettingItem optionButton = new SettingItem(9, "\u062a\u06d5\u06ad\u0634\u06d5\u06cb \u0628\u06d5\u062a\u0649", "设置", R.drawable.setting_option,  0, false, 109, false);
    public SettingItem contactButton = new SettingItem(10, "\u067e\u0649\u0643\u0631 \u0631\u0627\u064a\u0648\u0646\u0649", "联系客服", R.drawable.setting_contact,  0, false, 111, false);
    public SettingItem shareButton = new SettingItem(11, "\u0628\u0627\u0633\u0642\u0627\u0644\u0627\u0631\u0639\u0627 \u062c\u0648\u0644\u062f\u0627\u06cb","分享", R.drawable.ic_share,  0, false, 112, false);
    public RecyclerView recyclerView;
    public GridAdapter gridAdapter;


    public SettingView(@NonNull Context context) {
        super(context);
    }

    public SettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        SettingItem settingButton = (SettingItem) adapter.getItem(pos);
        handleButtonAction(settingButton.getKeyCode());
    }

    private List<SettingItem> getSettingButtonList() {
        // The pinyin selection is synced from prefs each time the list is built, so the cell
        // reflects the saved setting.
        pinyinButton.setSelected(PrefsManager.isPinyinShown());
        List<SettingItem> settingButtonList = new ArrayList<>();
        // This is the default order; restoreOrder may rearrange it from the saved order.
        settingButtonList.add(resizeButton);
        settingButtonList.add(contactButton);
        settingButtonList.add(skinButton);
        settingButtonList.add(voiceButton);
        settingButtonList.add(sentenceButton);
        settingButtonList.add(clipboardButton);
        settingButtonList.add(pinyinButton);
        settingButtonList.add(fontSizeButton);
        settingButtonList.add(optionButton);
        settingButtonList.add(shareButton);
        settingButtonList.add(symbolButton);
        settingButtonList.add(floatingButton);
        return settingButtonList;
    }

    public final void handleButtonAction(int keyCode) {
        // An unknown code falls to default and does nothing.
        switch (keyCode) {
            case 102:
                KeyboardButtonSettingActivity.startNewTask(getContext());
                break;
            case 101:
                HomeActivity.startWithTab(getContext(), 0);
                break;
            case 104:
                KeyboardViewManager.getInstance().showClipboardPanel(0);
                break;
            case 111:
                WeiXinUtility.getInstance().redirectToQiYeWxKeFu();
                break;
            case 106:
                KeyboardViewManager.getInstance().showResizeKeyboard();
                break;
            case 110:
                KeyboardViewManager.getInstance().showResizeFontDialog();
                break;
            case 112:
                WeiXinUtility.getInstance().shareUrl(0, getContext(), "https://app.example", getContext().getString(R.string.english_ime_name), getContext().getString(R.string.english_ime_name));
                break;
            case 105:
                KeyboardViewManager.getInstance().showClipboardPanel(1);
                break;
            case 103:
                // Floating mode changes the keyboard frame, so the keyboard is also marked as
                // changed.
                KeyboardViewManager.getInstance().toggleFloatingMode();
                KeyboardViewManager.getInstance().markKeyboardChanged();
                break;
            case 107:
                KeyboardViewManager.getInstance().showSymbolKeyboardPanel();
                break;
            case 109:
                HomeActivity.startWithTab(getContext(), 1);
                break;
            case 108:
                // Writes the negation of the current state, then flips the item. For example, if
                // it was selected, prefs store false and the item becomes unselected.
                PrefsManager.setPinyinShown(!pinyinButton.isSelected());
                pinyinButton.setSelected(!pinyinButton.isSelected());
                // The position is looked up rather than fixed, because the user may have dragged
                // the pinyin cell elsewhere.
                int pos = gridAdapter.getItemPosition(pinyinButton);
                gridAdapter.notifyItemChanged(pos);
                KeyboardViewManager.getInstance().markKeyboardChanged();
                break;
            default:
                break;
        }
    }


    /**
     * recyclerView must already be found. The touch callback is given the same data list as the
     * adapter, so saveOrder receives the list the adapter reorders.
     */
    public final void setupAdapter(List<SettingItem> data) {
        this.gridAdapter = new GridAdapter(data);
        this.recyclerView.setAdapter(this.gridAdapter);
        this.gridAdapter.setOnItemClickListener(this::onItemClick);
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(this.gridAdapter, data);
        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        touchHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // findViewById also matches this view itself if it carries that id.
        this.recyclerView = findViewById(R.id.setting_view);
        // Four columns; the twelve default items fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The saved order is applied before the adapter is built, so the first layout already
        // shows the user's arrangement.
        setupAdapter(SettingItem.restoreOrder(getSettingButtonList()));
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Without a keyboard the usual measure pass runs. With one, the incoming specs are ignored
        // and the keyboard's occupied width and height are used.
        Keyboard currentKeyboard =   KeyboardViewManager.getInstance().getCurrentKeyboard();
        if (currentKeyboard == null){
            super.onMeasure(widthSpec,heightSpec);
            return;
        }
        setMeasuredDimension(currentKeyboard.mOccupiedWidth, currentKeyboard.mOccupiedHeight);
    }
}
