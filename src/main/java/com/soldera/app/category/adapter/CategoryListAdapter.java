/*
 * Binds each skin category to a row inflated from view_skin_list, showing its name in tvTitle and
 * loading its image into ivCover through ImageUtils.
 */
package com.soldera.app.category.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.skin.SkinCategoryBean;
import com.soldera.ime.R;
import com.soldera.utlis.ImageUtils;

public class CategoryListAdapter extends BaseQuickAdapter<SkinCategoryBean, BaseViewHolder> {

    /**
     * Kept from construction, but convert does not read it; rows load their image through
     * ImageUtils instead.
     */
    public final Context context;

    public CategoryListAdapter(Context context) {
        super(R.layout.view_skin_list);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SkinCategoryBean item) {
        helper.setText(R.id.tvTitle, item.getName());
        ImageUtils.loadImage(item.getImage(), helper.getView(R.id.ivCover));
    }
}
