/*
 * Shows downloaded skins in a two-column grid with pull-to-refresh and load-more. Each gesture
 * calls fetchRecords, which requests page 1 on refresh or page + 1 on load-more. A 200 response
 * goes to handleRecords, which replaces or extends items, hands them to the adapter and keeps
 * load-more on only while fewer items than total are loaded. onComplete then calls
 * showRefreshState to close the gesture's indicator.
 */
package com.soldera.app.downloadRecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldera.app.base.BaseActivity;
import com.soldera.app.skin.SkinListAdapter;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.skin.SkinBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivitySkinDownloadRecordBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;
import unnamed.StatusBarUtils;

/**
 * Paged two-column grid of downloaded skins. page is set back to 1 once a refresh response is
 * handled and advanced only after a load-more response is handled.
 */
public class SkinDownloadRecordActivity extends BaseActivity<ActivitySkinDownloadRecordBinding> {

    public int page = 1;
    public SkinListAdapter adapter;
    /**
     * After a refresh this is the response's own list, so load-mores append to that object.
     */
    public List<SkinBean> items = new ArrayList<>();

    public static void start(Context context) {
        Intent i = new Intent(context, SkinDownloadRecordActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skin_download_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchRecords(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchRecords(false);
            }
        });
        // Starts the first page load through onRefresh, after the listener above has been
        // registered.
        binding.refreshLayout.autoRefresh();

    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.skin_download_record);
        adapter = new SkinListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Two columns per row: with 5 skins, the grid shows two full rows and one half row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }


    /**
     * Runs from onComplete for each request, so the indicator closes even when a non-200 response
     * skips handleRecords.
     */
    public final void showRefreshState(boolean refresh) {
        if (refresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * A refresh resets page to 1 and replaces items; a load-more advances page and appends. With
     * 18 of 40 loaded and 10 more arriving, 28 < 40 keeps load-more on; reaching 40 turns it off.
     */
    public final void handleRecords(ResponseData<ItemsData<SkinBean>> data, boolean refresh) {
        if (refresh) {
            page = 1;
            items.clear();
            // Points items at the response's list, so later addAll calls modify that list.
            items = data.getData().items;
            adapter.setList(items);
            binding.refreshLayout.finishRefresh();
        } else {
            page++;
            items.addAll(data.getData().items);
            adapter.setList(items);
            binding.refreshLayout.finishLoadMore();
        }
        binding.refreshLayout.setEnableLoadMore(items.size() < data.getData().total);
    }

    public final void fetchRecords(boolean refresh) {
        // page changes only in handleRecords: with page at 2, load-more asks for page 3, and asks
        // for 3 again if that response is not handled.
        NetworkClient.getInstance().getSkinDownloadRecords(refresh ? 1 : page + 1).subscribe(new ResponseObserver<ResponseData<ItemsData<SkinBean>>>() {
            @Override
            public void onNext(ResponseData<ItemsData<SkinBean>> data) {
                // Other codes leave items and page as they were.
                if(data.getCode()==200){
                    handleRecords(data,refresh);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                showRefreshState(refresh);
            }
        });

    }


}
