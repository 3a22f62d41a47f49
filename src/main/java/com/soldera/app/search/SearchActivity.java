/*
 * Searches skins by keyword and shows the results in a two-column grid with pull-to-refresh and
 * load-more paging. The toolbar's custom view holds the search field and button. Typing stores
 * non-empty text in keyword, and the button or the keyboard's search action triggers autoRefresh,
 * whose onRefresh requests page 1. Load-more requests pageIndex + 1. Results go through updateUI,
 * which replaces or appends the list, moves pageIndex, and enables load-more only while fewer
 * items than the server total are loaded. finishRefresh stops whichever indicator the request
 * started.
 */
package com.soldera.app.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldera.app.base.BaseActivity;
import com.soldera.app.skin.SkinListAdapter;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.skin.SkinBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;
import unnamed.KeyboardViewManager;
import unnamed.StatusBarUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    public EditText searchEditText;
    public View searchButton;
    /**
     * The last page held: it is 1 after a refresh and goes up by one after each successful
     * load-more.
     */
    public int pageIndex = 1;
    /**
     * The list given to the adapter; a refresh replaces it with the server's list.
     */
    public List<SkinBean> skins = new ArrayList<>();
    public SkinListAdapter adapter;
    /**
     * Stays empty until text is typed, and an empty keyword makes searchSkins stop the indicator
     * without sending a request.
     */
    public String keyword="";
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The default title is hidden, and search_bar_layout is stretched to fill the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(LayoutInflater.from(this).inflate(R.layout.search_bar_layout,null)
                , new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT
                        , Toolbar.LayoutParams.MATCH_PARENT));

        // These views sit inside the custom toolbar view, so they can only be found after
        // setCustomView has added it to the hierarchy.
        searchButton = findViewById(R.id.search_button);
        searchEditText = findViewById(R.id.search_edit_text);

        adapter = new SkinListAdapter(this);
        binding.rvList.setAdapter(adapter);
        // Two columns per row.
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The keyboard opens on the search field as soon as the listeners are set up.
        KeyboardViewManager.getInstance().showInputMethod(this,searchEditText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text is stored, so keyword keeps the last non-empty value.
                if (s.length() > 0) {
                    keyword = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchButton.setOnClickListener(this::onSearchButtonClick);
        searchEditText.setOnEditorActionListener(this::onEditorAction);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                searchSkins(keyword,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh asks page 1; pageIndex is set back to 1 only once that page
                // has arrived, so a failed refresh keeps the pages held. Load-more asks the next.
                searchSkins(keyword,true);
            }
        });
    }

    private void onSearchButtonClick(View view) {
        // autoRefresh shows the refresh indicator and calls onRefresh, which searches for page 1.
        pageIndex = 1;
        binding.refreshLayout.autoRefresh();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageIndex = 1;
            binding.refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    public final void searchSkins(String search, boolean isRefresh) {
        // With nothing to search, the running indicator is stopped and no request is made.
        if (search == null || search.isEmpty()) {
            finishRefresh(isRefresh);
            return;
        }
        KeyboardViewManager.getInstance().requestHideIme();
        // A refresh asks for page 1; otherwise the next page is requested, so with pageIndex at 2
        // page 3 is requested.
        NetworkClient.getInstance().searchSkin(search, isRefresh ? 1 : pageIndex + 1)
                .subscribe(new ResponseObserver<ResponseData<ItemsData<SkinBean>>>() {
                    @Override
                    public void onNext(ResponseData<ItemsData<SkinBean>> data) {
                        // Any other code leaves the list and pageIndex unchanged.
                        if (data.getCode() == 200) {
                            updateUI(data, isRefresh);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The indicator is also stopped here on completion, so a response without
                        // code 200 still ends it.
                        finishRefresh(isRefresh);
                    }
                });

    }

    /**
     * Stops the indicator that matches the request type: pull-to-refresh or load-more.
     */
    public final void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    public final void updateUI(ResponseData<ItemsData<SkinBean>> data, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the list with the server's items and sets pageIndex back to 1. A
            // load-more appends to it and advances pageIndex.
            pageIndex = 1;
            skins.clear();
            skins = data.getData().items;
            adapter.setList(skins);
            binding.refreshLayout.finishRefresh();
        } else {
            pageIndex++;
            // For example, 20 items already held plus a page of 5 gives 25.
            skins.addAll(data.getData().items);
            adapter.setList(skins);
            binding.refreshLayout.finishLoadMore();
        }

        // The loaded count is compared with the server total. For example, 25 of 25 passes false
        // to setEnableLoadMore, and 20 of 25 passes true.
        if (skins.size() >= data.getData().total) {
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout used for this activity.
        return R.layout.activity_search;
    }
}
