/*
 * Lists the skins of one category, with the category id and title passed as intent extras by
 * start. Paging follows the category list: refresh requests page 1 and replaces skins, while
 * load-more requests page + 1 and appends. Only code-200 responses are applied, and onComplete
 * always stops the indicator.
 */
package com.soldera.app.category;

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
import com.soldera.ime.databinding.ActivitySkinSearchCategoryBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;
import unnamed.StatusBarUtils;

public class SkinSearchCategoryActivity extends BaseActivity<ActivitySkinSearchCategoryBinding> {

    public SkinListAdapter adapter;
    public int page = 1;

    public List<SkinBean> skins = new ArrayList<>();
    /**
     * Stays -1 when the extra is missing and is then sent to getCategorySkins unchanged.
     */
    public int categoryId = -1;

    public static void start(Context context,int categoryId,String categoryName) {
        Intent intent = new Intent(context, SkinSearchCategoryActivity.class);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("category_id",categoryId);
        intent.putExtra("category_title",categoryName);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        // Starts the first load from inside the base onCreate, through the initListener hook.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        adapter = new SkinListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // The title comes from the caller's category name; if that extra is missing, the title is
        // set to null.
        if (getIntent() != null){
            categoryId = getIntent().getIntExtra("category_id",-1);
            setTitle(getIntent().getStringExtra("category_title"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skin_search_category;
    }

    public final void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Refresh replaces the list with the response's own item list and sets page back to 1.
     * Load-more appends to the current list and advances page.
     */
    public final void handleResult(ResponseData<ItemsData<SkinBean>> responseData, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            skins.clear();
            skins = responseData.getData().items;
            adapter.setList(skins);
            binding.refreshLayout.finishRefresh();
        } else {
            page++;
            skins.addAll(responseData.getData().items);
            adapter.setList(skins);
            binding.refreshLayout.finishLoadMore();
        }

        // For example, with a total of 30 and 30 skins held after a load-more, further loading is
        // disabled; a refresh re-evaluates this from the new list.
        binding.refreshLayout.setEnableLoadMore(skins.size() < responseData.getData().total);

    }

    public final void requestData(final boolean isRefresh) {
        NetworkClient.getInstance().getCategorySkins(
                categoryId,
                isRefresh ? 1 : page + 1
        ).subscribe(new ResponseObserver<ResponseData<ItemsData<SkinBean>>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the indicator even when handleResult was skipped because the code was not
                // 200.
                finishRefresh(isRefresh);
            }

            @Override
            public void onNext(ResponseData<ItemsData<SkinBean>> data) {
                if (data.getCode() == 200){
                   handleResult(data,isRefresh);
                }
            }
        });
    }
}
