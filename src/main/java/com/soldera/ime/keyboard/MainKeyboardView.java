package com.soldera.ime.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import com.soldera.ime.R;
import com.soldera.ime.keyboard.internal.KeyPreviewView;

import unnamed.KeyDrawParams;
import unnamed.Keyboard;
import unnamed.KeyboardConfig;
import unnamed.KeyboardIconsSet;
import unnamed.PrefsManager;

/**
 * Draws the current Keyboard's keys in the theme's colours and turns touches into key events for
 * the KeyboardActionListener: onPressKey when a finger lands on a key (or slides onto one), then
 * onCodeInput and onReleaseKey when it is lifted. One finger types at a time; a second finger
 * first finishes the key of the first. A held delete key repeats.
 */
public class MainKeyboardView extends View {
    private static final int REPEAT_START_DELAY = 400;
    private static final int REPEAT_INTERVAL = 50;

    private Keyboard mKeyboard;
    private KeyboardActionListener mListener;
    private final KeyboardIconsSet mIconsSet;
    private final KeyDrawParams mDrawParams = new KeyDrawParams();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mIconBounds = new Rect();
    private float mFontScale = 1.0f;

    // The key under the finger being tracked, and that finger.
    private KeyboardKey mCurrentKey;
    private int mPointerId = -1;
    private int mLastX;
    private int mLastY;
    private boolean mSliding;
    private int mRepeatCount;

    private long mDoubleTapShiftKeyTimeoutAt;

    private boolean mKeyPreviewPopupEnabled;
    private int mKeyPreviewDismissDelay;
    private boolean mHasCustomKeyPreviewAnimation;
    private float mShowUpStartXScale;
    private float mShowUpStartYScale;
    private int mShowUpDuration;
    private float mDismissEndXScale;
    private float mDismissEndYScale;
    private int mDismissDuration;
    private PopupWindow mPreviewPopup;
    private KeyPreviewView mPreviewView;

    private final Runnable mRepeatKey = new Runnable() {
        @Override
        public void run() {
            if (mCurrentKey == null) {
                return;
            }
            mRepeatCount++;
            mListener.onPressKey(mCurrentKey.code, mRepeatCount, true);
            mListener.onCodeInput(mCurrentKey.code, mLastX, mLastY, true);
            postDelayed(this, REPEAT_INTERVAL);
        }
    };

