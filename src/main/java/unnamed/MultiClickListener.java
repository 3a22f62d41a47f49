package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Counts quick successive taps: every tap before the n-th reports its count, the n-th calls
 * onMultiClick and starts over. A pause longer than MAX_INTERVAL starts over too.
 */
public abstract class MultiClickListener implements View.OnClickListener {

    private static final long MAX_INTERVAL = 1000L;
    private final int clickCount;
    private int count;
    private long lastClickTime;

    public MultiClickListener(int clickCount) {
        this.clickCount = clickCount;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        count = now - lastClickTime > MAX_INTERVAL ? 1 : count + 1;
        lastClickTime = now;
        if (count >= clickCount) {
            count = 0;
            onMultiClick(view);
        } else {
            onClickCount(view, count);
        }
    }

    public void onClickCount(View view, int count) {
    }

    public abstract void onMultiClick(View view);
}
