/*
 * Sets item gaps and draws divider bars according to orientation, leaving the bottom bar to the
 * parent class and adding a right bar itself. Any orientation other than the two RecyclerView
 * constants behaves like GRID.
 */
package com.soldera.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ColorDividerItemDecoration with a direction. RecyclerView.VERTICAL draws the bar under each
 * item, as the parent does; RecyclerView.HORIZONTAL draws it right of each item; GRID draws both.
 */
public class RecyclerViewItemDecoration extends ColorDividerItemDecoration {
	public static final int GRID = 2;
	public int orientation;
	public RecyclerViewItemDecoration(int orientation, int dividerColor, int dividerHeight) {
		super(dividerHeight, dividerColor);
		this.orientation = orientation;
	}
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Every value but HORIZONTAL keeps the parent's bottom gap; every value but VERTICAL adds
		// a right gap of dividerHeight, so GRID gets both.
		if (orientation != RecyclerView.HORIZONTAL) {
			super.getItemOffsets(outRect, view, parent, state);
		}
		if (orientation != RecyclerView.VERTICAL) {
			outRect.right = dividerHeight;
		}
	}
	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Same split as the offsets, so each bar is drawn inside the gap reserved for it.
		if (orientation != RecyclerView.HORIZONTAL) {
			super.onDrawOver(c, parent, state);
		}
		if (orientation == RecyclerView.VERTICAL) {
			return;
		}
		// Each right bar starts at the child's right edge, is dividerHeight wide and as tall as
		// the child.
		Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setColor(dividerColor);
		for (int i = 0; i < parent.getChildCount(); i++) {
			View view = parent.getChildAt(i);
			c.drawRect(view.getRight(), view.getTop(), view.getRight() + dividerHeight, view.getBottom(), dividerPaint);
		}
	}
}
