/*
 * Text view that uses the keyboard typeface outside the layout editor and adds 2dp to the top
 * margin of the layout params given to it. Both shorter constructors chain to the three-argument
 * one, which applies the font.
 */
package com.soldera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.soldera.ime.latin.utils.FontUtils;

import unnamed.DensityUtils;

public class KzTextView extends AppCompatTextView {
	
	public KzTextView(@NonNull Context context) {
		this(context, null);
	}
	
	public KzTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * This method is final, so subclasses cannot change the font step the constructor runs.
	 */
	public final void applyFont() {
		if (!isInEditMode()) {
			setTypeface(FontUtils.getKeyBoardTypeFace());
		}
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		ViewGroup.MarginLayoutParams marginParams;
		if (params instanceof ViewGroup.MarginLayoutParams) {
			marginParams = (ViewGroup.MarginLayoutParams) params;
		} else {
			// Params without margins are copied into margin params so the extra margin has
			// somewhere to go. The copy keeps only the width and height.
			marginParams = new ViewGroup.MarginLayoutParams(params);
		}
		// The 2dp is added once: the view's own params, fetched and set again, already carry it.
		// Other params are copied first and get it once.
		if (marginParams != getLayoutParams()) {
			marginParams.topMargin += DensityUtils.dp2px(2.0F);
		}
		super.setLayoutParams(marginParams);
	}
	
	public KzTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyFont();
	}
}
