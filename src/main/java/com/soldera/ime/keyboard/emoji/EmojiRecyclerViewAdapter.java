/*
 * Binds a list of emoji strings to grid cells, one string per cell, each shown in the
 * emoji_content text view after EmojiDataHelper.getDisplayText.
 */
package com.soldera.ime.keyboard.emoji;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.ime.R;

import java.util.List;

import unnamed.EmojiDataHelper;

public class EmojiRecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmojiRecyclerViewAdapter(@Nullable List<String> data) {
        super(R.layout.emoji_recycler_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // The string in the data list stays unchanged; only the text that is shown is converted.
        holder.setText(R.id.emoji_content, EmojiDataHelper.getDisplayText(item));

    }
}
