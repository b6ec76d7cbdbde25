/*
 * Robolectric tests drive AppActivity through sign-in, real-name and exit screens shown as
 * AlertDialogs, picking list items and pressing buttons, then check the toast text, whether the
 * activity is finishing and the code passed to System.exit. Helpers idle the main looper so that
 * posted callbacks and dialogs are in place before a dialog is read. exitStatus catches an exit
 * instead of letting it stop the test run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Built for each test instance, so every test starts from a freshly created activity.
     */
    private AppActivity activity = Robolectric.setupActivity(AppActivity.class);

    /**
     * Idles first so that a dialog whose showing was posted to the main looper is the one
     * returned.
     */
    private static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(int item) {
        shadowOf(dialog()).clickOnItem(item);
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /**
     * Returns the code passed to System.exit while click runs, or -1 if it never exits; the
     * manager throws to stop the exit, and any other exception is rethrown.
     */
    private static int exitStatus(Runnable click) {
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Allows every permission check, so only exit is intercepted and the manager can be
            // removed again in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            click.run();
        } catch (RuntimeException e) {
            if (status[0] == -1) throw e;
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }

    @Test
    public void appStartInitsTheSdks() {
        // Runs the posted init callbacks before the SDK state and the log are read.
        idle();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
    }

    @Test
    public void realNameZeroAndOneGoOnTwoToFiveEndTheGame() {
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知", "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        for (int status = 0; status < 6; status++) {
            // A fresh activity for each status, since statuses 2 to 5 finish it.
            activity = Robolectric.setupActivity(AppActivity.class);
            // Item 0 signs in, which leads to the status list picked next.
            pick(0);
            int item = status;
            // Statuses 0 and 1 expect -1, meaning no exit; status 4, for example, expects exit
            // code 0, toasts[4] and a finishing activity.
            assertEquals(status < 2 ? -1 : 0, exitStatus(() -> pick(item)));
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            assertEquals(status >= 2, activity.isFinishing());
        }
    }

    @Test
    public void logoutOrCancelAsksToLogInAgainOrEndsTheGame() {
        // Item 1 logs out and item 2 cancels; each must bring a non-cancelable prompt whose
        // positive button shows the three-item sign-in list again.
        for (int item = 1; item < 3; item++) {
            pick(item);
            AlertDialog tips = dialog();
            assertEquals("提示", shadowOf(tips).getTitle());
            assertFalse(shadowOf(tips).isCancelable());
            click(DialogInterface.BUTTON_POSITIVE);
            assertEquals(3, shadowOf(dialog()).getItems().length);
        }
        // Cancel once more, then the prompt's negative button must exit with code 0.
        pick(2);
        assertEquals(0, exitStatus(() -> click(DialogInterface.BUTTON_NEGATIVE)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeEndingTheGame() {
        // Negative on the exit prompt keeps the game running; the second time, positive exits with
        // 0.
        activity.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(0, exitStatus(() -> click(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(activity.isFinishing());
    }
}
