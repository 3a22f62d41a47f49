/*
 * Draws a live voice-level display as pairs of vertical bars mirrored left and right about the
 * view's center. It keeps a fixed-length list of integer levels, one per bar pair, initially all
 * at the minimum. Callers feed loudness fractions through pushLevel, which puts the newest level
 * at the front and drops the oldest, and reset restores the flat default. Each change schedules a
 * redraw, and onDraw turns every level into a bar whose height is that level times the line width.
 */
package com.soldera.ime.keyboard.speechinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldera.ime.R;

import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtils;

/**
 * des:自定义控件 竖线动画
 */
public class LineWaveVoiceView extends View {
    public String text = "";

    //  线宽
    public int defaultLineWidth = 12;
    public float lineWidth;
    // 最大线高
    public float maxLineHeight;
    // 线的颜色，静止的颜色
    public int lineColor, idleColor;
    // 画笔
    public Paint paint;
    // 阶段数，阶段数越多音谱越细致
    public int minLevel = 1, maxLevel = 12;
    /**
     * Eleven entries, so the view draws eleven bar pairs; pushLevel keeps levels at this length.
     */
    public int[] defaultLevels = new int[]{minLevel, minLevel, minLevel, minLevel, minLevel, minLevel, minLevel,
            minLevel, minLevel, minLevel, minLevel};

    /**
     * Reused on every frame so that onDraw allocates no rectangles.
     */
    public RectF rightRect = new RectF(), leftRect = new RectF();
    // 数据存储
    public LinkedList<Integer> levels = new LinkedList<Integer>();

    public LineWaveVoiceView(Context context) {
        super(context);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        paint = new Paint();
        // Fills levels before any pushLevel call; pushLevel's removeLast relies on the list being
        // non-empty.
        copyArrayToList(levels, defaultLevels);
        // 获取自定义的属性值
        TypedArray typeArr = context.obtainStyledAttributes(attrs,
                R.styleable.LineWaveVoiceView);
        lineColor = typeArr.getColor(R.styleable.LineWaveVoiceView_voiceLineColor,
                Color.parseColor("#2882f0"));
        lineWidth = typeArr.getDimension(R.styleable.LineWaveVoiceView_voiceLineWidth, defaultLineWidth);
        maxLineHeight = typeArr.getDimension(R.styleable.LineWaveVoiceView_voiceWaveMaxHeight, 42);
        idleColor = typeArr.getColor(R.styleable.LineWaveVoiceView_voiceQuietColor,
                Color.parseColor("#333333"));
        typeArr.recycle();
    }

    // 添加新的等级
    public void pushLevel(float fraction) {
        // Maps a fraction onto minLevel..maxLevel without clamping: 0 gives 1, 0.5 gives 1 +
        // round(5.5) = 7, 1 gives 12, and values above 1 give levels above 12.
        int realLevel = minLevel + Math.round(fraction * (maxLevel - 1));
        // Index 0 is drawn closest to the center, so older levels move outward one slot per push.
        levels.add(0, realLevel);
        levels.removeLast();
        postInvalidate();
    }

    /**
     * 数组复制成集合
     */
    public final void copyArrayToList(List<Integer> list, int[] src) {
        list.clear();
        for (int i : src) {
            list.add(i);
        }
    }

    public synchronized void reset() {
        copyArrayToList(levels, defaultLevels);
        text = "";
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // This offset is negative, so adding baseX/2 moves each right bar and each left bar
        // slightly toward the center.
        float baseX = DensityUtils.dp2px(-3);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);

        for (int i = 0; i < levels.size(); i++) {
            // 右边
            rightRect.left = centerX + i * lineWidth * 2 + baseX / 2f + lineWidth;
            // Height is level * lineWidth, split evenly about centerY: level 1 at width 12 is 12
            // px tall and level 12 is 144 px tall.
            rightRect.top = centerY - levels.get(i)
                    * lineWidth / 2f;
            rightRect.right = centerX + i * lineWidth * 2 + lineWidth * 2 + baseX / 2f;
            rightRect.bottom = centerY + levels.get(i)
                    * lineWidth / 2f;
            // 左边
            leftRect.left = centerX - i * lineWidth * 2 - baseX / 2f - lineWidth * 2;
            leftRect.top = centerY - levels.get(i)
                    * lineWidth / 2f;
            leftRect.right = centerX - i * lineWidth * 2 - baseX / 2f - lineWidth;
            leftRect.bottom = centerY + levels.get(i)
                    * lineWidth / 2f;
            canvas.drawRect(rightRect, paint);
            canvas.drawRect(leftRect, paint);
        }
    }

    // 设置线的颜色
    public void setLineColor(int color) {
        lineColor = color;
        postInvalidate();
    }

    public synchronized void setText(String text) {
        this.text = text;
        postInvalidate();
    }
}
