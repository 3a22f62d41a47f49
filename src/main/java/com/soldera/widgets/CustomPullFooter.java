/*
 * Load-more footer for a SmartRefresh layout, built from its own layout with an arrow image, a
 * progress image and a title that is hidden. The constructor reads ClassicsFooter attributes to
 * size the two images, set their drawables and pick colors, duration and spinner style. After
 * that, onStateChanged turns and shows or hides the arrow as loading moves through its states.
 * Once setNoMoreData(true) raises the noMoreData flag, the arrow is hidden, onFinish returns 0,
 * and state changes and start animations are ignored until the flag is cleared.
 */
package com.soldera.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.soldera.ime.R;

public class CustomPullFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {
	/**
	 * While true, the footer skips the inherited finish handling, start animation and arrow
	 * updates.
	 */
	public boolean noMoreData = false;
	
	public CustomPullFooter(Context context) {
		this(context, null);
	}
	
	public CustomPullFooter(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// The layout is inflated into this view before the lookups below, so
		// srl_custom_pull_footer must contain all three ids.
		View.inflate(context, R.layout.srl_custom_pull_footer, this);
		mArrowView = findViewById(R.id.srl_classics_arrow);
		mProgressView = findViewById(R.id.srl_classics_progress);
		mTitleText = findViewById(R.id.srl_classics_title);
		// Nothing in this class makes the title visible again.
		mTitleText.setVisibility(View.GONE);
		final ImageView arrowView = mArrowView;
		final ImageView progressView = mProgressView;
		// Attributes are read from the ClassicsFooter styleable, and ta is recycled once the last
		// one is read.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
		RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
		RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
		// The right margin defaults to 20dp, and the progress image always uses the same margin as
		// the arrow.
		lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20.0F));
		lpProgress.rightMargin = lpArrow.rightMargin;
		lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
		lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
		lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
		lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
		// These reads come later, so a set srlDrawableSize overrides the arrow and progress sizes
		// for both images.
		lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
		lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
		lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
		lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);
		
		// Each of these reads keeps the inherited value when the attribute is absent.
		mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
		// The stored integer must be a valid index into SpinnerStyle.values; when the attribute is
		// absent the current style is kept.
		mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];
		
		// A drawable set as an attribute wins. The grey default arrow is created only when neither
		// the attribute nor the layout supplied one.
		if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
			arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
		} else if (arrowView.getDrawable() == null) {
			mArrowDrawable = new ArrowDrawable();
			mArrowDrawable.setColor(0xff666666);
			arrowView.setImageDrawable(mArrowDrawable);
		}
		// The progress image follows the same rule: attribute first, then the layout's drawable,
		// then a grey ProgressDrawable.
		if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
			progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
		} else if (progressView.getDrawable() == null) {
			mProgressDrawable = new ProgressDrawable();
			mProgressDrawable.setColor(0xff666666);
			progressView.setImageDrawable(mProgressDrawable);
		}
		
		// Colors are applied only when present, so the 0 fallback is never used.
		if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
			super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
		}
		if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
			super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
		}
		ta.recycle();
		
		progressView.animate().setInterpolator(null);
		
		// In the layout editor the progress image is shown in place of the arrow. At runtime the
		// arrow starts visible and the progress image starts hidden.
		if (isInEditMode()) {
			arrowView.setVisibility(GONE);
		} else {
			progressView.setVisibility(GONE);
		}
	}
	

	@Override
	public boolean setNoMoreData(boolean noMoreData) {
		if (this.noMoreData != noMoreData) {
			this.noMoreData = noMoreData;
			ImageView arrowView = this.mArrowView;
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
		// With no more data, the method reports zero instead of running the inherited finish step.
		if (noMoreData) {
			return 0;
		} else {
			return super.onFinish(layout, success);
		}
	}
	
	@Override
	public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
		if (!noMoreData) {
			super.onStartAnimator(layout, height, maxDragHeight);
		}
	}
	
	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
		ImageView arrowView = this.mArrowView;
		if (!noMoreData) {
			// With rotations as written, None makes the arrow visible and then falls into the 180
			// rotation of PullUpToLoad, and ReleaseToLoad turns it back to 0. The loading and
			// refreshing states hide it, and any other state leaves it untouched. The progress
			// image is not touched here.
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
		// Colors are applied only in FixedBehind style and ignored otherwise.
		if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
			super.setPrimaryColors(colors);
		}
	}
}
