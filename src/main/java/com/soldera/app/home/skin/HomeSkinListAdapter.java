/*
 * Binds SkinBean items either as category labels or as skin cards, and tracks which position shows
 * the currently applied skin. Clicking a label opens the category search for that category.
 * Clicking a skin first asks WeiXinPayHelper.canFreeDownload; on success it shows a single reused
 * SkinDialog. When a skin is applied there, the old and new positions are redrawn so the marker
 * moves. convert shows the marker on the item whose id equals PrefsManager.getSkinId and records
 * its position for that redraw.
 */
package com.soldera.app.home.skin;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.app.category.SkinSearchCategoryActivity;
import com.soldera.bean.pay.ProductData;
import com.soldera.bean.skin.SkinBean;
import com.soldera.ime.R;
import com.soldera.utlis.ImageUtils;
import com.soldera.utlis.WeiXinPayHelper;

import unnamed.PrefsManager;
import unnamed.SkinDialog;

public class HomeSkinListAdapter extends BaseMultiItemQuickAdapter<SkinBean, BaseViewHolder> {

    public final Context context;
    public SkinDialog applyDialog;
    /**
     * Position of the card showing the applied-skin marker; it stays -1 until convert binds the
     * matching item or a skin is applied.
     */
    public int selectedPosition = -1;


    public HomeSkinListAdapter(Context context) {
        super();
        this.context = context;
        addItemType(SkinBean.TYPE_NORMAL, R.layout.view_skin_list);
        addItemType(SkinBean.TYPE_LABEL, R.layout.view_skin_label);

        setOnItemClickListener(this::onItemClick);

        addChildClickViewIds(R.id.ivDelete);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(getItem(position).getItemType() == SkinBean.TYPE_LABEL){
            SkinSearchCategoryActivity.start(context,getItem(position).getCategoryId(),getItem(position).getCategoryName());
            return;
        }
        WeiXinPayHelper.getInstance().canFreeDownload(getItem(position), new WeiXinPayHelper.OnCheckPayListener() {
            @Override
            public void onCheck(boolean success, ProductData data) {
                if (success) {
                    // One dialog is created on first use and reused afterwards. Its skin and
                    // listener are replaced on every click, so onApplied always refers to the
                    // latest clicked position.
                    if (applyDialog == null) {
                        applyDialog = new SkinDialog(context);
                    }

                    applyDialog.setSkin((SkinBean) data);
                    applyDialog.setListener(new SkinDialog.Listener() {
                        @Override
                        public void onApplied() {
                            // Redraws the newly applied card and the previously marked one, then
                            // records the new position. With 3 marked and card 5 applied, cards 5
                            // and 3 are rebound and selectedPosition becomes 5.
                            notifyItemChanged(position);
                            notifyItemChanged(selectedPosition);
                            selectedPosition = position;
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    applyDialog.show();
                }
            }
        });

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SkinBean item) {
        int itemType = item.getItemType();
        if (itemType == SkinBean.TYPE_LABEL) {
            holder.setText(R.id.tvLabel, item.getCategoryName());
            // Labels have no cover image or marker, so binding stops after the text.
            return;
        } else {
            holder.setText(R.id.tvTitle, item.getSkinName());
        }
        ImageUtils.loadImage(item.getImages(), holder.getView(R.id.ivCover));


        // The marker is decided from the stored skin id on every bind, not from selectedPosition,
        // so rebinding after an apply shows the new choice.
        boolean isSelected = PrefsManager.getSkinId() == item.getId();
        if (isSelected) {
            selectedPosition = getItemPosition(item);
        }
        holder.setVisible(R.id.ivCurrent, isSelected);
    }
}
