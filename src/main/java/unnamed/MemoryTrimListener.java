/*
 * Android component callback and activity callback for API 26 and up. A low-memory signal is
 * routed into onTrimMemory at TRIM_MEMORY_UI_HIDDEN, so both memory paths reach one handler; the
 * trim, configuration and activity-created handlers have empty bodies.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.O)
public final class MemoryTrimListener implements ActivityCallback, ComponentCallbacks2 {
    public MemoryTrimListener() {
    }

    @Override
    public void onLowMemory() {
        this.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    @Override
    public void onTrimMemory(int trimLevel) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }
}
