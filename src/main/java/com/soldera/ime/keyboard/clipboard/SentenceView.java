/*
 * Shows the saved short sentences from the default Realm in ascending seq order, and types a
 * tapped sentence into the current input. The constructor builds the list with an empty
 * SentenceAdapter. Each time the view becomes visible, loadSentences starts an asynchronous query,
 * and its change listener copies the results out of Realm and replaces the adapter's list. A tap
 * sends the sentence through the LatinIME supplied by the tab pager, then restores the saved
 * keyboard.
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
import com.soldera.bean.realm.ShortSentenceData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.SentenceViewBinding;
import com.soldera.ime.latin.LatinIME;
import com.soldera.widgets.ColorDividerItemDecoration;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;

/**
 * 常用句子视图
 */
public class SentenceView extends FrameLayout
        implements ClipboardAndSentenceView.TabPage {
    public final SentenceViewBinding binding;
    public SentenceAdapter adapter;
    public LatinIME latinIME;

    public SentenceView(Context context) {
        this(context, null);
    }

    public SentenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SentenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sentence_view, this, true);
        // In the layout editor, setupList is skipped and adapter stays null, which loadSentences
        // checks for.
        if (isInEditMode())
            return;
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
        // Each time the tab is shown, a fresh query is started, so sentences added or reordered
        // elsewhere appear the next time it is visible.
        if (visibility == VISIBLE)
            loadSentences();
    }

    @Override
    public void setChildViewId(int viewId) {
        setId(viewId);
    }

    public final void setupList() {
        binding.recyclerView.setBackground(KeyboardConfig.INSTANCE.getListBackground());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SentenceAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ColorDividerItemDecoration(DensityUtils.dp2px(1.0F), KeyboardConfig.INSTANCE.getTextColor()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ShortSentenceData data = SentenceView.this.adapter.getData().get(position);
                if (latinIME != null) {
                    // Committed with code -30, which differs from the -29 that the clipboard tab
                    // passes.
                    latinIME.onTextInput(data.getContent(), -30);
                    KeyboardViewManager.getInstance().restoreSavedKeyboard();
                }
            }
        });
    }

    public final void loadSentences() {
        // adapter is null only when setupList was skipped in edit mode.
        if (adapter == null)
            return;

        // findAllAsync returns immediately. The results arrive later through the change listener,
        // which Realm calls again whenever the matching sentences change.
        Realm.getDefaultInstance().where(ShortSentenceData.class)
                .sort("seq", Sort.ASCENDING)
                .findAllAsync()
                .addChangeListener(this::onSentencesLoaded);
    }

    private void onSentencesLoaded(RealmResults<ShortSentenceData> results, OrderedCollectionChangeSet changeSet) {
        // copyFromRealm turns the managed results into unmanaged objects, so the adapter holds a
        // snapshot in seq order rather than live Realm objects.
        List<ShortSentenceData> list = Realm.getDefaultInstance().copyFromRealm(results);
        adapter.setList(list);
    }
}
