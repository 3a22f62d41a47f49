/*
 * Shows skin categories in a two-column grid, fetched page by page. Pull-to-refresh requests page
 * 1 and replaces the list; load-more requests the page after page and appends to it. Only
 * responses with code 200 change the list or page, while onComplete stops the refresh or load
 * indicator either way. Tapping a category opens SkinSearchCategoryActivity with its id and name.
 */
package com.soldera.app.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldera.app.base.BaseActivity;
import com.soldera.app.category.adapter.CategoryListAdapter;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.skin.SkinCategoryBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivitySkinCategoryBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;
import unnamed.StatusBarUtils;

public class SkinCategoryActivity extends BaseActivity<ActivitySkinCategoryBinding> {

    /**
     * Created in initView; initListener relies on it already existing when it attaches the click
     * listener.
     */
    public CategoryListAdapter adapter;
    /**
     * The last page held: set to 1 when a refresh response with code 200 is handled, and
     * incremented only when a load-more response with code 200 is handled.
     */
    public int page = 1;

    /**
     * Replaced by the response's list on each refresh, so after the first refresh it is not the
     * list created here.
     */
    public List<SkinCategoryBean> categories = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SkinCategoryActivity.class);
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
        // Triggers the first load as a refresh once the listeners are attached; initData stays
        // empty.
        binding.refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the clicked adapter's data at the tapped position.
                SkinCategoryBean item = (SkinCategoryBean) adapter.getData().get(position);
                SkinSearchCategoryActivity.start(SkinCategoryActivity.this,item.getId(),item.getName());
            }
        });
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.skin_category);
        adapter = new CategoryListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skin_category;
    }

    /**
     * Called from onComplete, so the indicator stops even when the code was not 200 and
     * handleResult never ran.
     */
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
    public final void handleResult(ResponseData<ItemsData<SkinCategoryBean>> responseData, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            categories.clear();
            categories = responseData.getData().items;
            adapter.setList(categories);
            binding.refreshLayout.finishRefresh();
        } else {
            page++;
            categories.addAll(responseData.getData().items);
            adapter.setList(categories);
            binding.refreshLayout.finishLoadMore();
        }

        // Load-more stays enabled while fewer items are held than the server total. For example,
        // with 20 items per page and a total of 45, it is on after pages 1 and 2 (20, then 40
        // items) and off after page 3 (45 items).
        binding.refreshLayout.setEnableLoadMore(categories.size() < responseData.getData().total);

    }

    public final void requestData(final boolean isRefresh) {
        NetworkClient.getInstance().getSkinCategories(
                isRefresh ? 1 : page + 1
        ).subscribe(new ResponseObserver<ResponseData<ItemsData<SkinCategoryBean>>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh(isRefresh);
            }

            @Override
            public void onNext(ResponseData<ItemsData<SkinCategoryBean>> skinCategoryItemsData) {
                // Other codes change nothing apart from the indicator stop in onComplete.
                if (skinCategoryItemsData.getCode() == 200){
                   handleResult(skinCategoryItemsData,isRefresh);
                }
            }
        });
    }
}
