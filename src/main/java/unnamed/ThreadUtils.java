/*
 * Posts runnables to a Handler on the main looper, created once when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runDelayed(Runnable runnable, long delayMillis) {
        // A delay of 0 still queues the runnable behind the work already posted.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
