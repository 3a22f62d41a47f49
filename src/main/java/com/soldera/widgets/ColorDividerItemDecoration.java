/*
 * Item decoration that leaves dividerHeight pixels of space below each list item and paints that
 * gap in dividerColor, drawing over the children.
 */
package com.soldera.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {
	public int dividerHeight;
	public int dividerColor;
	public ColorDividerItemDecoration(int dividerHeight, int dividerColor) {
		this.dividerHeight = dividerHeight;
		this.dividerColor = dividerColor;
	}
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// The gap is reserved under every item, the last one included.
		outRect.bottom = dividerHeight;
	}
	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int childCount = parent.getChildCount();
		// The loop stops before the last attached child. With 5 children, bars are painted under
		// indexes 0 to 3, and with 0 or 1 child none are painted.
		for (int i = 0; i < childCount -1; i++) {
			View view = parent.getChildAt(i);
			// The bar begins at the child's bottom edge and fills exactly the offset reserved for
			// it.
			int top = view.getBottom();
			int bottom =top +dividerHeight;
			Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			dividerPaint.setColor(dividerColor);
			c.drawRect(view.getLeft(),top,view.getRight(),bottom,dividerPaint);
		}
	}
}
