package com.soldera.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.soldera.ime.R;

import unnamed.ArrowDrawable;
import unnamed.DensityUtil;
import unnamed.ProgressDrawable;
import unnamed.RefreshFooter;
import unnamed.RefreshLayout;
import unnamed.RefreshState;
import unnamed.SpinnerStyle;

/**
 * Load-more footer showing only an arrow or a spinner, with the title hidden. While noMoreData is
 * set, the finish, drag and state callbacks leave the arrow alone.
 */
public class CustomPullFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
	public boolean noMoreData = false;
	
	public CustomPullFooter(Context context) {
		this(context, null);
	}
	
	public CustomPullFooter(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		View.inflate(context, R.layout.srl_custom_pull_footer, this);
		e = findViewById(R.id.srl_classics_arrow);
		f = findViewById(R.id.srl_classics_progress);
		d = findViewById(R.id.srl_classics_title);
		d.setVisibility(View.GONE);
		final ImageView arrowView = (ImageView) e;
		final ImageView progressView = (ImageView) f;
		// Attributes are read by index from the ClassicsFooter styleable, and ta is recycled once
		// the last one is read.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
		RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
		RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
		lpArrow.rightMargin = ta.getDimensionPixelSize(4, DensityUtil.dp2px(20.0F));
		// The spinner always uses the arrow's right margin, 20dp by default.
		lpProgress.rightMargin = lpArrow.rightMargin;
		lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
		lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
		lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
		lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
		// These reads come later, so when index 7 is set it overrides the sizes from 3 and 6 for
		// both images.
		lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
		lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
		lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
		lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
		
		m = ta.getInt(8, m);
		// The stored integer must be a valid index into SpinnerStyle.VALUES; when the attribute is
		// absent the current style is kept.
		b_3 = SpinnerStyle.VALUES[ta.getInt(1, b_3.ordinal)];
		
		if (ta.hasValue(2)) {
			arrowView.setImageDrawable(ta.getDrawable(2));
		} else if (arrowView.getDrawable() == null) {
			h = new ArrowDrawable();
			h.setColor(0xff666666);
			arrowView.setImageDrawable(h);
		}
		if (ta.hasValue(5)) {
			progressView.setImageDrawable(ta.getDrawable(5));
		} else if (progressView.getDrawable() == null) {
			i = new ProgressDrawable();
			i.setColor(0xff666666);
			progressView.setImageDrawable(i);
		}
		
		if (ta.hasValue(9)) {
			super.t(ta.getColor(9, 0));
		}
		if (ta.hasValue(0)) {
			super.s(ta.getColor(0, 0));
		}
		ta.recycle();
		
		progressView.animate().setInterpolator(null);
		
		// The preview shows the spinner, while at runtime only the arrow starts visible.
		if (isInEditMode()) {
			arrowView.setVisibility(GONE);
		} else {
			progressView.setVisibility(GONE);
		}
	}
	

	@Override
	public boolean setNoMoreData(boolean noMoreData) {
		// Visibility changes only when the flag actually flips; the result is always true.
		if (this.noMoreData != noMoreData) {
			this.noMoreData = noMoreData;
			ImageView arrowView = (ImageView) this.e;
			if (noMoreData) {
				arrowView.setVisibility(GONE);
			} else {
				arrowView.setVisibility(VISIBLE);
			}
		}
		return true;
	}
	
	@Override
	public int onFinish(@NonNull RefreshLayout layout, boolean success) {
		// Returns 0 without the base finish handling once there is no more data.
		if (noMoreData) {
			return 0;
		} else {
			return super.onFinish(layout, success);
		}
	}
	
	@Override
	public void n(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
		// The base call is skipped while noMoreData is set.
		if (!noMoreData) {
			super.n(layout, height, maxDragHeight);
		}
	}
	
	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
		ImageView arrowView = (ImageView) this.e;
		if (!noMoreData) {
			// None falls through, so a reset both shows the arrow and rotates it to 180; any state
			// not listed leaves the arrow as it is.
			switch (newState) {
				case None:
					arrowView.setVisibility(VISIBLE);
					// falls through
				case PullUpToLoad:
					arrowView.animate().rotation(180);
					break;
				case Loading:
				case LoadReleased:
					arrowView.setVisibility(GONE);
					break;
				case ReleaseToLoad:
					arrowView.animate().rotation(0);
					break;
				case Refreshing:
					arrowView.setVisibility(GONE);
					break;
			}
		}
	}

	@Override
	@Deprecated
	public void setPrimaryColors(@ColorInt int... colors) {
		// Colors are applied only in FIXED_BEHIND style and ignored otherwise.
		if (b_3 == SpinnerStyle.FIXED_BEHIND) {
			super.setPrimaryColors(colors);
		}
	}
}
