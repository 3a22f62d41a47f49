package com.soldera.app.category.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.skin.SkinCategoryBean;
import com.soldera.ime.R;
import com.soldera.utlis.ImageUtils;

public class CategoryListAdapter extends BaseQuickAdapter<SkinCategoryBean, BaseViewHolder> {

    public final Context context;

    public CategoryListAdapter(Context context) {
        super(R.layout.view_skin_list);
        this.context = context;
    }

    /**
     * Binds one category row: the name goes into tvTitle and the image into ivCover, both views
     * from the view_skin_list layout given to the super constructor.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SkinCategoryBean item) {
        helper.setText(R.id.tvTitle, item.getName());
        ImageUtils.loadImage(item.getImage(), helper.getView(R.id.ivCover));
    }
}
