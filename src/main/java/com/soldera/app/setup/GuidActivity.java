/*
 * Shows the guide layout as an overlay that closes on touch. A touch outside the window finishes
 * it through setFinishOnTouchOutside, and a touch on the content view finishes it too.
 */
package com.soldera.app.setup;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldera.ime.R;

public class GuidActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setFinishOnTouchOutside(true);
        View content = findViewById(R.id.content);
        content.setOnTouchListener((v, event) -> onTouchDismiss(v, event));
    }

    private boolean onTouchDismiss(View v, MotionEvent event) {
        finish();
        // Returning true consumes the event, so the first touch event ends the activity.
        return true;
    }
}
