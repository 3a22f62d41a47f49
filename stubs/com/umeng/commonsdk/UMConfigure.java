// Stand-in for the Umeng analytics SDK: keeps what the app hands it and sends nothing (see the class comment).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's UMConfigure (an analytics service: the served SDK needs the
 * JVM's bytecode verification turned off and reports to the vendor's servers, which this machine
 * cannot reach). It keeps what the app hands it and sends nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean logEnabled;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        if (logEnabled) {
            Log.i("UMConfigure", "analytics initialised for " + appKey + " on channel " + channel);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