    private final Runnable mDismissPreview = this::dismissKeyPreview;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIconsSet = new KeyboardIconsSet(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        mListener = listener;
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    /**
     * Text sizes follow the new keys' height and the user's font scale. A touch in progress goes
     * on (shift switches the keyboard while it is held): its key becomes the new keyboard's key
     * under the finger when that has the same code, so the release still reports the key pressed.
     */
    public void setKeyboard(Keyboard keyboard) {
        if (mCurrentKey != null) {
            KeyboardKey key = keyboard.getKey(mLastX, mLastY);
            if (key != null && key.code == mCurrentKey.code) {
                mCurrentKey = key;
            }
        }
        mKeyboard = keyboard;
        if (!keyboard.mKeys.isEmpty()) {
            mDrawParams.updateParams(keyboard.mKeys.get(0).bounds.height());
        }
        mFontScale = PrefsManager.getFontSizeScale();
        requestLayout();
        invalidate();
    }

    public void setHardwareAcceleratedDrawingEnabled(boolean enabled) {
        if (!enabled) return;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void setKeyPreviewPopupEnabled(boolean previewEnabled, int delay) {
        mKeyPreviewPopupEnabled = previewEnabled;
        mKeyPreviewDismissDelay = delay;
    }

    /**
     * Without custom parameters the preview appears and goes without animation.
     */
    public void setKeyPreviewAnimationParams(boolean hasCustomAnimationParams, float showUpStartXScale, float showUpStartYScale, int showUpDuration, float dismissEndXScale, float dismissEndYScale, int dismissDuration) {
        mHasCustomKeyPreviewAnimation = hasCustomAnimationParams;
        mShowUpStartXScale = showUpStartXScale;
        mShowUpStartYScale = showUpStartYScale;
        mShowUpDuration = showUpDuration;
        mDismissEndXScale = dismissEndXScale;
        mDismissEndYScale = dismissEndYScale;
        mDismissDuration = dismissDuration;
    }

    /**
     * The voice key starts the keyboard's own speech input (KeyboardViewManager.startSpeechInput),
     * which needs no shortcut input method, so the key stays as it is whatever the system offers.
     */
    public void updateShortcutKey(boolean available) {
    }

    public void startDoubleTapShiftKeyTimer() {
        mDoubleTapShiftKeyTimeoutAt = SystemClock.uptimeMillis() + ViewConfiguration.getDoubleTapTimeout();
    }

    public boolean isInDoubleTapShiftKeyTimeout() {
        return SystemClock.uptimeMillis() < mDoubleTapShiftKeyTimeoutAt;
    }

    public void cancelDoubleTapShiftKeyTimer() {
        mDoubleTapShiftKeyTimeoutAt = 0;
    }

    /**
     * Forgets the touch in progress without telling the listener, stops the key repeat and the
     * double-tap timer, and takes the preview away.
     */
    public void cancelAllOngoingEvents() {
        removeCallbacks(mRepeatKey);
        cancelDoubleTapShiftKeyTimer();
        mCurrentKey = null;
        mPointerId = -1;
        mSliding = false;
        dismissKeyPreview();
        invalidate();
    }

    public void onHideWindow() {
        cancelAllOngoingEvents();
    }

    /**
     * Called before the view is replaced by a new input view.
     */
    public void closing() {
        cancelAllOngoingEvents();
        deallocateMemory();
    }

    /**
     * Drops the preview window; it is made again at the next press.
     */
    public void deallocateMemory() {
        dismissKeyPreview();
        mPreviewPopup = null;
        mPreviewView = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mKeyboard.mOccupiedHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mKeyboard == null) {
            return;
        }
        KeyboardConfig theme = KeyboardConfig.instance;
        // A skin image already lies behind the whole input view; without one the keys get the
        // skin's colour behind them.
        if (KeyboardConfig.theme.getBackgroundBitmap() == null) {
            Drawable background = theme.getKeyboardBackground();
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        for (KeyboardKey key : mKeyboard.mKeys) {
            drawKey(canvas, key, theme, key == mCurrentKey);
        }
    }

    private void drawKey(Canvas canvas, KeyboardKey key, KeyboardConfig theme, boolean pressed) {
        Rect bounds = key.bounds;
        Drawable background = key.isFunctional() || pressed ? theme.getSelectedBackground() : theme.getButtonBackground();
        if (background == null) {
            background = new ColorDrawable(getContext().getColor(R.color.keyboard_view_key_background));
        }
        background.setBounds(bounds);
        background.draw(canvas);
        if (pressed) {
            mPaint.setColor(getContext().getColor(R.color.keyboard_view_key_pressed));
            canvas.drawRect(bounds, mPaint);
        }
        int state = pressed ? 2 : 1;
        Drawable icon = mIconsSet.getIconDrawable(key.getIconId());
        if (icon != null) {
            // The icon set's drawables are shared with the preview, so their bounds are put back.
            mIconBounds.set(icon.getBounds());
            int size = Math.min(bounds.width(), bounds.height()) / 2;
            icon.setBounds(bounds.centerX() - size / 2, bounds.centerY() - size / 2, bounds.centerX() + size / 2, bounds.centerY() + size / 2);
            icon.setTint(theme.getIconColor(state));
            icon.draw(canvas);
            icon.setBounds(mIconBounds);
            return;
        }
        if (key.label == null) {
            return;
        }
        float textSize = (key.label.codePointCount(0, key.label.length()) == 1 ? mDrawParams.mLetterSize : mDrawParams.mLabelSize) * mFontScale;
        mPaint.setTypeface(mDrawParams.mTypeface);
        mPaint.setTextSize(textSize);
        // A label wider than the key shrinks to fit it.
        float width = mPaint.measureText(key.label);
        if (width > bounds.width() * 0.9f) {
            mPaint.setTextSize(textSize * bounds.width() * 0.9f / width);
        }
        mPaint.setColor(theme.getKeyTextColor(state));
        float baseline = bounds.centerY() - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(key.label, bounds.centerX(), baseline, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mKeyboard == null || mListener == null) {
            return false;
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mCurrentKey != null) {
                    releaseKey(false);
                }
                mPointerId = event.getPointerId(index);
                pressKey(mKeyboard.getKey((int) event.getX(index), (int) event.getY(index)), (int) event.getX(index), (int) event.getY(index), event.getPointerCount() == 1);
                return true;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(mPointerId);
                if (mCurrentKey == null || pointerIndex < 0) {
                    return true;
                }
                mLastX = (int) event.getX(pointerIndex);
                mLastY = (int) event.getY(pointerIndex);
                KeyboardKey key = mKeyboard.getKey(mLastX, mLastY);
                if (key != mCurrentKey) {
                    // Sliding onto another key: the first one is let go without input. The
                    // release may switch the keyboard (shift), so the key is looked up again.
                    removeCallbacks(mRepeatKey);
                    mListener.onReleaseKey(mCurrentKey.code, true);
                    mSliding = true;
                    pressKey(mKeyboard.getKey(mLastX, mLastY), mLastX, mLastY, event.getPointerCount() == 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (mCurrentKey != null && event.getPointerId(index) == mPointerId) {
                    mLastX = (int) event.getX(index);
                    mLastY = (int) event.getY(index);
                    releaseKey(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentKey != null) {
                    mListener.onReleaseKey(mCurrentKey.code, false);
                }
                cancelAllOngoingEvents();
                return true;
            default:
                return true;
        }
    }

    private void pressKey(KeyboardKey key, int x, int y, boolean isSinglePointer) {
        mCurrentKey = key;
        mLastX = x;
        mLastY = y;
        mRepeatCount = 0;
        invalidate();
        if (key == null) {
            return;
        }
        mListener.onPressKey(key.code, 0, isSinglePointer);
        if (key.code == KeyboardKey.CODE_DELETE) {
            postDelayed(mRepeatKey, REPEAT_START_DELAY);
        }
        showKeyPreview(key);
    }

    /**
     * Inputs the key unless it already repeated, then lets it go; lastPointer ends a slide.
     */
    private void releaseKey(boolean lastPointer) {
        KeyboardKey key = mCurrentKey;
        removeCallbacks(mRepeatKey);
        mCurrentKey = null;
        invalidate();
        if (key == null) {
            return;
        }
        if (mRepeatCount == 0) {
            mListener.onCodeInput(key.code, mLastX, mLastY, false);
        }
        mListener.onReleaseKey(key.code, false);
        postDelayed(mDismissPreview, mKeyPreviewDismissDelay);
        if (lastPointer && mSliding) {
            mSliding = false;
            mListener.onFinishSlidingInput();
        }
    }

    /**
     * Shows the key, enlarged, in a popup whose bottom meets the key's bottom. Function keys
     * (shift, delete, enter, space ...) get none.
     */
    private void showKeyPreview(KeyboardKey key) {
        removeCallbacks(mDismissPreview);
        if (!mKeyPreviewPopupEnabled || key.isFunctional() || key.code == KeyboardKey.CODE_SPACE || getWindowToken() == null) {
            dismissKeyPreview();
            return;
        }
        if (mPreviewPopup == null) {
            mPreviewView = new KeyPreviewView(getContext(), null);
            mPreviewPopup = new PopupWindow(mPreviewView);
            mPreviewPopup.setClippingEnabled(false);
            mPreviewPopup.setTouchable(false);
        }
        Drawable background = KeyboardConfig.instance.getButtonBackground();
        mPreviewView.setBackground(background != null ? background : new ColorDrawable(getContext().getColor(R.color.keyboard_view_key_background)));
        mPreviewView.setKey(key, mIconsSet, mDrawParams);
        Rect bounds = key.bounds;
        int width = Math.round(bounds.width() * 1.4f);
        int height = Math.round(bounds.height() * 1.6f);
        int[] location = new int[2];
        getLocationInWindow(location);
        int x = location[0] + bounds.centerX() - width / 2;
        int y = location[1] + bounds.bottom - height;
        if (mPreviewPopup.isShowing()) {
            mPreviewPopup.update(x, y, width, height);
        } else {
            mPreviewPopup.setWidth(width);
            mPreviewPopup.setHeight(height);
            mPreviewPopup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
        mPreviewView.animate().cancel();
        if (mHasCustomKeyPreviewAnimation) {
            mPreviewView.setScaleX(mShowUpStartXScale);
            mPreviewView.setScaleY(mShowUpStartYScale);
            mPreviewView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(mShowUpDuration).start();
        } else {
            mPreviewView.setScaleX(1.0f);
            mPreviewView.setScaleY(1.0f);
        }
    }

    private void dismissKeyPreview() {
        removeCallbacks(mDismissPreview);
        if (mPreviewPopup == null || !mPreviewPopup.isShowing()) {
            return;
        }
        final PopupWindow popup = mPreviewPopup;
        if (mHasCustomKeyPreviewAnimation && isAttachedToWindow()) {
            mPreviewView.animate().scaleX(mDismissEndXScale).scaleY(mDismissEndYScale).setDuration(mDismissDuration).withEndAction(popup::dismiss).start();
        } else {
            popup.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAllOngoingEvents();
        super.onDetachedFromWindow();
    }
}
