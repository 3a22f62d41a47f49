/*
 * Binds category names into rows and marks one row as selected. Each bind sets the text and the
 * theme's key text color. It then gives the row whose adapter position equals selectedPosition the
 * theme's selected background, and every other row a transparent one. setSelectedPosition changes
 * that index and rebinds all rows.
 */
package com.soldera.ime.keyboard.symbolkeyboard;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.ime.R;

import java.util.List;

import unnamed.KeyboardConfig;

public class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selectedPosition;

    public CategoryAdapter(@Nullable List<String> data, int defPos) {
        super(R.layout.symbol_category_item, data);
        selectedPosition = defPos;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String symbol) {
        holder.setText(R.id.symbol_button, symbol);
        holder.setTextColor(R.id.symbol_button, KeyboardConfig.instance.getKeyTextColor());

        // Checked on every bind, so a recycled row never keeps an old highlight.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.getView(R.id.symbol_button).setBackground(KeyboardConfig.instance.getSelectedBackground());
        } else {
            holder.setBackgroundColor(R.id.symbol_button, Color.TRANSPARENT);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
