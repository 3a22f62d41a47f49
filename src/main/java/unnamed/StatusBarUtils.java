package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Status bar of an activity: colour, dark or light icons, drawing behind it, full screen.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar with an opaque colour (it stops being translucent).
     */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Lets the root view of the content keep clear of the system bars (true) or draw under them.
     */
    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        root.setFitsSystemWindows(fits);
    }

    /**
     * true gives dark icons for a light status bar.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    public static void setFullScreen(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
