/*
 * Image view that adds no behavior of its own: each constructor and each attach, detach and
 * visibility override only passes through to AppCompatImageView.
 */
package com.soldera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class GlideImageView extends AppCompatImageView {
	public GlideImageView(Context context) {
		super(context);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onVisibilityChanged(@NonNull View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
	}
	
	public GlideImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	public GlideImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}
	
	
}
