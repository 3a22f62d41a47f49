/*
 * Lists key sounds by title, with a checkbox ticked only on the row whose file path equals the
 * stored key sound path. The selection is worked out from preferences at bind time, so after the
 * stored path changes the caller has to redraw the list.
 */
package com.soldera.app.home.settings;

import android.annotation.SuppressLint;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.keyboard.KeyboardButtonSoundBean;
import com.soldera.ime.R;

import java.util.List;

import unnamed.PrefsManager;

public class KeyboardButtonSoundAdapter extends BaseQuickAdapter<KeyboardButtonSoundBean, BaseViewHolder> {
    public KeyboardButtonSoundAdapter(List<KeyboardButtonSoundBean> list) {
        super(R.layout.view_keyboard_sound, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @SuppressLint("RecyclerView") KeyboardButtonSoundBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        // equals is called on the stored path, so an item whose path is null is never checked.
        checkBox.setChecked(PrefsManager.getKeySoundPath().equals(item.getFilePath()));
        textView.setText(item.getTitle());
    }
}
