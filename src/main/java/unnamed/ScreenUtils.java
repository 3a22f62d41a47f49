package unnamed;

import com.blankj.utilcode.util.BarUtils;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /**
     * Height of the status bar in px.
     */
    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }
}
