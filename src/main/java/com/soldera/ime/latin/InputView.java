package com.soldera.ime.latin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldera.ime.R;

import unnamed.KeyboardConfig;

/**
 * Root of the keyboard window (layout input_view). The keyboard's top padding draws no keys, so a
 * touch that starts there is handed to the suggestion strip just above it, as if it had landed on
 * the strip's bottom edge. A touch that opened the speech panel (the held voice key) goes on to the
 * panel, which reads its moves and release.
 */
public final class InputView extends FrameLayout {
    private int mKeyboardTopPadding;
    private boolean mForwarding;
    private boolean mToSpeechPanel;
    private final int[] mLocation = new int[2];

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardTopPadding(int keyboardTopPadding) {
        mKeyboardTopPadding = keyboardTopPadding;
    }

    /**
     * The input view takes all the height it is offered, the screen's, as the resize views take
     * it; LatinIME.onComputeInsets leaves the app what the keyboard does not cover.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Docked, the keyboard spans the width, bottomOffset above the bottom of the screen. Floating,
     * it is as wide as its keys, where and as clear as the user left it; a negative saved place
     * centres it on that axis.
     */
    public void placeKeyboard(int keyboardWidth) {
        final boolean floating = KeyboardConfig.isFloating;
        final View area = findViewById(R.id.keyboard_area);
        final LayoutParams params = (LayoutParams) area.getLayoutParams();
        params.width = floating ? keyboardWidth : LayoutParams.MATCH_PARENT;
        params.gravity = !floating ? Gravity.BOTTOM : (KeyboardConfig.floatingX < 0 ? Gravity.CENTER_HORIZONTAL : Gravity.START)
                | (KeyboardConfig.floatingY < 0 ? Gravity.CENTER_VERTICAL : Gravity.TOP);
        params.leftMargin = floating ? Math.max(KeyboardConfig.floatingX, 0) : 0;
        params.topMargin = floating ? Math.max(KeyboardConfig.floatingY, 0) : 0;
        params.bottomMargin = floating ? 0 : KeyboardConfig.bottomOffset;
        area.setLayoutParams(params);
        area.setAlpha(floating ? KeyboardConfig.floatingAlpha : 1f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent me) {
        if (me.getActionMasked() != MotionEvent.ACTION_DOWN) {
            final View speechPanel = findViewById(R.id.speech_input_view);
            if (!mForwarding && speechPanel != null && speechPanel.isShown()) {
                mToSpeechPanel = true;
                return onTouchEvent(me);
            }
            return mForwarding;
        }
        mToSpeechPanel = false;
        final View keyboardView = findViewById(R.id.keyboard_view);
        final View strip = findViewById(R.id.suggestion_strip_view);
        if (mKeyboardTopPadding <= 0 || keyboardView == null || strip == null
                || !keyboardView.isShown() || !strip.isShown()) {
            return false;
        }
        final int keyboardTop = topInThisView(keyboardView);
        final int y = (int) me.getY();
        mForwarding = y >= keyboardTop && y < keyboardTop + mKeyboardTopPadding;
        return mForwarding;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        if (mToSpeechPanel) {
            ((ViewGroup) findViewById(R.id.speech_input_view)).onInterceptTouchEvent(me);
            return true;
        }
        if (!mForwarding) {
            return super.onTouchEvent(me);
        }
        final View strip = findViewById(R.id.suggestion_strip_view);
        final MotionEvent forwarded = MotionEvent.obtain(me);
        forwarded.setLocation(me.getX(), strip.getHeight() - 1);
        strip.dispatchTouchEvent(forwarded);
        forwarded.recycle();
        final int action = me.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mForwarding = false;
        }
        return true;
    }

    private int topInThisView(View child) {
        child.getLocationInWindow(mLocation);
        final int childTop = mLocation[1];
        getLocationInWindow(mLocation);
        return childTop - mLocation[1];
    }
}
