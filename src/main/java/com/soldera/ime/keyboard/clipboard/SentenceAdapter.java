/*
 * Binds each saved short sentence to a view_sentence_item row, filling in its content, its key
 * text and a "more" icon, all tinted with the keyboard's configured text colour.
 */
package com.soldera.ime.keyboard.clipboard;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.realm.ShortSentenceData;
import com.soldera.ime.R;

import java.util.ArrayList;

import unnamed.KeyboardConfig;

public class SentenceAdapter extends BaseQuickAdapter<ShortSentenceData, BaseViewHolder> {
    public SentenceAdapter(ArrayList<ShortSentenceData> list) {
        super(R.layout.view_sentence_item, list);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ShortSentenceData item) {
        baseViewHolder.setText(R.id.content, item.getContent());
        baseViewHolder.setTextColor(R.id.content, KeyboardConfig.INSTANCE.getTextColor());
        baseViewHolder.setText(R.id.content_key, item.getKey());
        baseViewHolder.setTextColor(R.id.content_key, KeyboardConfig.INSTANCE.getTextColor());
        // Rows whose key is empty hide the key view. getKey() has to return non-null here, because
        // isEmpty() is called on it directly.
        baseViewHolder.setGone(R.id.content_key, item.getKey().isEmpty());
        ((ImageView)baseViewHolder.getView(R.id.more)).setColorFilter(KeyboardConfig.INSTANCE.getTextColor());
    }
}
