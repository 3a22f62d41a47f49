/*
 * A drag-only ItemTouchHelper callback for the settings grid. A long press starts a drag in any
 * direction, and each move is passed to the listener, which reorders the list. View holders that
 * implement ItemTouchStateListener are told when they are picked up and released. When a drag
 * ends, the items list is saved through SettingItem.saveOrder.
 */
package com.soldera.ime.keyboard.setting;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.SettingItem;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * This is the list whose order gets saved, so it must be the list the listener reorders.
     * Otherwise the saved order would not match the grid.
     */
    public final List<SettingItem> items;
    public final GridItemTouchHelperCallback.OnItemMoveListener moveListener;

    public SimpleItemTouchHelperCallback(GridItemTouchHelperCallback.OnItemMoveListener listener, List<SettingItem> listItems) {
        this.moveListener = listener;
        this.items = listItems;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper calls clearView when the interaction with a holder ends, so the order is
        // saved once per finished drag rather than on every move step.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchStateListener) {
            ((ItemTouchStateListener) viewHolder).onItemClear();
        }
        SettingItem.saveOrder(this.items);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Adapter positions are used so the indices match the listener's data list.
        this.moveListener.onItemMove(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // In the idle state ItemTouchHelper passes a null holder; the instanceof check also
        // excludes null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && (viewHolder instanceof ItemTouchStateListener)) {
            ((ItemTouchStateListener) viewHolder).onItemSelected();
        }
        // The base call comes after notifying the holder, which keeps the holder's own state
        // change ahead of ItemTouchHelper's handling.
        super.onSelectedChanged(viewHolder, actionState);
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

    /**
     * Implemented by view holders that want to change their look while dragged, for example on
     * pick-up and on release.
     */
    public interface ItemTouchStateListener {
        void onItemClear();

        void onItemSelected();
    }
}
