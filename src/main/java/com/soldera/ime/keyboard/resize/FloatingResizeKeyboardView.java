/*
 * Lets the user drag a floating keyboard preview, change its opacity, and then save or reset its
 * position. onFinishInflate binds the child views and then runs initLayout and setupListeners in
 * that order. initLayout reads the keyboard and input view sizes from KeyboardViewManager and
 * places the view at the position saved in KeyboardConfig. A drag moves the view on screen, and
 * when the finger lifts the clamped position is written to KeyboardConfig.floatingX and floatingY.
 * Both buttons hide this view and call latinIME.reloadKeyboard, so setLatinIME must be called
 * before either is tapped.
 */
package com.soldera.ime.keyboard.resize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.ime.R;
import com.soldera.ime.databinding.FloatingResizeKeyboardViewBinding;
import com.soldera.ime.latin.LatinIME;

import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;

public class FloatingResizeKeyboardView extends RelativeLayout {
    public FloatingResizeKeyboardViewBinding binding;

    public LatinIME latinIME;
    /**
     * Size of the input view, which is the area the keyboard must stay inside.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Size of the keyboard being placed; the height includes the scaled suggestion strip.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Unclamped position that drag deltas add into. Only its clamped form is shown or saved, so it
     * can run past the edges while the shown view stops at them.
     */
    public int posX;
    public int posY;
    /**
     * Raw screen coordinates of the previous touch event, so each move adds only the distance
     * since that event.
     */
    public int lastTouchX;
    public int lastTouchY;
    public boolean dragging;

    public FloatingResizeKeyboardView(@NonNull Context context) {
        this(context, null);
    }

    public FloatingResizeKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingResizeKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The context passed to the superclass is the result of LanguageUtils.attachBaseContext,
        // not the argument itself.
        super(LanguageUtils.attachBaseContext(context), attrs, defStyleAttr);
    }

    /**
     * Uses raw screen coordinates rather than view-local ones, because the view itself moves under
     * the finger during the drag.
     */
    private boolean onDragTouch(View v, MotionEvent event){
        dragging = true;
        int action = event.getAction();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastTouchX;
                int dy = y - lastTouchY;
                posX = posX + dx;
                posY = posY + dy;
                lastTouchX = x;
                lastTouchY = y;
                // Keep the floating keyboard inside the input view bounds
                setX(Math.max(Math.min(posX, screenWidth - viewWidth), 0));
                setY(Math.max(Math.min(posY, screenHeight - viewHeight), 0));
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Adds any movement since the last ACTION_MOVE before the position is saved.
                dx = x - lastTouchX;
                dy = y - lastTouchY;
                posX = posX + dx;
                posY = posY + dy;
                // Saved with the same clamp used for display; e.g. screenWidth 1080, viewWidth 800
                // and posX 400 give min(400, 280) = 280, then max(280, 0) = 280.
                KeyboardConfig.floatingX = Math.max(Math.min(posX, screenWidth - viewWidth), 0);
                KeyboardConfig.floatingY = Math.max(Math.min(posY, screenHeight - viewHeight), 0);
                break;
        }
        // Returning true keeps the gesture, so the later MOVE and UP events reach this listener.
        return true;
    }

    private void onConfirmClick(View v){
        KeyboardViewManager.getInstance().hideResizeKeyboard();
        latinIME.reloadKeyboard();
    }

    private void onResetClick(View v){
        // initLayout treats a negative value as no saved position, so the next layout centers the
        // keyboard.
        KeyboardConfig.floatingX = -1;
        KeyboardConfig.floatingY = -1;
        KeyboardViewManager.getInstance().hideResizeKeyboard();
        latinIME.reloadKeyboard();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this view so it does not fall through to views behind
        // it.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners(){
        binding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Opacity is applied only when the thumb is released. Progress is divided by 100
                // and raised to at least 0.2; e.g. progress 10 gives 0.1, which becomes 0.2 and
                // moves the bar back to 20.
                float alpha = seekBar.getProgress() / 100f;
                if (alpha < 0.2f){
                    alpha = 0.2f;
                    seekBar.setProgress((int) (alpha * 100));
                }
                KeyboardConfig.floatingAlpha = alpha;
            }
        });


        binding.dragIcon.setOnTouchListener(this::onDragTouch);

        binding.tvSave.setOnClickListener(this::onConfirmClick);
        binding.tvDestroy.setOnClickListener(this::onResetClick);
    }

    public final void initLayout(){
        // The strip height is scaled by floatingScale, so viewHeight matches the scaled keyboard
        // plus its strip.
        int stripHeight = (int) (getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height) * KeyboardConfig.floatingScale);
        viewWidth = KeyboardViewManager.getInstance().getCurrentKeyboard().mOccupiedWidth;
        viewHeight = KeyboardViewManager.getInstance().getCurrentKeyboard().mOccupiedHeight + stripHeight;
        screenWidth = KeyboardViewManager.getInstance().getInputViewWidth();
        screenHeight = KeyboardViewManager.getInstance().getInputViewHeight();

        // A negative saved position means the keyboard is centered
        posX = KeyboardConfig.floatingX;
        if (posX < 0){
            // E.g. screenWidth 1080 and viewWidth 800 center it at (1080 - 800) / 2 = 140.
            posX = (screenWidth - viewWidth) / 2;
        }
        posY = KeyboardConfig.floatingY < 0 ? (screenHeight - viewHeight) / 2 : KeyboardConfig.floatingY;
        setX(posX);
        setY(posY);
    }

    @Override
    public void onFinishInflate() {
        setClickable(true);
        setFocusable(true);
        super.onFinishInflate();
        // Editor previews stop here, so none of the binding, KeyboardConfig or KeyboardViewManager
        // code runs there.
        if (isInEditMode()){
            return;
        }
        binding = DataBindingUtil.bind(this);
        // The seek bar starts at the saved alpha times 100, the inverse of the mapping in
        // onStopTrackingTouch.
        binding.alphaSeekBar.setProgress((int) (KeyboardConfig.floatingAlpha * 100));
        initLayout();
        setupListeners();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Outside a drag, the layout height is set back to viewHeight after each measure.
        if (!dragging)
            getLayoutParams().height = viewHeight;
    }

    /**
     * Must be set before the save or reset buttons are used, since both call reloadKeyboard on it.
     */
    public void setLatinIME(LatinIME latinIME){
        this.latinIME = latinIME;
    }
}
