/*
 * Connects the game to the vivo union SDK, the vivo ad SDK and Umeng analytics through static
 * entry points, some of which delegate to a lazily created singleton. onInit initializes the union
 * SDK, registers an account callback and starts login. A successful login leads to a real-name
 * check, while a logout or cancel shows a dialog that either retries login or ends the process.
 * onExit hands control to the SDK's exit prompt. The static init methods do not use the singleton
 * and take the application from Mapplication.getInstance().
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.eeds.rlhmqyfz.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Set on the first getInstance call and reused after that; the null check and assignment are
     * not synchronized.
     */
    private static Platform instance;
    //sdk初始化

    public static void init_game_core(){
        VivoConfigInfo info = new VivoConfigInfo();
        // Privacy is marked as accepted before initSdk, and this config object is passed as the
        // fourth argument.
        info.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false,info);
    }
    public static void init_game_ad(){
        // The failure callback calls init_game_ad again with no count or delay, so attempts repeat
        // until the ad SDK reports success.
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit","suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit","failed: " +vivoAdError.toString());
                init_game_ad();
            }
        });
        VOpenLog.setEnableLog(true);
    }
    public static void init_um(){
        // The calls run in this order: preInit, then report the policy as granted, then full init
        // with the phone device type.
        UMConfigure.preInit(Mapplication.getInstance(),"YOUR_UMENG_APP_KEY","vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(),"YOUR_UMENG_APP_KEY","vivo", UMConfigure.DEVICE_TYPE_PHONE,"");
        // In AUTO mode, Umeng collects page views without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onInit(Activity activity){
        // The SDK is initialized before the account callback and login in setLoginListener.
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }
    /**
     * Has no body, so callers get no effect.
     */
    public static void moreGame(Activity activity){

    }
    public static void onExit(Activity activity){
        // Delegates to close_yindao, which shows the SDK's exit flow.
        Platform.getInstance().close_yindao(activity);
    }

    public static Platform getInstance() {
        if(instance==null) {
            instance=new Platform();
        }
        return instance;
    }
    /**
     * SDK初始化
     */
    private void init_vivo(Activity activity) {

        // Initializes again with the same app ID that init_game_core uses, but without a
        // VivoConfigInfo.
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }
    private void setLoginListener(Activity mainActivity) {
        // The anonymous callback holds the activity so that it can show dialogs and run the
        // real-name flow later.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                // A real-name check follows each successful login.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + name + openId);
            }
            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test", "onVivoAccountLogout: " + code);
                showLoginTips(mainActivity);
            }
            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        // The callback is registered before login starts, so the login result reaches it.
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(Activity mainActivity) {
        // The dialog cannot be cancelled, so the user must choose between logging in and quitting.
        new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login result returns to the callback from setLoginListener, so a
                        // repeated cancel shows this dialog again.
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finish closes only this activity, and System.exit then ends the whole
                        // process.
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public void fillRealName(Activity acti){
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {

                // Status 0 or 1 lets play continue, status 2 through 5 shows a toast and ends the
                // process, and any other value does nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        //实名制成功
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        //实名制失败
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                    case 3:
                        //实名状态未知
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                    case 4://vivo服务安全版本不支持
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                    case 5://非vivo手机不支持实名制操作
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        System.exit(0);
                        break;
                }
            }
        });
    }
    public void close_yindao(Activity acti) {
        // The SDK shows its own exit prompt, and the game ends only when the user confirms.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }
            @Override
            public void onExitConfirm() {
                acti.finish();
                // After finish, this ends the process, just as the login and real-name paths do.
                System.exit(0);
            }
        });
    }
}
