package com.soldera.ime.latin.suggestions;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.ime.R;
import com.soldera.ime.latin.SuggestionList;

import java.util.ArrayList;

import unnamed.KeyboardConfig;

/**
 * The words of the suggestion strip, one text cell each, in the strip's text colour.
 */
public class SuggestionStripAdapter extends BaseQuickAdapter<SuggestionList.SuggestedWordInfo, BaseViewHolder> {

    public SuggestionStripAdapter(ArrayList<SuggestionList.SuggestedWordInfo> data) {
        super(R.layout.suggestion_strip_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SuggestionList.SuggestedWordInfo info) {
        holder.setText(R.id.suggestion_word, info.mWord);
        // Read on every bind, so a skin change shows once the strip is next filled.
        holder.setTextColor(R.id.suggestion_word, KeyboardConfig.instance.getThemeColor(1));
    }
}
