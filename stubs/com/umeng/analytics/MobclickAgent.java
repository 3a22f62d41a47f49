// Stand-in for the Umeng analytics SDK: keeps what the app hands it and sends nothing (see the class comment).
package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (see UMConfigure): it keeps the page
 * collection mode and sends nothing.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
