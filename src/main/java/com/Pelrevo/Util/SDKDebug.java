/*
 * Writes debug-level Android log lines, under a fixed default tag or a caller-supplied tag.
 */
package com.Pelrevo.Util;

import android.util.Log;

/*
 * SDK日志
 */
public class SDKDebug {
    public static void Log(String message){
        String TAG = "Unity SDK [Debug]";
        Log.d(TAG, message);
    }

    public static void Log(String tag, String message){
        Log.d(tag, message);
    }
}
