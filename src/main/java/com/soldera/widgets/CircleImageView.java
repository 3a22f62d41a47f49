/*
 * Image view that sits on a filled oval in a chosen color and is raised by 4dp of elevation. Both
 * shorter constructors chain to the three-argument one, which applies a near-white oval except in
 * the layout editor.
 */
package com.soldera.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("ViewConstructor")
public class CircleImageView extends AppCompatImageView {
	
	public int borderWidth;
	
	public CircleImageView(@NonNull Context context) {
		this(context, null);
	}
	
	public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public void initBackground(int color) {
		float density = getResources().getDisplayMetrics().density;
		// The factor is 0.0, so borderWidth comes out as zero pixels at every density.
		borderWidth = (int) (0.0F * density);
		ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
		// Elevation is scaled by density, so at density 2.0 this is 8 pixels.
		setElevation(4 * density);
		shapeDrawable.getPaint().setColor(color);
		setBackground(shapeDrawable);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public CircleImageView(@NonNull Context context,
	                       @Nullable AttributeSet attrs,
	                       int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// In the layout editor the view keeps its default background.
		if (isInEditMode()) {
			return;
		}
		initBackground(0xfffafafa);
	}
}
