/*
 * Lets the user change the docked keyboard's height by dragging the keyboard area, and raise it
 * above the screen bottom by dragging the handle, then save or reset. onFinishInflate binds the
 * child views and then runs initLayout and setupListeners in that order. initLayout computes the
 * default height, the allowed range and the starting top from resources and KeyboardViewManager.
 * Each drag writes its result to KeyboardConfig.keyboardHeight or KeyboardConfig.bottomOffset when
 * the finger lifts, then calls latinIME.reloadKeyboard, so setLatinIME must be called first.
 */
package com.soldera.ime.keyboard.resize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ResizeKeyboardViewBinding;
import com.soldera.ime.latin.LatinIME;
import com.soldera.ime.latin.utils.ResourceUtils;

import unnamed.KeyboardConfig;
import unnamed.KeyboardViewManager;

public class ResizeKeyboardView extends RelativeLayout {
    public ResizeKeyboardViewBinding binding;
    public LatinIME latinIME;
    /**
     * Y of the last ACTION_DOWN in the coordinates of the touched view; both drag listeners share
     * it.
     */
    public int touchStartY;
    public int keyboardHeight;
    /**
     * Screen Y of this view's top edge. Both drags and the reset button write it and pass it to
     * setY.
     */
    public int keyboardTop;
    public int screenHeight;
    public int visibleHeight;
    public int stripHeight;
    /**
     * Current lift above the screen bottom, kept within 0 to maxOffset.
     */
    public int dragOffset = 0;
    public int maxOffset;
    /**
     * topLimit is the largest allowed keyboardTop, giving the shortest keyboard; bottomLimit is
     * the smallest, giving the tallest.
     */
    public int topLimit;
    public int bottomLimit;
    public boolean dragging;

    public ResizeKeyboardView(@NonNull Context context) {
        this(context, null);
    }

    public ResizeKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizeKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(LanguageUtils.attachBaseContext(context), attrs, defStyleAttr);
    }

    private boolean onDragTouch(View v, MotionEvent event){
        dragging = true;
        int action = event.getAction();
        int y = (int) event.getY();
        // This local float shadows the visibleHeight field and is read from the manager again on
        // every event.
        float visibleHeight = KeyboardViewManager.getInstance().getKeyboardFrameHeight();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The new lift is the previous lift plus how far the finger moved up since
                // ACTION_DOWN, clamped to 0 to maxOffset. E.g. with dragOffset 50 and touchStartY
                // 100, y 60 gives 90, while y 300 gives -150, which clamps to 0.
                int offset = dragOffset + touchStartY - y;
                if( offset < 0)
                    dragOffset = 0;
                else if (offset > maxOffset)
                    dragOffset = maxOffset;
                else
                    dragOffset = offset;
                // The top moves up by the lift, so the bottom of the view sits dragOffset above
                // the screen bottom.
                keyboardTop = (int) (screenHeight - visibleHeight - dragOffset);
                setY(keyboardTop);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Saved within the same range, then the keyboard reloads to apply it.
                KeyboardConfig.bottomOffset = Math.max(Math.min(dragOffset, maxOffset), 0);
                latinIME.reloadKeyboard();
                break;
        }
        return true;
    }

    private void onConfirmClick(View v){
        KeyboardViewManager.getInstance().hideResizeKeyboard();
        latinIME.reloadKeyboard();
    }

    private void onResetClick(View v){
        // Sets the saved height to -1 and the lift to 0, then returns the view to the default
        // height with its top at screenHeight - keyboardHeight.
        KeyboardConfig.keyboardHeight = -1;
        KeyboardConfig.bottomOffset = 0;
        getLayoutParams().height = keyboardHeight;
        keyboardTop = screenHeight - keyboardHeight;
        dragOffset = 0;
        setY(keyboardTop);
        latinIME.reloadKeyboard();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners(){
        binding.keyboardView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dragging = true;
                int action = event.getAction();
                int y = (int) event.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves keyboardTop by the finger's distance from ACTION_DOWN in
                        // view-local coordinates. A downward drag raises keyboardTop and so
                        // shrinks the keyboard.
                        int offset = y - touchStartY;
                        keyboardTop += offset;
                        // Clamped into [bottomLimit, topLimit]; e.g. screenHeight 2000 and
                        // keyboardHeight 1000 give maxOffset 150, topLimit 1150 and bottomLimit
                        // 850.
                        if(keyboardTop >= topLimit) {
                            keyboardTop = topLimit;
                        }else if(keyboardTop <= bottomLimit){
                            keyboardTop = bottomLimit;
                        }
                        // The height fills from the new top down to the lift above the screen
                        // bottom.
                        getLayoutParams().height = screenHeight - keyboardTop - KeyboardConfig.bottomOffset;
                        setY(keyboardTop);
                        break;
                    case MotionEvent.ACTION_UP:
                        dragging = false;
                        // The saved height leaves out the strip and the lift; e.g. 2000 - 900 -
                        // 150 - 50 = 900 for top 900, strip 150 and lift 50.
                        KeyboardConfig.keyboardHeight = screenHeight - keyboardTop - stripHeight - KeyboardConfig.bottomOffset;
                        latinIME.reloadKeyboard();
                        break;
                }
                return true;
            }
        });

        binding.dragIcon.setOnTouchListener(this::onDragTouch);

        binding.tvSave.setOnClickListener(this::onConfirmClick);
        binding.tvDestroy.setOnClickListener(this::onResetClick);
    }

    public final void initLayout(){
        stripHeight = getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height);
        // The default total height is the suggestion strip plus the default keyboard height from
        // ResourceUtils.
        keyboardHeight = stripHeight + ResourceUtils.getDefaultKeyboardHeight(getResources());
        visibleHeight = KeyboardViewManager.getInstance().getKeyboardFrameHeight();
        screenHeight = KeyboardViewManager.getInstance().getInputViewHeight();
        // The keyboard may be resized or moved by up to 15% of its default height
        maxOffset = (int) (keyboardHeight * 0.15f);
        // Starts from the current frame height, raised by the saved bottom offset, which the drag
        // icon then moves on from.
        dragOffset = KeyboardConfig.bottomOffset;
        keyboardTop = screenHeight - visibleHeight - KeyboardConfig.bottomOffset;
        // With screenHeight 2000, keyboardHeight 1000 and maxOffset 150, this gives 1150 for
        // topLimit and 850 for bottomLimit.
        topLimit = screenHeight - keyboardHeight + maxOffset;
        bottomLimit = screenHeight - keyboardHeight - maxOffset;
        setY(keyboardTop);
    }

    @Override
    public void onFinishInflate() {
        setClickable(true);
        setFocusable(true);
        super.onFinishInflate();
        if (isInEditMode()){
            return;
        }
        binding = DataBindingUtil.bind(this);
        initLayout();
        setupListeners();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!dragging)
            getLayoutParams().height = visibleHeight;
    }

    /**
     * Must be set before any drag ends or the buttons are used, since all of them call
     * reloadKeyboard on it.
     */
    public void setLatinIME(LatinIME latinIME){
        this.latinIME = latinIME;
    }
}
