/*
 * Builds the symbol keyboard panel from a category list and a four-column grid of symbols. Tapping
 * a symbol commits it to the input method. onFinishInflate wires both lists, and a category tap
 * makes showCategory refill the grid's symbolList in place. The bottom buttons go back, page the
 * grid by its own height, delete through the input method, and toggle whether a pick returns to
 * the saved keyboard. setLatinIME must be called before any symbol or delete tap, since both use
 * latinIme.
 */
package com.soldera.ime.keyboard.symbolkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.latin.LatinIME;
import com.soldera.widgets.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.FeedbackHelper;
import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;
import unnamed.SymbolData;

public class SymbolKeyboardView extends LinearLayout implements View.OnClickListener {
  public LatinIME latinIme;
  public RecyclerView recyclerView;
  public ImageView backButton, upButton, downButton, deleteButton, lockButton;
  public List<String> symbolList;
  public SymbolAdapter symbolAdapter;
  public boolean closeAfterPick = true; // 选择符号后是否返回之前的键盘

  public SymbolKeyboardView(Context context) {
    super(context);
  }

  public SymbolKeyboardView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  private void onCategoryClick(CategoryAdapter categoryAdapter, BaseQuickAdapter adapter, View view, int position) {
    categoryAdapter.setSelectedPosition(position);
    showCategory(position);
    FeedbackHelper.getInstance().performFeedback(-15);
  }

  /**
   * Commits the symbol, then restores the saved keyboard unless the lock button has turned
   * closeAfterPick off.
   */
  private void onSymbolClick(BaseQuickAdapter adapter, View view, int position) {
    latinIme.commitText(symbolList.get(position));
    FeedbackHelper.getInstance().performFeedback(-15);
    if (closeAfterPick) {
      KeyboardViewManager.getInstance().restoreSavedKeyboard();
    }
  }

  /** 测量文本的像素宽度 */
  public final int measureTextWidth(String text) {
    // A fresh Paint at 20 dp text size measures the width; the span lookup calls this for each
    // grid position.
    Paint paint = new Paint();
    paint.setTextSize(DensityUtils.dp2px(20.0F));
    return (int) paint.measureText(text);
  }

  /**
   * Must run after onFinishInflate has looked up the grid and button fields, because it
   * dereferences all of them.
   */
  public final void applyTheme() {
    findViewById(R.id.symbol_category_tab).setBackground(KeyboardConfig.instance.getKeyboardBackground());
    recyclerView.setBackground(KeyboardConfig.instance.getKeyboardBackground());
    findViewById(R.id.lyt_bottom).setBackground(KeyboardConfig.instance.getBottomBarBackground());
    backButton.setColorFilter(KeyboardConfig.instance.getKeyTextColor());
    upButton.setColorFilter(KeyboardConfig.instance.getKeyTextColor());
    downButton.setColorFilter(KeyboardConfig.instance.getKeyTextColor());
    deleteButton.setColorFilter(KeyboardConfig.instance.getKeyTextColor());
    lockButton.setColorFilter(KeyboardConfig.instance.getKeyTextColor());
  }

  @SuppressLint("NotifyDataSetChanged")
  public final void showCategory(int position) {
    // Refilled in place; the span lookup reads sizes from this same field, so its spans match the
    // new symbols.
    symbolList.clear();
    symbolList.addAll(Arrays.asList(SymbolData.SYMBOLS[position]));
    symbolAdapter.notifyDataSetChanged();
    // Returns the grid to the top so a new category starts at its first symbol.
    recyclerView.smoothScrollToPosition(0);
  }

  @Override
  public void onClick(View v) {
    if (v == backButton) {
      KeyboardViewManager.getInstance().restoreSavedKeyboard();
    } else if (v == deleteButton) {
      latinIme.sendKeyCode(KeyboardKey.CODE_DELETE, 1, true, false, false);
    } else if (v == lockButton) {
      // The unlock icon shows while picks close the panel, and the locked icon while the panel
      // stays open.
      closeAfterPick = !closeAfterPick;
      if (closeAfterPick) {
        lockButton.setImageResource(R.drawable.symbol_keyboard_unlock);
      } else {
        lockButton.setImageResource(R.drawable.symbol_keyboard_locked);
      }
    } else if (v == downButton) {
      recyclerView.scrollBy(0, recyclerView.getHeight());
    } else if (v == upButton) {
      recyclerView.scrollBy(0, -recyclerView.getHeight());
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    RecyclerView categoryRecyclerView = findViewById(R.id.symbol_category_tab);

    recyclerView = findViewById(R.id.symbol_recycler);
    backButton = findViewById(R.id.symbol_back);
    upButton = findViewById(R.id.symbol_up);
    downButton = findViewById(R.id.symbol_down);
    deleteButton = findViewById(R.id.symbol_delete);
    lockButton = findViewById(R.id.symbol_lock);
    // The theme is applied only here, after every view field it touches has been found.
    applyTheme();

    // Category 0 is selected by default, which matches the symbols loaded into the grid just
    // below.
    CategoryAdapter categoryAdapter = new CategoryAdapter(Arrays.asList(SymbolData.CATEGORIES), 0);
    categoryRecyclerView.addItemDecoration(new RecyclerViewItemDecoration(LinearLayoutManager.VERTICAL, Color.GRAY, 1));
    categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(categoryAdapter, adapter, view, position));
    categoryRecyclerView.setAdapter(categoryAdapter);

    symbolList = new ArrayList<>();
    symbolList.addAll(Arrays.asList(SymbolData.getSymbols(0)));
    symbolAdapter = new SymbolAdapter(symbolList);

    final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Guards the lookup when no symbols are loaded, where get(position) would fail on the
        // empty list.
        if (symbolList.isEmpty()) {
          return 1;
        }
        // 计算宽度（像素）
        int itemWidth = measureTextWidth(symbolList.get(position));
        // 按文字宽度计算占用的列数，最多占满一行
        int span = (int) Math.ceil(itemWidth / (recyclerView.getWidth() * 1.00 / layoutManager.getSpanCount()));
        return Math.min(span, layoutManager.getSpanCount());
      }
    };

    symbolAdapter.setOnItemClickListener((adapter, view, position) -> onSymbolClick(adapter, view, position));
    recyclerView.addItemDecoration(new RecyclerViewItemDecoration(RecyclerViewItemDecoration.GRID, Color.GRAY, 1));

    layoutManager.setSpanCount(4);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(symbolAdapter);

    // All five buttons share onClick, which tells them apart by reference.
    backButton.setOnClickListener(this);
    upButton.setOnClickListener(this);
    downButton.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    lockButton.setOnClickListener(this);
  }

  public void setLatinIME(LatinIME latinIME) {
    this.latinIme = latinIME;
  }
}
