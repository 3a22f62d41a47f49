package unnamed;

import android.app.Activity;

/**
 * Window settings of an activity other than the status bar (StatusBarUtils).
 */
public class WindowUtils {

    /**
     * An ActivityInfo.SCREEN_ORIENTATION_* value; -1 leaves the orientation to the system.
     */
    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }
}
