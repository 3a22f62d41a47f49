/*
 * Binds symbol strings into grid cells styled from the shared theme config, each with a
 * transparent background and the key text color.
 */
package com.soldera.ime.keyboard.symbolkeyboard;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.ime.R;

import java.util.List;

import unnamed.KeyboardConfig;

public class SymbolAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public SymbolAdapter(@Nullable List<String> data) {
    super(R.layout.symbol_list_item, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, String symbol) {
    holder.setText(R.id.symbol_button, symbol);
    holder.setTextColor(R.id.symbol_button, KeyboardConfig.instance.getKeyTextColor());
    holder.setBackgroundColor(R.id.symbol_button, Color.TRANSPARENT);
    ImageView view=holder.getView(R.id.id_card_icon);
    // The icon shows only for the "·" symbol and is GONE otherwise, so it takes no space in other
    // cells; the tint is applied either way.
    view.setVisibility(symbol.equals("·") ? View.VISIBLE : View.GONE);
    view.setColorFilter(KeyboardConfig.instance.getIconColor(1));
  }
}
