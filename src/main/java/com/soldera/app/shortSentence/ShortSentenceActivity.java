/*
 * Lists short sentences sorted by seq. From here the user can open one for editing, add one, drag
 * rows by their handle, and delete the checked rows. On each resume, loadSentences opens a Realm
 * and starts an async sorted query. Its change listener copies the results out of Realm and gives
 * that list to both the adapter and the drag callback. onPause removes the listener and closes
 * that Realm. Checkbox taps flip the check flag on those copies and recolor the delete action. The
 * delete action removes the checked ids in an async transaction, and the live query then refreshes
 * the list.
 */
package com.soldera.app.shortSentence;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.soldera.app.base.BaseActivity;
import com.soldera.bean.realm.ShortSentenceData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityShortSentenceBinding;
import com.soldera.widgets.ColorDividerItemDecoration;
import com.soldera.widgets.MoveItemTouchHelperCallback;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.WindowUtils;

public class ShortSentenceActivity extends BaseActivity<ActivityShortSentenceBinding> {

    public ShortSentenceAdapter adapter;
    public MenuItem deleteMenuItem;
    /**
     * Drag callback for the ItemTouchHelper. It receives the same list the adapter shows each time
     * the query delivers.
     */
    public MoveItemTouchHelperCallback<ShortSentenceData, ShortSentenceAdapter> dragCallback;
    /** Opened and listened to on each resume, released on the pause that follows. */
    private Realm realm;
    /**
     * Kept as a field so onPause can remove its listener, and so the async results stay referenced
     * while the listener is attached.
     */
    private RealmResults<ShortSentenceData> sentences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_sentence;
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.short_sentence);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShortSentenceAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ColorDividerItemDecoration(DensityUtils.dp2px(1.0F),
                Color.parseColor("#e5e5e5")));
        dragCallback = new MoveItemTouchHelperCallback<>(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        // The adapter needs the helper so that pressing a row's move handle can start a drag.
        adapter.setTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public void initListener() {
        binding.addButtonLayout.setOnClickListener(this::onAddClick);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view,
                position));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                    int position) {
                // Items are unmanaged copies made by copyFromRealm, so flipping the flag needs no
                // transaction and is never written to the database.
                ShortSentenceData data = (ShortSentenceData) adapter.getItem(position);
                data.setCheck(!data.isCheck());
                // MenuItem.setIconTintList exists from API 26 on. Older devices keep the icon's
                // default color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Tints the icon primaryColor while at least one row is checked and
                    // primaryColor1 when none is. The none case matches the initial tint set in
                    // onCreateOptionsMenu.
                    deleteMenuItem.setIconTintList(ColorStateList.valueOf(
                            getColor(ShortSentenceActivity.this.adapter.getCheckedItems().size() > 0
                                    ? R.color.primaryColor : R.color.primaryColor1)));
                }
            }
        });
    }

    private void onAddClick(View view) {
        CreateShortSentenceActivity.start(this, -1);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShortSentenceData data = (ShortSentenceData) adapter.getItem(position);
        // Passes the record's id, which puts the editor in edit mode for this sentence.
        CreateShortSentenceActivity.start(this, data.getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The fixed id is matched in onOptionsItemSelected. The title is empty, so only the icon
        // shows.
        deleteMenuItem = menu.add(Menu.NONE, 0x00010001, Menu.NONE,
                "").setIcon(R.drawable.ic_menu_delete_1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            deleteMenuItem.setIconTintList(
                    ColorStateList.valueOf(getColor(R.color.primaryColor1)));
        }
        deleteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0x00010001) {
            deleteSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void deleteSelected() {
        List<ShortSentenceData> checkedItems = adapter.getCheckedItems();
        // With nothing checked, a toast is shown and no Realm is opened.
        if (checkedItems.isEmpty()) {
            ToastUtils.showShort(R.string.select_delete_item_tips);
            return;
        }
        Realm instance = Realm.getDefaultInstance();
        // The checked items are unmanaged copies. deleteSentences therefore looks up each one by
        // id in the background Realm before deleting it. When the transaction commits, the live
        // query's listener reloads the list.
        instance.executeTransactionAsync(
                realm -> deleteSentences(checkedItems, realm),
                () -> closeRealmOnSuccess(instance),
                e -> closeRealmOnError(instance, e)
        );
    }

    /**
     * The error itself is dropped. Both callbacks only release the instance that deleteSelected
     * opened.
     */
    public static void closeRealmOnError(Realm instance, Throwable e) {
        instance.close();
    }

    public static void closeRealmOnSuccess(Realm instance) {
        instance.close();
    }

    public static void deleteSentences(List<ShortSentenceData> checkedItems, Realm realm) {
        for (ShortSentenceData checkedItem : checkedItems) {
            ShortSentenceData sentence = realm.where(ShortSentenceData.class)
                    .equalTo("id", checkedItem.getId())
                    .findFirst();
            // Ids that no longer exist are skipped instead of failing the whole transaction.
            if (sentence != null) sentence.deleteFromRealm();
        }
    }

    public static void start(Context context) {
        Intent i = new Intent(context, ShortSentenceActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSentences();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed before closing, so no callback reaches a closed Realm. This
        // needs the preceding onResume to have set both fields.
        sentences.removeAllChangeListeners();
        realm.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Opens a default instance and closes it at once, which leaves the per-thread reference
        // count where it was.
        Realm defaultInstance = Realm.getDefaultInstance();
        defaultInstance.close();
    }

    public final void loadSentences() {
        realm = Realm.getDefaultInstance();
        sentences = realm.where(ShortSentenceData.class)
                .sort("seq", Sort.ASCENDING)
                .findAllAsync();
        // The listener fires when the async query first completes and again on each later change.
        // Deletes from deleteSelected and saves from the editor therefore show up without a manual
        // reload.
        sentences.addChangeListener((results, changeSet) -> onSentencesLoaded(results, changeSet));
    }

    private void onSentencesLoaded(RealmResults<ShortSentenceData> data, OrderedCollectionChangeSet changeSet) {
        // copyFromRealm detaches the rows, so the list stays usable after onPause closes the
        // Realm. Each reload builds fresh copies, which clears every check flag.
        List<ShortSentenceData> list = realm.copyFromRealm(data);
        adapter.setList(list);
        // The adapter and the drag callback receive the same list instance.
        dragCallback.setItems(list);
    }
}
