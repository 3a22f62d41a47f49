package unnamed;

import android.content.res.Resources;

/**
 * dp to px with the screen density.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
