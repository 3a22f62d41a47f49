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
