package com.mitevio.driver.utils;

import android.util.Log;

/**
 * Logging. The one-argument form logs under the tag "driver".
 */
public class L {
    private static final String TAG = "driver";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
