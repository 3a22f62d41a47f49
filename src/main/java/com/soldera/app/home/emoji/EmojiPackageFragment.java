/*
 * Shows paged emoji packages in a pull-to-refresh list and downloads a package when an item child
 * is tapped. Refresh and load-more both call fetchPackages, which asks for page 1 or page + 1. A
 * code-200 response reaches applyEmojiResponse, which replaces or extends emojiList, moves page
 * and turns load-more on or off against the server total; onComplete stops the indicator whatever
 * the code. A tap first asks WeiXinPayHelper whether the package is free, and only a free result
 * runs EmojiPackageDownloadHelper, whose outcome updates the tapped row.
 */
package com.soldera.app.home.emoji;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldera.app.base.BaseFragment;
import com.soldera.app.home.emoji.adapter.EmojiPackageAdapter;
import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.pay.ProductData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.FragmnetEmojiPackageBinding;
import com.soldera.utlis.EmojiPackageDownloadHelper;
import com.soldera.utlis.WeiXinPayHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;

public class EmojiPackageFragment extends BaseFragment<FragmnetEmojiPackageBinding> {
    public EmojiPackageAdapter adapter;
    /**
     * The last page loaded with code 200; a refresh resets it to 1, and load-more asks for page +
     * 1.
     */
    public int page = 1;
    public List<EmojiDetailsBean> emojiList = new ArrayList<>();

    /**
     * Only the most recent helper is kept: a second download replaces the reference, so onDestroy
     * releases only the last one.
     */
    public EmojiPackageDownloadHelper downloadHelper;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks page 1. page is only set back to 1 or advanced in
                // applyEmojiResponse, after a response with code 200.
                fetchPackages(true);
                // This runs at once rather than after the response, so downloaded markers are
                // reloaded even when the request fails.
                adapter.loadDownloadedIds();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchPackages(false);
            }
        });
        // autoRefresh fires onRefresh, which starts the first page load; the adapter used below
        // comes from initView, so initView must run first.
        binding.refreshLayout.autoRefresh();

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                onDownloadClick(adapter,view,position);
            }
        });
    }

    @Override
    public void initView() {
        adapter = new EmojiPackageAdapter(getContext());
        binding.contentList.setAdapter(adapter);
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 下载按钮点击：由 WeiXinPayHelper 判断是否可免费下载，可下载时开始下载
     */
    public final void onDownloadClick(BaseQuickAdapter adapter,View view,int position) {
        EmojiDetailsBean bean = (EmojiDetailsBean) adapter.getItem(position);
        // The callback supplies the free flag and the product, and startDownload decides from the
        // flag.
        WeiXinPayHelper.getInstance().canFreeDownload(bean, (free, product) -> {
            startDownload(bean, adapter, view, position, free, product);
        });
    }

    private void startDownload(EmojiDetailsBean bean, BaseQuickAdapter adapter, View view, int position, boolean free, ProductData product) {
        // Only a free result starts a download; otherwise the method returns without doing
        // anything.
        if (free){
            downloadHelper = new EmojiPackageDownloadHelper(bean, new EmojiPackageDownloadHelper.EmojiPackageDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    // The qualified field is needed because the parameter named adapter shadows
                    // it; the parameter is still passed on so the row can be updated.
                    EmojiPackageFragment.this.adapter.updateDownloadState(adapter, view, position, true);
                }

                @Override
                public void onDownloadFailed() {
                    EmojiPackageFragment.this.adapter.updateDownloadState(adapter, view, position, false);
                }
            });
            downloadHelper.download();
        }
    }

    /**
     * Called from onComplete, so the indicator stops even on a non-200 code; on code 200
     * applyEmojiResponse has already finished it once.
     */
    public final void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_emoji_package;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHelper != null) {
            downloadHelper.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before initView has created the adapter.
        if (adapter != null) {
            adapter.loadDownloadedIds();
        }
    }

    public final void applyEmojiResponse(ResponseData<ItemsData<EmojiDetailsBean>> response, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Clears the old list, then adopts the response's list, which setList copies into the
            // adapter. Later load-more pages are appended into that list and copied again.
            emojiList.clear();
            emojiList = response.getData().items;
            adapter.setList(emojiList);
            binding.refreshLayout.finishRefresh();
        } else {
            // This matches the page + 1 that fetchPackages requested: with page 1 held, page 2 is
            // fetched, and page becomes 2.
            page++;
            emojiList.addAll(response.getData().items);
            adapter.setList(emojiList);
            binding.refreshLayout.finishLoadMore();
        }
        // If pages held 20 items and total were 45, load-more would stay on at 20 and 40 items and
        // be turned off at 45, because 45 is not less than 45.
        binding.refreshLayout.setEnableLoadMore(emojiList.size() < response.getData().total);
    }

    public final void fetchPackages(boolean isRefresh) {
        // A refresh always asks for page 1, whatever page holds.
        NetworkClient.getInstance().getEmojiPackages(isRefresh ? 1 : page + 1).subscribe(new ResponseObserver<ResponseData<ItemsData<EmojiDetailsBean>>>() {
            @Override
            public void onNext(ResponseData<ItemsData<EmojiDetailsBean>> data) {
                // Any other code leaves emojiList and page unchanged, so the same page is asked
                // for again next time.
                if (data.getCode() == 200) {
                    applyEmojiResponse(data, isRefresh);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishLoading(isRefresh);
            }
        });
    }
}
