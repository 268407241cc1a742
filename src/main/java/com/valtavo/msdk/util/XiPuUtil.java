/*
 * Holds static helpers for the SDK's views: the game's activity, which stays null until the game
 * assigns it, and resource lookup by name.
 */
package com.valtavo.msdk.util;

import android.app.Activity;
import android.content.Context;

public class XiPuUtil {
    /**
     * The game's activity, set by the game before it shows any of the SDK's views.
     */
    public static Activity mActivity;

    /**
     * The id of the resource of the given type ("string", "mipmap", "drawable") and name, or 0.
     */
    public static int selectFindRes(Context context, String type, String name) {
        // The name is looked up in the app's package at run time, so the resource must be in the
        // final app under exactly that name.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
