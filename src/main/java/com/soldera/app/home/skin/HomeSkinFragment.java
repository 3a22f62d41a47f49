/*
 * Shows skins in a two-column grid, loaded one page at a time from the network, with
 * pull-to-refresh and load-more. initView creates the adapter and grid manager. initListener wires
 * the toolbar and buttons, hooks the refresh layout to loadPage, starts the first load and sets
 * the span rule. loadPage asks for either the first page or the next one. On a 200 reply,
 * applyPageData replaces or extends the list, moves the page counter and turns load-more off once
 * the server's total is reached. onComplete then ends the refresh or load-more indicator.
 */
package com.soldera.app.home.skin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldera.app.base.BaseFragment;
import com.soldera.app.category.SkinCategoryActivity;
import com.soldera.app.search.SearchActivity;
import com.soldera.app.skin.MySkinActivity;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.skin.SkinBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.FragmentHomeSkinBinding;
import com.soldera.widgets.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResponseObserver;
import unnamed.NetworkClient;
import unnamed.LanguageUtil;

public class HomeSkinFragment extends BaseFragment<FragmentHomeSkinBinding> {

    public List<SkinBean> skins = new ArrayList<>();
    public HomeSkinListAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Number of the last page applied to the list; a load-more asks for page + 1, and the counter
     * only moves after that page arrives.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_skin;
    }

    private void onCategoryClick(View view) {
        SkinCategoryActivity.start(getBaseActivity());
    }

    private void onMySkinClick(View view) {
        MySkinActivity.start(getBaseActivity());
    }

    @Override
    public void initListener() {

        binding.toolbar.setBackListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onSearchPressed() {
                SearchActivity.start(getBaseActivity());
            }

            @Override
            public void onLanguageSelected(LanguageUtil.Language language) {
                LanguageUtil.setLanguage(language);
            }
        });
        binding.categoryButton.setOnClickListener(this::onCategoryClick);
        binding.mySkinButton.setOnClickListener(this::onMySkinClick);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always asks for the first page again; page is set back to 1
                // only once that page has arrived, so a failed refresh keeps the pages held.
                loadPage(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }
        });

        // Triggers the refresh listener straight away, so the first page is fetched through
        // loadPage(true) without the user pulling.
        binding.refreshLayout.autoRefresh();

        // category labels span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter and layoutManager must already exist when this runs, or it throws
                // NullPointerException. A label takes both of the 2 columns, and every other type
                // takes one.
                return adapter.getItem(position).getItemType() == SkinBean.TYPE_LABEL ? 2 : 1;
            }
        });
    }

    @Override
    public void initView() {

        adapter = new HomeSkinListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {

    }

    /**
     * Runs from onComplete, so the indicator also stops when the reply code is not 200 and
     * applyPageData was skipped.
     */
    public final void stopRefreshing(boolean refresh) {
        if (refresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    public final void applyPageData(ResponseData<ItemsData<SkinBean>> data, boolean refresh) {
        if (refresh) {
            // A refresh replaces the list with the server's item list and resets the counter,
            // dropping every page held before.
            page = 1;
            skins.clear();
            skins = data.getData().items;
            adapter.setList(skins);
            binding.refreshLayout.finishRefresh();
        } else {
            // A load-more appends the new items to the held list and counts one more page.
            page++;
            skins.addAll(data.getData().items);
            adapter.setList(skins);
            binding.refreshLayout.finishLoadMore();
        }
        // Load-more stays on only while fewer items are held than the server's total: holding 40
        // of 45 keeps it on, and holding 45 of 45 turns it off.
        binding.refreshLayout.setEnableLoadMore(skins.size() < data.getData().total);
    }

    public final void loadPage(final boolean refresh) {
        // A refresh always requests page 1; otherwise the next page is requested, so with page at
        // 2 this asks for 3.
        NetworkClient.getInstance().getSkinList(refresh ? 1 : page + 1).subscribe(new ResponseObserver<ResponseData<ItemsData<SkinBean>>>() {
            @Override
            public void onNext(ResponseData<ItemsData<SkinBean>> data) {
                // Replies with any other code leave the list, the page counter and the load-more
                // state untouched.
                if (data.getCode() == 200) {
                    applyPageData(data, refresh);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopRefreshing(refresh);
            }
        });
    }
}
