/*
 * Hosts drawing previews that paint directly onto this layout's canvas, shifted by the keyboard
 * padding. Previews are registered once through addPreview. layoutPreviews stores the padding as
 * the draw offset and passes the keyboard geometry to each preview. onDraw then draws them in
 * registration order, and detaching from the window frees each preview's memory.
 */
package com.soldera.ime.keyboard.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.CoordinateUtils;
import unnamed.DrawingPreview;

public final class DrawingPreviewPlacerView extends RelativeLayout {
    /**
     * x and y draw offset, read through CoordinateUtils and set from the paddings in
     * layoutPreviews.
     */
    public final int[] offsets = CoordinateUtils.newInstance();
    public final ArrayList<DrawingPreview> previews = new ArrayList<>();

    public DrawingPreviewPlacerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the previews would never be painted.
        setWillNotDraw(false);
    }

    /**
     * 添加一个预览对象，并确保同一预览对象只添加一次
     *
     * @param preview 预览对象
     */
    public void addPreview(DrawingPreview preview) {
        // We should re-enter a given preview at most once.
        int index = previews.indexOf(preview);
        // indexOf compares with equals, so an equal preview counts as already added.
        if (index < 0) {
            previews.add(preview);
        }
    }

    public void releaseAll() {
        for (int i = 0, size = previews.size(); i < size; i++) {
            DrawingPreview previewDrawParams = previews.get(i);
            previewDrawParams.releaseMemory();
        }
    }

    /**
     * 更新预览对象的位置和偏移量
     */
    public void layoutPreviews(int[] paddings, int width, int height) {
        CoordinateUtils.copy(this.offsets, paddings);
        for (int index = 0, size = previews.size(); index < size; index++) {
            DrawingPreview previewDrawParams = previews.get(index);
            previewDrawParams.setKeyboardGeometry(paddings, width, height);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAll();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int offsetx = CoordinateUtils.x(offsets);
        final int offsety = CoordinateUtils.y(offsets);
        // Translating once lets every preview draw in keyboard coordinates; translating back
        // restores the canvas for anything drawn afterwards.
        canvas.translate(offsetx, offsety);
        for (int index = 0, size = previews.size(); index < size; index++) {
            DrawingPreview previewDrawParams = previews.get(index);
            previewDrawParams.drawPreview(canvas);
        }
        canvas.translate(-offsetx, -offsety);
    }

    public void setHardwareAcceleratedDrawingEnabled(final boolean enabled) {
        // Passing false does nothing, so a hardware layer set earlier stays in place.
        if (!enabled) return;
        // Use hardware accelerated drawing of key previews.
        final Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
