package com.soldera.ime.latin.suggestions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.ime.R;
import com.soldera.ime.latin.SuggestionList;

import java.util.ArrayList;

import unnamed.FeedbackHelper;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;

/**
 * Every suggestion of the strip in a grid that covers the keys. A picked word goes to the listener
 * the same way a tap in the strip does, and the keyboard comes back.
 */
public class MoreSuggestionsView extends LinearLayout {
    /**
     * Columns of the grid; the 9-key keyboard's wider keys get fewer, wider cells.
     */
    public static final int COLUMNS = 5;
    public static final int NINE_KEY_COLUMNS = 4;
    /**
     * Characters that fit one cell; a longer word takes as many cells as it needs, up to a row.
     */
    public static final int CHARS_PER_CELL = 4;

    public RecyclerView suggestionsList;
    public View bottomBar;
    public ImageView backButton;
    public GridLayoutManager layoutManager;
    public final MoreSuggestionsAdapter adapter = new MoreSuggestionsAdapter();
    public SuggestionStripView.SuggestionStripListener listener;

    public MoreSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        suggestionsList = findViewById(R.id.more_suggestions_list);
        bottomBar = findViewById(R.id.more_suggestions_bar);
        backButton = findViewById(R.id.more_suggestions_back);
        layoutManager = new GridLayoutManager(getContext(), COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int length = adapter.getItem(position).mWord.length();
                return Math.min(layoutManager.getSpanCount(), Math.max(1, (length + CHARS_PER_CELL - 1) / CHARS_PER_CELL));
            }
        });
        suggestionsList.setLayoutManager(layoutManager);
        suggestionsList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        backButton.setOnClickListener(view -> {
            FeedbackHelper.getInstance().performFeedback(-15, view);
            KeyboardViewManager.getInstance().hideMoreSuggestions();
        });
        refreshStyles();
    }

    /**
     * The listener is the input method service, which also listens to the strip.
     */
    public void setListener(SuggestionStripView.SuggestionStripListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the words from the first, in right-to-left order for an RTL subtype.
     */
    public void setSuggestions(SuggestionList suggestions, boolean isNineKey, boolean isRtl) {
        layoutManager.setSpanCount(isNineKey ? NINE_KEY_COLUMNS : COLUMNS);
        ViewCompat.setLayoutDirection(suggestionsList, isRtl ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
        adapter.setList(suggestions.getWords());
        suggestionsList.scrollToPosition(0);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshStyles() {
        setBackground(KeyboardConfig.instance.getKeyboardBackground());
        bottomBar.setBackground(KeyboardConfig.instance.getBottomBarBackground());
        backButton.setColorFilter(KeyboardConfig.instance.getIconColor(1));
        // Rebinding repaints the cells in the new text colour.
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FeedbackHelper.getInstance().performFeedback(-15, view);
        listener.onWordPicked(this.adapter.getItem(position));
        KeyboardViewManager.getInstance().hideMoreSuggestions();
    }

    public static class MoreSuggestionsAdapter extends BaseQuickAdapter<SuggestionList.SuggestedWordInfo, BaseViewHolder> {
        public MoreSuggestionsAdapter() {
            super(R.layout.more_suggestions_item, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, SuggestionList.SuggestedWordInfo info) {
            holder.setText(R.id.more_suggestions_word, info.mWord);
            holder.setTextColor(R.id.more_suggestions_word, KeyboardConfig.instance.getKeyTextColor());
        }
    }
}
