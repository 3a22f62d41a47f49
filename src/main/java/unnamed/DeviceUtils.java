package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceUtils {

    private DeviceUtils() {
        // No instance.
    }

    /**
     * Hardware-accelerated drawing of the keyboard costs memory, so low-RAM devices draw in
     * software.
     */
    public static boolean canUseHardwareAcceleration(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager == null || !activityManager.isLowRamDevice();
    }
}
