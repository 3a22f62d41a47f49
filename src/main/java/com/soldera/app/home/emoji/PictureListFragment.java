/*
 * Shows paged picture URLs in a five-column grid with pull-to-refresh and load-more, and shares a
 * picture when it is tapped. fetchPictures asks for page 1 on refresh or page + 1 on load-more. A
 * code-200 response goes to applyPictureData, which maps each PictureBean to its image URL,
 * replaces or extends pictureUrls, updates page, and keeps load-more on while fewer URLs than the
 * server total are held. onComplete stops the indicator whatever the response code. Tap positions
 * index pictureUrls, so it must stay in the same order as the adapter's list.
 */
package com.soldera.app.home.emoji;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldera.app.base.BaseFragment;
import com.soldera.app.home.emoji.adapter.EmojiAdapter;
import com.soldera.bean.emoji.PictureBean;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.FragmentPictureListBinding;
import com.soldera.utlis.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;

public class PictureListFragment extends BaseFragment <FragmentPictureListBinding>{

    public EmojiAdapter adapter;
    /**
     * The last page loaded with code 200; it is reset to 1 by a successful refresh and grows by
     * one with each successful load-more.
     */
    public int page = 1;
    public List<String> pictureUrls = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks page 1. page is only set back to 1 after a refresh with code 200,
                // and only grows after a load-more with code 200.
                fetchPictures(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchPictures(false);
            }
        });
        // autoRefresh fires onRefresh, which starts the first load; the adapter comes from
        // initView, so initView must run first.
        binding.refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 分享图片
                ShareHelper.shareEmoji(pictureUrls.get(position),getContext());
            }
        });
    }

    @Override
    public void initView() {
        adapter = new EmojiAdapter(getContext(),R.layout.view_picture_item,false);
        binding.recyclerView.setAdapter(adapter);
        // Five items per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
    }

    public final void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_list;
    }

    /**
     * Yields one URL per bean in the same order, so a grid position maps back to the bean at that
     * position.
     */
    public final List<String> extractImageUrls(List<PictureBean> items) {
        List<String> extracted = new ArrayList<>();
        for (PictureBean item : items) {
            extracted.add(item.getImage());
        }
        return extracted;
    }

    public final void applyPictureData(ResponseData<ItemsData<PictureBean>> response, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Clears the old list, then swaps in a fresh list built from the response; setList
            // copies it into the adapter.
            pictureUrls.clear();
            pictureUrls = extractImageUrls(response.getData().items);
            adapter.setList(pictureUrls);
            binding.refreshLayout.finishRefresh();
        } else {
            // With page 1 held, load-more fetches page 2, and on success page becomes 2.
            page++;
            pictureUrls.addAll(extractImageUrls(response.getData().items));
            adapter.setList(pictureUrls);
            binding.refreshLayout.finishLoadMore();
        }
        // With total 12, a refresh returning 10 URLs keeps load-more on (10 < 12); a next page of
        // 2 reaches 12 and turns it off.
        binding.refreshLayout.setEnableLoadMore(pictureUrls.size() < response.getData().total);
    }

    public final void fetchPictures(boolean isRefresh) {
        NetworkClient.getInstance().getPictureList(isRefresh ? 1 : page + 1).subscribe(new ResponseObserver<ResponseData<ItemsData<PictureBean>>>() {
                    @Override
                    public void onNext(ResponseData<ItemsData<PictureBean>> data) {
                        // Any other code leaves pictureUrls and page untouched.
                        if (data.getCode() == 200) {
                            applyPictureData(data, isRefresh);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs whatever the response code; on code 200 the indicator was already
                        // finished in applyPictureData.
                        finishLoading(isRefresh);
                    }
                });
    }
}
