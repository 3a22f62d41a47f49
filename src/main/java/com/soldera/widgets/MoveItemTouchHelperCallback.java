/*
 * Vertical drag-to-reorder for a RecyclerView of SortableData, with swiping disabled. Each onMove
 * swaps the two positions in the adapter's data and in items. When the drag ends, clearView runs
 * an async Realm transaction that writes each item's list index as its seq and then closes the
 * instance on success or on error. onSelectedChanged keeps the dragging flag, and onChildDraw uses
 * it to tint the dragged row. setItems must be called before any drag ends, because saveOrder
 * reads items.
 */
package com.soldera.widgets;

import android.content.res.Resources;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldera.bean.realm.SortableData;
import com.soldera.ime.R;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

public class MoveItemTouchHelperCallback<T extends SortableData, AD extends BaseQuickAdapter> extends ItemTouchHelper.Callback {
    
    public final AD adapter;
    /**
     * Must list the same items in the same order as the adapter's data, because onMove swaps both
     * at the same indexes.
     */
    public List<T> items;
    /**
     * True from the start of a drag until the helper returns to idle.
     */
    public boolean dragging;
    
    public MoveItemTouchHelperCallback(AD adapter) {
        this.adapter = adapter;
    }
    
    
    @Override
    public void clearView(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The instance is opened on the calling thread and closed exactly once, by either the
        // success callback or the error callback.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(realm1 -> saveOrder(realm1), () -> closeRealm(realm), error -> closeRealmOnError(realm, error));
    }
    
    private void saveOrder(Realm realm) {
        final int count = items.size();
        // Sequence numbers are rewritten from scratch: a list of four items saves seq 0, 1, 2 and
        // 3 in its current order.
        for (int i = 0; i < count; i++) {
            SortableData item = items.get(i);
            item.setSeq(i);
            realm.copyToRealmOrUpdate(item);
        }
    }
    
    public static void closeRealm(Realm realm) {
        realm.close();
    }
    
    public static void closeRealmOnError(Realm realm, Throwable error) {
        realm.close();
    }
    
    public void setItems(List<T> items) {
        this.items = items;
    }
    
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        //允许上下的拖动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        //不允许左右的滑动
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }
    
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        //得到当拖拽的viewHolder的Position
        
        final int fromPosition = source.getAdapterPosition();
        //拿到当前拖拽到的item的viewHolder
        final int toPosition = target.getAdapterPosition();
        // A drag past several rows arrives as repeated calls, each swapping only its source and
        // target positions.
        final T cache = (T) adapter.getData().get(fromPosition);
        adapter.getData().set(fromPosition, adapter.getData().get(toPosition));
        adapter.getData().set(toPosition, cache);
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }
    
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // swipe is disabled
    }
    
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // While a drag is held the row turns bgGrey. After the drag ends, a release frame in drag
        // state turns it white again.
        if (dragging) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (isCurrentlyActive) {
                    final Resources resources = recyclerView.getResources();
                    final int color = resources.getColor(R.color.bgGrey);
                    viewHolder.itemView.setBackgroundColor(color);
                }
            }
        } else {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (!isCurrentlyActive) {
                    final Resources resources = recyclerView.getResources();
                    final int color = resources.getColor(R.color.white);
                    viewHolder.itemView.setBackgroundColor(color);
                }
            }
        }
        
    }
    
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the drag and idle states change the flag. Other states leave it as it is.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            this.dragging = true;
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (dragging) {
                this.dragging = false;
            }
        }
        
    }
}
