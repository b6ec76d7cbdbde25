// Stand-in for the vivo union SDK (sign-in service), which no registry serves: its screens are
// plain AlertDialogs whose choices call the callbacks.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class VivoUnionSDK {
    static Context context;
    static String appId;
    static boolean debug;
    static VivoConfigInfo configInfo;
    static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.context = context;
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.debug = debug;
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        initSdk(context, appId, debug);
        VivoUnionSDK.configInfo = configInfo;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("vivo账号")
                .setItems(new String[]{"登录", "退出登录", "取消"}, (dialog, which) -> {
                    // This stub always reports the same fixed name, openId and token, where the
                    // real sign-in reports those of the account that signed in.
                    if (which == 0) accountCallback.onVivoAccountLogin("vivo用户", "openId", "authToken");
                    else if (which == 1) accountCallback.onVivoAccountLogout(0);
                    else accountCallback.onVivoAccountLoginCancel();
                }).show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        new AlertDialog.Builder(activity).setTitle("实名状态")
                .setItems(new String[]{"0", "1", "2", "3", "4", "5"}, (dialog, which) -> callback.onRealNameStatus(which))
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("退出游戏")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
