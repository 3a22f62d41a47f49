/*
 * Binds each SettingItem into a setting_view_button cell with theme colors and a
 * language-dependent label. As the move listener, it reorders its own data list when a cell is
 * dragged.
 */
package com.soldera.ime.keyboard.setting;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.ime.R;

import java.util.List;

import unnamed.KeyboardConfig;
import unnamed.LanguageUtil;
import unnamed.SettingItem;

public class GridAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> implements GridItemTouchHelperCallback.OnItemMoveListener {

    public GridAdapter(List<SettingItem> data) {
        super(R.layout.setting_view_button, data);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removes and reinserts the item. For example, moving from 1 to 3 turns [A,B,C,D] into
        // [A,C,D] and then into [A,C,D,B]. It then notifies the adapter, so the grid animates the
        // swap instead of rebinding.
        SettingItem moveData = getData().get(fromPosition);
        getData().remove(moveData);
        getData().add(toPosition, moveData);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SettingItem item) {
        helper.setTextColor(R.id.text_view, KeyboardConfig.INSTANCE.getButtonTextColor());
        // The primary name is shown only in Kazakh mode, and the secondary name is shown
        // otherwise.
        helper.setText(R.id.text_view,  LanguageUtil.isKazakh() ? item.getPrimaryName() : item.getSecondaryName());
        ImageView iconView = helper.findView(R.id.image_view);
        // Background, icon tint and text share the theme values, so each cell follows the current
        // skin on every bind.
        iconView.setBackground(KeyboardConfig.INSTANCE.getButtonBackground());
        iconView.setImageResource(item.getIconRes());
        iconView.setColorFilter(KeyboardConfig.INSTANCE.getButtonTextColor());
    }
}
