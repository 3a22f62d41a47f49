/*
 * An ItemTouchHelper callback that allows long-press dragging in all four grid directions with
 * swiping off, and passes each move to an OnItemMoveListener. It also declares that listener
 * interface, which GridAdapter implements.
 */
package com.soldera.ime.keyboard.setting;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Must be assigned before a drag starts, because onMove calls it without a null check.
     */
    public OnItemMoveListener moveListener;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Returning true tells ItemTouchHelper that the move was applied, so it keeps tracking the
        // drag from the new position.
        moveListener.onItemMove(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }
}
