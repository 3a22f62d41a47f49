/*
 * Binds each emoji package to a row that shows its title, cover and checkbox, plus a handle that
 * starts a drag as soon as it is touched. Taps on the checkbox are passed to the owning activity
 * through the child-click mechanism. The ItemTouchHelper is supplied after construction, and
 * getCheckedItems reports which rows are ticked.
 */
package com.soldera.app.emoji.download;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.realm.EmojiPackageData;
import com.soldera.ime.R;
import com.soldera.utlis.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiManageAdapter extends BaseQuickAdapter<EmojiPackageData, BaseViewHolder> {

    public ItemTouchHelper itemTouchHelper;

    public EmojiManageAdapter(ArrayList<EmojiPackageData> data) {
        super(R.layout.view_emoji_manage_item, data);

        // Registers the checkbox so that taps on it reach the child-click listener set by the
        // activity.
        addChildClickViewIds(R.id.checkbox);

    }

    /**
     * The drag starts on touch-down rather than after a long press. Returning true consumes the
     * event. If no helper has been set yet, the touch is passed on.
     */
    private boolean handleDragTouch(BaseViewHolder holder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
            itemTouchHelper.startDrag(holder);
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, EmojiPackageData item) {
        holder.setText(R.id.tv_title, item.getName());
        CheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setChecked(item.isCheck());
        ImageUtils.loadImage(item.getCover(), holder.getView(R.id.iv_cover));
        // The listener is set on every bind, so a recycled view always drags the holder it is
        // currently bound to.
        holder.getView(R.id.iv_move).setOnTouchListener((v, event) -> handleDragTouch(holder, v, event));
    }

    /**
     * Returns a new list, in display order, of the items whose check flag is set. An empty list
     * means nothing is ticked.
     */
    public List<EmojiPackageData> getCheckedItems() {
        List<EmojiPackageData> checkItems = new ArrayList<>();
        for (EmojiPackageData datum : getData()) {
            if (datum.isCheck()) {
                checkItems.add(datum);
            }
        }
        return checkItems;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }
}
