/*
 * Binds each ShortSentenceData to a row showing its content, its key (hidden when empty) and a
 * checkbox that mirrors the check flag. Clicks on the checkbox reach the activity's child-click
 * listener through addChildClickViewIds. Pressing the move handle starts an ItemTouchHelper drag
 * once setTouchHelper has supplied a helper. getCheckedItems filters the current data by the check
 * flag.
 */
package com.soldera.app.shortSentence;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.bean.realm.ShortSentenceData;
import com.soldera.ime.R;

import java.util.ArrayList;
import java.util.List;

public class ShortSentenceAdapter extends BaseQuickAdapter<ShortSentenceData, BaseViewHolder> {

    public ItemTouchHelper touchHelper;

    public ShortSentenceAdapter(ArrayList<ShortSentenceData> list) {
        super(R.layout.view_short_sentence_item, list);
        addChildClickViewIds(R.id.checkbox);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, ShortSentenceData data) {
        holder.setText(R.id.content, data.getContent());
        holder.setText(R.id.content_key, data.getKey());
        // An empty key hides its view, so rows without a key show only the content.
        holder.setGone(R.id.content_key, data.getKey().isEmpty());
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(data.isCheck());
        // The listener is replaced on every bind, so it always captures the holder currently
        // showing this row.
        holder.getView(R.id.iv_move).setOnTouchListener((v, event) -> onTouchDrag(holder, v,
                event));
    }

    private boolean onTouchDrag(BaseViewHolder holder, View v, MotionEvent event) {
        // Only ACTION_DOWN starts a drag and consumes the event. Without a helper, false lets the
        // touch be handled normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchHelper != null) {
                touchHelper.startDrag(holder);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new list in adapter order. The list is empty when no row is checked, which
     * deleteSelected reports with a toast.
     */
    public List<ShortSentenceData> getCheckedItems() {
        List<ShortSentenceData> list = new ArrayList<>();
        for (ShortSentenceData datum : getData()) {
            if (datum.isCheck()) {
                list.add(datum);
            }
        }
        return list;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }
}
