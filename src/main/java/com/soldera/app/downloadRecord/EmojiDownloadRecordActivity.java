/*
 * Shows downloaded emoji packages in a pull-to-refresh list and lets a row start its download
 * again when that download is free. Refresh and load-more gestures call fetchRecords, which
 * requests page 1 or page + 1. A 200 response goes to handleRecords, which resets or extends items
 * and keeps load-more on until total is reached, and onComplete then closes the gesture's
 * indicator. A row's child click asks WeiXinPayHelper whether the package is free and, only if so,
 * starts an EmojiPackageDownloadHelper whose result updates that row. initListener relies on the
 * adapter that initView creates.
 */
package com.soldera.app.downloadRecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldera.app.base.BaseActivity;
import com.soldera.app.home.emoji.adapter.EmojiPackageAdapter;
import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.pay.ProductData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityEmojiDownloadRecordBinding;
import com.soldera.utlis.EmojiPackageDownloadHelper;
import com.soldera.utlis.WeiXinPayHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;
import unnamed.StatusBarUtils;

/**
 * Paged list of downloaded emoji packages. page is set back to 1 once a refresh response has
 * been handled and is only advanced after a load-more response has been handled.
 */
public class EmojiDownloadRecordActivity extends BaseActivity<ActivityEmojiDownloadRecordBinding> {

    /**
     * Number of the last page shown: after two load-mores it holds 3, so the next load-more asks
     * for page 4.
     */
    public int page = 1;
    public EmojiPackageAdapter adapter;
    /**
     * Backing list handed to the adapter; after a refresh it is the response's own list object,
     * and later load-mores append to that object.
     */
    public List<EmojiDetailsBean> items = new ArrayList<>();
    /**
     * Only the latest helper is kept: a second download replaces this reference, and onDestroy
     * releases only the one held here.
     */
    public EmojiPackageDownloadHelper downloadHelper;


    public static void start(Context context) {
        Intent i = new Intent(context, EmojiDownloadRecordActivity.class);
        // The new-task flag lets start be called with a context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emoji_download_record;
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
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchRecords(true);
                // The adapter reloads its downloaded ids on every refresh as well as in onResume,
                // so row states match the freshly loaded list.
                adapter.loadDownloadedIds();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchRecords(false);
            }
        });
        // Fires onRefresh at once so the first page loads without a gesture, which is why the
        // listener is registered before this call.
        binding.refresh.autoRefresh();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EmojiDownloadRecordActivity.this.onItemChildClick(adapter, view, position);
            }
        });
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.emoji_download_record);
        adapter = new EmojiPackageAdapter(this);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Looks up the clicked package and asks WeiXinPayHelper whether it may be downloaded free; the
     * callback forwards the answer with the row's adapter, view and position.
     */
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        EmojiDetailsBean item = (EmojiDetailsBean) adapter.getItem(position);
        WeiXinPayHelper.getInstance().canFreeDownload(item, (freeDownload, productData) -> {
            downloadEmojiPackage(item, adapter, view, position, freeDownload, productData);
        });
    }

    private void downloadEmojiPackage(EmojiDetailsBean item, BaseQuickAdapter adapter, View view, int position, boolean freeDownload, ProductData productData) {
        // Only a free download is started here; otherwise this method does nothing.
        if (freeDownload) {
            downloadHelper = new EmojiPackageDownloadHelper(item, new EmojiPackageDownloadHelper.EmojiPackageDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    // Marks the clicked row as downloaded, using the adapter, view and position
                    // captured at click time.
                    EmojiDownloadRecordActivity.this.adapter.updateDownloadState(adapter, view, position, true);
                }

                @Override
                public void onDownloadFailed() {
                    // Resets the same row to its not-downloaded state.
                    EmojiDownloadRecordActivity.this.adapter.updateDownloadState(adapter, view, position, false);

                }
            });
            downloadHelper.download();
        }
    }

    /**
     * Called from onComplete for each request, so the indicator closes even for a non-200 response
     * that handleRecords never sees.
     */
    public final void finishLoading(boolean refresh) {
        if (refresh) {
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishLoadMore();
        }
    }

    /**
     * A refresh replaces items with the response list and sets page back to 1; a load-more
     * appends and advances page. The last flag is true while fewer items than total are loaded:
     * 20 of 45 gives true, 45 of 45 gives false.
     */
    public final void handleRecords(ResponseData<ItemsData<EmojiDetailsBean>> data, boolean refresh) {
        if (refresh) {
            page = 1;
            items.clear();
            // From here items is the response's list, so later addAll calls change that list.
            items = data.getData().items;
            adapter.setList(items);
            binding.refresh.finishRefresh();
        } else {
            page++;
            items.addAll(data.getData().items);
            adapter.setList(items);
            binding.refresh.finishLoadMore();
        }
        binding.refresh.setEnableLoadMore(items.size() < data.getData().total);
    }

    public final void fetchRecords(boolean refresh) {
        // Refresh always asks for page 1 and load-more for page + 1. page changes only in
        // handleRecords, so a non-200 load-more at page 2 is asked for again as page 3 next time.
        NetworkClient.getInstance().getEmojiDownloadRecords(refresh ? 1 : page + 1).subscribe(new ResponseObserver<ResponseData<ItemsData<EmojiDetailsBean>>>() {
            @Override
            public void onNext(ResponseData<ItemsData<EmojiDetailsBean>> data) {
                // Any other code leaves items and page unchanged.
                if (data.getCode() == 200) {
                    handleRecords(data, refresh);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishLoading(refresh);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads downloaded ids each time the screen resumes, so downloads made elsewhere show
        // up; skipped while the adapter is still null.
        if (adapter != null) {
            adapter.loadDownloadedIds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHelper != null) {
            downloadHelper.release();
        }
    }
}
