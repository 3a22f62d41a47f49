/*
 * Shows the clipboard history as a vertical list and types a tapped entry into the current input.
 * The constructor sets the list up once with an empty ClipboardAdapter. Each time the view becomes
 * visible, loadClipHistory replaces the adapter's data with
 * ClipHistoryData.getClipHistoryDataList(). Tapping a row sends its text through the LatinIME
 * supplied by the tab pager and then returns to the saved keyboard.
 */
package com.soldera.ime.keyboard.clipboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soldera.bean.realm.ClipHistoryData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ClipboardViewBinding;
import com.soldera.ime.latin.LatinIME;
import com.soldera.widgets.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;

public class ClipboardView extends FrameLayout
        implements ClipboardAndSentenceView.TabPage {
    public final ClipboardViewBinding binding;
    public ClipboardAdapter adapter;
    public LatinIME latinIME;

    public ClipboardView(Context context) {
        this(context, null);
    }

    public ClipboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates clipboard_view and attaches it to this FrameLayout, so binding is ready before
        // setupList uses it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clipboard_view, this, true);
        setupList();
    }

    @Override
    public ViewGroup getChildParent() {
        return (ViewGroup) getParent();
    }

    @Override
    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reloading on every show makes entries copied while the tab was hidden appear the next
        // time it is visible. Becoming hidden triggers nothing.
        if (visibility == VISIBLE)
            loadClipHistory();
    }

    @Override
    public void setChildViewId(int viewId) {
        setId(viewId);
    }

    public final void setupList() {
        binding.recyclerView.setBackground(KeyboardConfig.INSTANCE.getListBackground());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClipboardAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        // The divider is 1dp converted to pixels and drawn in the keyboard's text colour.
        binding.recyclerView.addItemDecoration(new ColorDividerItemDecoration(DensityUtils.dp2px(1.0F), KeyboardConfig.INSTANCE.getTextColor()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the entry from this view's own typed adapter field, not from the
                // wildcard-typed callback parameter.
                ClipHistoryData entry = ClipboardView.this.adapter.getData().get(position);
                // With no LatinIME set, the tap does nothing. Otherwise the text is committed with
                // code -29 and the keyboard switches back from this panel.
                if (latinIME != null) {
                    latinIME.onTextInput(entry.getText(), -29);
                    KeyboardViewManager.getInstance().restoreSavedKeyboard();
                }
            }
        });
    }

    /**
     * 打开剪切板板历史
     */
    public final void loadClipHistory() {
        List<ClipHistoryData> clipHistoryDataList = ClipHistoryData.getClipHistoryDataList();
        // A null result leaves the previous list on screen, while a non-null one replaces it, even
        // when it is empty.
        if (clipHistoryDataList != null) {
            adapter.setList(clipHistoryDataList);
        }
    }
}
