package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.soldera.ime.latin.utils.UncachedInputMethodManagerUtils;

import java.lang.ref.WeakReference;

/**
 * Watches the system input method settings for the setup screen: once polling is started (before
 * the user is sent to those settings), it checks every 200 ms whether this input method has been
 * enabled and then brings the setup screen back to the front.
 */
public class ImeHelper {

    private static final long POLLING_INTERVAL = 200L;
    private final WeakReference<Activity> activityRef;
    private final InputMethodManager inputMethodManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::poll;

    public ImeHelper(Activity activity, InputMethodManager inputMethodManager) {
        this.activityRef = new WeakReference<>(activity);
        this.inputMethodManager = inputMethodManager;
    }

    /**
     * Starts polling, unless it is already running.
     */
    public void ensureInitialized() {
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, POLLING_INTERVAL);
    }

    /**
     * Stops polling: the setup screen is in front again and checks the state itself.
     */
    public void refresh() {
        handler.removeCallbacks(poll);
    }

    private void poll() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!UncachedInputMethodManagerUtils.isThisImeEnabled(activity, inputMethodManager)) {
            handler.postDelayed(poll, POLLING_INTERVAL);
            return;
        }
        Intent intent = new Intent(activity, activity.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
