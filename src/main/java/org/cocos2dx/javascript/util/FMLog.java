/*
 * Static helpers that write debug and error lines to the Android log under AppUrlConfig.TAG.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;

import org.cocos2dx.javascript.AppUrlConfig;

/**
 * The ad classes' log, under the shared ad tag.
 */
public class FMLog {
    public static void log(String msg) {
        Log.d(AppUrlConfig.TAG, msg);
    }

    public static void error(String msg) {
        Log.e(AppUrlConfig.TAG, msg);
    }
}
