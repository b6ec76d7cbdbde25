// Stand-in for the vivo ad SDK (ad service), which no registry serves.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    private static boolean enableLog;

    public static void setEnableLog(boolean enableLog) {
        VOpenLog.enableLog = enableLog;
    }

    public static void d(String tag, String msg) {
        if (enableLog) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enableLog) Log.e(tag, msg);
    }
}
