/*
 * Lists the stored emoji packages in ascending seq order, lets the user tick and drag them, and
 * deletes the ticked ones from Realm. initView builds the adapter and the drag helper. initData
 * opens a Realm and starts an async query. The query's change listener turns each result set into
 * unmanaged copies and gives that one list object to both the adapter and the touch callback.
 * onPackagesLoaded uses adapter and touchCallback, so initView must have created them before the
 * query first delivers. Deletion writes in a background transaction, and the list refreshes when
 * the same listener sees the change.
 */
package com.soldera.app.emoji.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldera.app.base.BaseActivity;
import com.soldera.bean.realm.EmojiPackageData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityEmojiManageBinding;
import com.soldera.widgets.ColorDividerItemDecoration;
import com.soldera.widgets.MoveItemTouchHelperCallback;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.StatusBarUtils;

public class EmojiManageActivity extends BaseActivity<ActivityEmojiManageBinding> {

    public EmojiManageAdapter adapter;
    public MoveItemTouchHelperCallback<EmojiPackageData, EmojiManageAdapter> touchCallback;
    /** Opened and listened to in initData, released in onDestroy. */
    private Realm realm;
    private RealmResults<EmojiPackageData> storedPackages;

    /**
     * The checked items are unmanaged copies and cannot be deleted directly, so each one is looked
     * up again by id inside the transaction's Realm. Ids that are no longer stored are skipped.
     */
    public static void deleteEmojiPackages(List<EmojiPackageData> checkItems, Realm realm) {
        for (EmojiPackageData checkItem : checkItems) {
            EmojiPackageData emojiPackageData = realm.where(EmojiPackageData.class)
                    .equalTo("id", checkItem.getId())
                    .findFirst();
            if (emojiPackageData != null) {
                emojiPackageData.deleteFromRealm();
            }
        }
    }

    /**
     * Runs after the transaction succeeds and closes the instance that deleteSelected opened for
     * it.
     */
    public static void closeRealm(Realm realm) {
        realm.close();
    }

    /**
     * Also closes on failure, so the instance opened for the deletion is released whichever way
     * the transaction ends.
     */
    public static void closeRealmOnError(Realm realm, Throwable error) {
        realm.close();
    }

    /**
     * Called once the async query first loads and again after every change to the stored packages,
     * including deletions made by deleteSelected. Working on unmanaged copies lets check flags be
     * flipped without a write transaction. The adapter and touchCallback both receive the same
     * list object.
     */
    private void onPackagesLoaded(RealmResults<EmojiPackageData> packages, OrderedCollectionChangeSet changeSet) {
        List<EmojiPackageData> packageList = realm.copyFromRealm(packages);
        adapter.setList(packageList);
        touchCallback.setItems(packageList);
    }

    private void onDeleteClicked(View view) {
        deleteSelected();
    }

    /**
     * The parameter named adapter hides the field, which is why the field is reached through
     * this.adapter. The delete button is enabled only while at least one item is checked.
     */
    private void onItemCheckToggled(BaseQuickAdapter adapter, View view, int position) {
        EmojiPackageData item = (EmojiPackageData) adapter.getItem(position);
        item.setCheck(!item.isCheck());
        binding.deleteBtn.setEnabled(this.adapter.getCheckedItems().size() > 0);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, EmojiManageActivity.class);
        // This flag lets start be called from a Context that is not an Activity.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emoji_manage;
    }

    @Override
    public void initData() {
        realm = Realm.getDefaultInstance();
        storedPackages = realm
                .where(EmojiPackageData.class)
                .sort("seq", Sort.ASCENDING)
                .findAllAsync();
        storedPackages.addChangeListener(this::onPackagesLoaded);
    }

    @Override
    public void initListener() {
        binding.deleteBtn.setOnClickListener(this::onDeleteClicked);
        this.adapter.setOnItemChildClickListener(this::onItemCheckToggled);
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.emoji_package_manage);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmojiManageAdapter(new ArrayList<>());
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.addItemDecoration(new ColorDividerItemDecoration(DensityUtils.dp2px(1f), Color.parseColor("#e5e5e5")));

        touchCallback = new MoveItemTouchHelperCallback<>(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        adapter.setItemTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(binding.rvContent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before the Realm closes, so it cannot be called against a closed
        // instance.
        storedPackages.removeAllChangeListeners();
        realm.close();
    }

    public final void deleteSelected() {
        List<EmojiPackageData> checkItems = adapter.getCheckedItems();
        // With nothing checked, the user sees a tip and no Realm is opened.
        if (checkItems.isEmpty()) {
            ToastUtils.showShort(R.string.select_delete_item_tips);
            return;
        }

        // This local instance is separate from the field and is closed by whichever callback ends
        // the transaction.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(
                tx -> deleteEmojiPackages(checkItems, tx),
                () -> closeRealm(realm),
                error -> closeRealmOnError(realm, error)
        );
    }
}
