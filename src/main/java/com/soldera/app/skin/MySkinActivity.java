/*
 * Shows the user's downloaded skins in a two-column grid, with a built-in classic skin always
 * first, and lets the user toggle a delete mode to remove them. Each resume opens a Realm and
 * starts an async query whose change listener rebuilds the list, and the pause that follows
 * removes that listener and closes the Realm. A delete runs an async Realm transaction on its own
 * instance, then removes the item from the adapter and resets the stored skin preferences.
 */
package com.soldera.app.skin;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.soldera.app.base.BaseActivity;
import com.soldera.bean.realm.SkinData;
import com.soldera.bean.skin.SkinBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityMySkinBinding;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import unnamed.PrefsManager;
import unnamed.StatusBarUtils;

public class MySkinActivity extends BaseActivity<ActivityMySkinBinding> {

    /**
     * Created in initView and used by initListener, so initListener needs initView to have run
     * first.
     */
    public SkinListAdapter adapter;
    public MenuItem optionsMenuItem;
    /**
     * Entry for the built-in skin. SkinListAdapter.convert treats the file name "default" as the
     * classic skin and compares id 0 with the stored skin id.
     */
    public SkinBean defaultSkin;
    /**
     * Flipped by the toolbar item and then pushed to the adapter, which keeps its own copy.
     */
    public boolean deleteMode;
    /** Opened and listened to on each resume, released on the pause that follows. */
    private Realm realm;
    private RealmResults<SkinData> skins;

    /**
     * Finds the stored row whose id matches the bean and deletes it, or does nothing when no row
     * matches. It must run inside a write transaction on the given Realm, as deleteSkin arranges.
     */
    public static void deleteSkinData(SkinBean skinBean, Realm realm) {
        SkinData skinData = realm.where(SkinData.class).equalTo("id", skinBean.getId()).findFirst();
        if (skinData != null) {
            skinData.deleteFromRealm();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MySkinActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_skin;
    }

    @Override
    public void initData() {
        defaultSkin = new SkinBean();
        defaultSkin.setSkinNameC(getString(R.string.classic_skin_zh));
        defaultSkin.setSkinNameK(getString(R.string.classic_skin_kk));
        defaultSkin.setSkinFile("default");
        defaultSkin.setId(0);
    }

    @Override
    public void initListener() {

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.ivDelete) {
                    // The position indexes the adapter's current data, where the classic entry
                    // sits at 0 with its delete button hidden.
                    SkinBean skinBean = (SkinBean) adapter.getData().get(position);
                    //删除皮肤
                    deleteSkin(skinBean);
                }
            }
        });
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.myToolbar);
        setTitle(R.string.skin_download);
        //列表
        binding.skinRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SkinListAdapter(this);
        binding.skinRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected checks for the same id 65537. With an empty title the item shows
        // only its icon.
        optionsMenuItem = menu.add(Menu.NONE, 65537, Menu.NONE, "")
                .setIcon(R.drawable.ic_menu_delete_1);
        // setIconTintList exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            optionsMenuItem.setIconTintList(ColorStateList.valueOf(getColor(R.color.primaryColor)));
        }
        optionsMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Realm.getDefaultInstance().close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 65537) {
            deleteMode = !deleteMode;
            adapter.setDeleteMode(deleteMode);
            // The item's title also records the toggle's visual state. Example: on the first tap
            // the title is empty, so deleteMode becomes true, the icon is cleared and the
            // delete_mode_off text is shown; the next tap matches that text, sets deleteMode back
            // to false and restores the icon.
            if (item.getTitle().equals(getString(R.string.delete_mode_off))) {
                item.setIcon(R.drawable.ic_menu_delete_1);
                item.setTitle("");
            } else {
                item.setIcon(null);
                item.setTitle(getString(R.string.delete_mode_off));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSkins();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes what loadSkins set up on resume, so each resume and pause pair opens and closes
        // one Realm.
        skins.removeAllChangeListeners();
        realm.close();
    }

    public final void deleteSkin(SkinBean skinBean) {
        // This instance is separate from the field so its lifetime follows the transaction. Both
        // the success callback and the error callback close it.
        Realm realm = Realm.getDefaultInstance();
        // The first lambda runs on a background thread against its own Realm. The success and
        // error callbacks come back on this thread.
        realm.executeTransactionAsync(
                transactionRealm -> MySkinActivity.deleteSkinData(skinBean, transactionRealm),
                () -> MySkinActivity.this.onSkinDeleted(skinBean, realm),
                th -> MySkinActivity.onDeleteError(realm, th));
    }


    public final void loadSkins() {
        realm = Realm.getDefaultInstance();
        // The async query returns an empty result at once. The listener fires when the data loads
        // and again after each change, including deletes made by deleteSkin.
        skins = realm.where(SkinData.class).findAllAsync();
        skins.addChangeListener((results, changeSet) -> MySkinActivity.this.onSkinsChanged(results, changeSet));
    }

    private void onSkinsChanged(RealmResults<SkinData> realmResults, OrderedCollectionChangeSet orderedCollectionChangeSet) {
        // Each change rebuilds the whole list instead of applying the change set, then puts the
        // classic entry back at position 0.
        List<SkinBean> skinBeans = SkinBean.convert(realmResults);
        skinBeans.add(0, defaultSkin);
        adapter.setList(skinBeans);
    }

    private void onSkinDeleted(SkinBean skinBean, Realm realm) {
        adapter.remove(skinBean);
        // Whichever skin was removed, the stored selection falls back to id 0, which is the
        // classic entry's id, and the stored skin file is cleared.
        PrefsManager.setSkinId(0);
        PrefsManager.setSkinFile("");
        realm.close();
    }

    public static void onDeleteError(Realm realm, Throwable th) {
        realm.close();
    }
}
