/*
 * Binds VipPriceBean rows into the item layout, showing each plan's name, its price with a ¥
 * suffix, and a selected state read from the bean. Selection lives on the beans themselves:
 * updateSelection sets the flag on the new row, clears it on the old one and refreshes both rows.
 */
package com.soldera.app.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.vip.VipPriceBean;
import com.soldera.ime.R;

public class VipListAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {

    public VipListAdapter() {
        super(R.layout.view_vip_item);
        // Item animations are turned off for this list.
        setAnimationEnable(false);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipPriceBean bean) {
        View root = helper.getView(R.id.ll_vip_item);
        TextView priceView = helper.getView(R.id.tv_price);
        TextView titleView = helper.getView(R.id.tv_title);
        titleView.setText(bean.getVipTypeName());
        priceView.setText(String.format("%s¥", bean.getPrice()));
        // The bean's flag drives the row's selected view state, so a refreshed row redraws as
        // selected or not.
        root.setSelected(bean.isSelected());
    }

    /**
     * 更新选择
     */
    public void updateSelection(int cur, int pre) {
        // A negative index on either side makes the call do nothing.
        if (cur < 0 || pre < 0) {
            return;
        }
        // RecyclerView rejects change notifications while it computes layout, so in that case the
        // work is posted to run afterwards.
        if (getRecyclerViewOrNull() != null && getRecyclerViewOrNull().isComputingLayout()) {
            getRecyclerViewOrNull().post(() -> {
                selectItem(cur, pre);
            });
        } else {
            selectItem(cur, pre);
        }
    }

    private void selectItem(int cur, int pre) {
        getData().get(cur).setSelected(true);
        //更新当前item
        notifyItemChanged(cur);
        // When both indexes match, only one row is touched, as with (0, 0) on first load.
        if (cur == pre) {
            return;
        }

        //更新上一次选中的item
        getData().get(pre).setSelected(false);
        notifyItemChanged(pre);
    }
}
