/*
 * Passes debug messages straight to Android's Log under the given tag.
 */
package com.valtavo.startobj.util.log;

import android.util.Log;

public class SOLogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
