/*
 * Records each touch in two forms that are kept in step: a Path that onDraw paints in the theme
 * colour, and a growing short buffer of clamped coordinates. On each lift the buffer gets a stroke
 * separator, and a terminated copy goes to the engine. A delayed runnable wipes both forms
 * together; a new touch down cancels it, so strokes made within the delay build one character.
 */
package com.soldera.ime.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soldera.ime.R;
import com.soldera.ime.latin.LatinIME;

import java.util.Arrays;

import unnamed.KeyboardConfig;

/**
 * The writing pad of the handwriting keyboard (29). Each finished stroke sends all the ink of the
 * character so far to the engine (ChineseInputHelper.recogniseHandWrite), and LatinIME then shows
 * the engine's candidates. A pause after the last stroke clears the pad for the next character.
 * <p>
 * The ink goes to the engine as shorts: x, y of each point in pad pixels, (-1, 0) after each
 * stroke and (-1, -1) at the end.
 */
public class HandWriteView extends View {
    /**
     * Milliseconds, as postDelayed takes them; a stroke begun sooner than this after the last lift
     * joins the same character.
     */
    private static final int CLEAR_DELAY = 1000;

    private LatinIME mLatinIME;
    private final Paint mInkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mInk = new Path();
    /**
     * mPointCount counts shorts, two per point, so 512 holds 256 points before the first doubling.
     */
    private short[] mPoints = new short[512];
    private int mPointCount;

    private final Runnable mClearPad = () -> {
        mInk.reset();
        mPointCount = 0;
        invalidate();
    };

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInkPaint.setStyle(Paint.Style.STROKE);
        mInkPaint.setStrokeCap(Paint.Cap.ROUND);
        mInkPaint.setStrokeJoin(Paint.Join.ROUND);
        mInkPaint.setStrokeWidth(getResources().getDimension(R.dimen.hand_write_stroke_width));
    }

    public void setLatinIME(LatinIME latinIME) {
        mLatinIME = latinIME;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mInkPaint.setColor(KeyboardConfig.instance.getThemeColor(2));
        canvas.drawPath(mInk, mInkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without this, a clear queued by the previous lift could wipe the stroke now
                // being drawn.
                removeCallbacks(mClearPad);
                mInk.moveTo(x, y);
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    mInk.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                mInk.lineTo(x, y);
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                mInk.lineTo(x, y);
                addPoint(x, y);
                add((short) -1, (short) 0);
                recognise();
                postDelayed(mClearPad, CLEAR_DELAY);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Drops the whole character's ink, not only this stroke, and sends nothing to the
                // engine.
                mClearPad.run();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addPoint(float x, float y) {
        // Clamps to the pad before the cast, which drops the fraction: on a 1080-pixel-wide pad, x
        // = -12.4 becomes 0, 35.7 becomes 35 and 1100 becomes 1080.
        add((short) Math.max(0, Math.min(x, getWidth())), (short) Math.max(0, Math.min(y, getHeight())));
    }

    private void add(short x, short y) {
        // Room is checked for a whole x, y pair, so a point is never split across a growth (512
        // becomes 1024).
        if (mPointCount + 2 > mPoints.length) {
            mPoints = Arrays.copyOf(mPoints, mPoints.length * 2);
        }
        mPoints[mPointCount++] = x;
        mPoints[mPointCount++] = y;
    }

    private void recognise() {
        // The copy ends with two zero shorts that are overwritten with the (-1, -1) end mark,
        // while mPoints keeps only the (-1, 0) separator so the next stroke appends after it. A
        // press at (10, 20) lifted at (30, 40) leaves 10, 20, 30, 40, -1, 0 (count 6) and sends 8
        // shorts.
        short[] points = Arrays.copyOf(mPoints, mPointCount + 2);
        points[mPointCount] = -1;
        points[mPointCount + 1] = -1;
        // setLatinIME must have been called before the first stroke ends.
        mLatinIME.chineseEngine.recogniseHandWrite(points, points.length, getWidth());
        mLatinIME.onDecoderInputChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a queued clear from running on a view that has left the window.
        removeCallbacks(mClearPad);
        super.onDetachedFromWindow();
    }
}
