/*
 * Binds skin entries into grid cells and handles taps on them. Outside delete mode, a tap asks the
 * payment helper whether the skin can be downloaded free, and if so it opens a shared SkinDialog
 * to apply that skin. currentIndex tracks the cell that shows the current-skin marker, so the old
 * cell and the new cell can both be redrawn after a change.
 */
package com.soldera.app.skin;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.pay.ProductData;
import com.soldera.bean.skin.SkinBean;
import com.soldera.ime.R;
import com.soldera.utlis.ImageUtils;
import com.soldera.utlis.WeiXinPayHelper;

import unnamed.SkinDialog;
import unnamed.PrefsManager;

public class SkinListAdapter extends BaseQuickAdapter<SkinBean, BaseViewHolder> {

    public final Context context;

    public SkinDialog dialog;
    public boolean deleteMode;

    /**
     * Stays -1 until convert binds the cell whose id matches the stored skin id.
     */
    public int currentIndex = -1;

    public SkinListAdapter(Context context) {
        super(R.layout.view_skin_list);
        this.context = context;
        setOnItemClickListener((adapter, view, position) -> {
            //切换皮肤
            if (deleteMode) {
                return;
            }

            WeiXinPayHelper.getInstance().canFreeDownload(getItem(position), new WeiXinPayHelper.OnCheckPayListener() {
                @Override
                public void onCheck(boolean canFree, ProductData productData) {
                    if (canFree) {
                        // The dialog is created on first use and reused, with its skin and
                        // listener replaced on each tap.
                        if (dialog == null) {
                            dialog = new SkinDialog(SkinListAdapter.this.context);
                        }
                        dialog.setSkin(getItem(position));
                        dialog.setListener(new SkinDialog.Listener() {
                            @Override
                            public void onApplied() {
                                // Redraws the tapped cell and the previously current cell so that
                                // convert moves the marker. currentIndex is updated only after the
                                // old position has been notified.
                                notifyItemChanged(position);
                                notifyItemChanged(currentIndex);
                                currentIndex = position;
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                    }
                }
            });
        });

        addChildClickViewIds(R.id.ivDelete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SkinBean skinBean) {
        // The classic entry, identified by the file name "default", shows a bundled cover and
        // never shows a delete button.
        boolean isClassic = skinBean.getSkinFile().equals("default");
        baseViewHolder.setText(R.id.tvTitle, skinBean.getSkinName());
        if (isClassic) {
            ImageView ivCover = baseViewHolder.getView(R.id.ivCover);
            ivCover.setImageResource(R.drawable.ic_skin_default);
            baseViewHolder.setVisible(R.id.ivDelete, false);
        } else {
            ImageUtils.loadImage(skinBean.getImages(), baseViewHolder.getView(R.id.ivCover));
            baseViewHolder.setVisible(R.id.ivDelete, deleteMode);
        }
        // Only ids are compared, so the classic entry with id 0 is marked while the stored skin id
        // is 0.
        boolean selected = PrefsManager.getSkinId() == skinBean.getId();
        if (selected) {
            currentIndex = getItemPosition(skinBean);
        }
        baseViewHolder.setVisible(R.id.ivCurrent, selected);
    }


    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // Rebinds every cell so each delete button's visibility follows the new mode.
        notifyDataSetChanged();
    }
}
