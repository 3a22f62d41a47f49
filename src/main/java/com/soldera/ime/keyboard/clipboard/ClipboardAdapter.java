/*
 * Binds each clip-history entry to a view_clipboard_item row, putting the entry's text into the
 * content view and tinting it with the keyboard's configured text colour.
 */
package com.soldera.ime.keyboard.clipboard;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.realm.ClipHistoryData;
import com.soldera.ime.R;

import java.util.ArrayList;

import unnamed.KeyboardConfig;

public class ClipboardAdapter extends BaseQuickAdapter<ClipHistoryData, BaseViewHolder> {
    public ClipboardAdapter(ArrayList<ClipHistoryData> list) {
        super(R.layout.view_clipboard_item, list);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, ClipHistoryData item) {
        holder.setText(R.id.content, item.getText());
        // The colour is read from KeyboardConfig on every bind, so rows that are bound again after
        // a theme change take the new colour.
        holder.setTextColor(R.id.content, KeyboardConfig.INSTANCE.getTextColor());
    }
}
