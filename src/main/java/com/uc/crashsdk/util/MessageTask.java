/*
 * Runnable carrying an integer task id and an optional argument array, used as the unit of work
 * posted through HandlerPool. run() routes the id to the component that owns it: 10 back to
 * HandlerPool.runPending, 500 to StateChecker, and other hundreds-ranges to the activity, app,
 * native, switch and file handlers. execute() routes a separate set of ids synchronously and
 * returns that handler's boolean. An id either method does not know is logged with toString and
 * then ignored, because the assert flag is off.
 */
package com.uc.crashsdk.util;

import com.common.decrypt_string;
import com.uc.crashsdk.ActivityRegistry;
import com.uc.crashsdk.AppInfo;
import com.uc.crashsdk.CrashFileManager;
import com.uc.crashsdk.FeatureSwitch;

public class MessageTask implements Runnable {
    private static final boolean ENABLE_ASSERT = false;
    /**
     * Null when built with the one-argument constructor; each receiving handler decides how to
     * read it.
     */
    private final Object[] args;
    private final int taskId;

    @Override
    public String toString() {
        // The decoded label and taskId are appended to Object.toString, so log lines show which id
        // was unhandled.
        return super.toString() + decrypt_string.decrypt(new int[]{41059, 35, 2, 0, 23, 10, 12, 13, 60}) + taskId;
    }

    public MessageTask(int taskId) {
        this.taskId = taskId;
        args = null;
    }

    public MessageTask(int taskId, Object[] args) {
        this.taskId = taskId;
        this.args = args;
    }

    /**
     * Unlike run, the handler's result goes back to the caller. Only ids in the 350s, 450s and
     * 750s are accepted here.
     */
    public final boolean execute() {
        switch (taskId) {
            case 351:
            case 352:
            case 353:
            case 354:
                return NativeBridge.checkNativeTask(taskId, args);
            case 451:
            case 452:
                return FeatureSwitch.checkSwitchTask(taskId, args);
            case 751:
            case 752:
            case 753:
            case 754:
            case 755:
            case 756:
                return CrashFileManager.handleMessage(taskId, args);
            default:
                // Unknown id: logged with toString so the id is visible, then false is returned.
                String message = decrypt_string.decrypt(new int[]{54813, 72, 115, 118, 115, 114, 106, 115, 61, 110, 100, 115, 126, 61, 111, 104, 115, 115, 124, 127, 113, 120, 39, 61}) + toString();
                Logger.logErrorNative(decrypt_string.decrypt(new int[]{48714, 41, 56, 43, 57, 34, 57, 46, 33}), message);
                if (!ENABLE_ASSERT) {
                    return false;
                } else {
                    throw new AssertionError();
                }
        }
    }

    @Override
    public void run() {
        // Each case passes the id through, so one handler can serve its whole range by switching
        // on it again.
        switch(taskId) {
            case 10:
                HandlerPool.runPending(taskId, args);
                break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
                ActivityRegistry.dispatchTask(taskId);
                break;
            case 201:
            case 202:
                AppInfo.onAppTask(taskId);
                break;
            case 301:
            case 302:
            case 303:
                NativeBridge.dispatchNativeTask(taskId, args);
                break;
            case 401:
            case 402:
            case 403:
            case 405:
            case 406:
            case 407:
            case 408:
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
            case 415:
            case 416:
                FeatureSwitch.dispatchSwitchTask(taskId, args);
                break;
            case 500:
                StateChecker.handleTask(taskId);
                break;
            case 700:
                CrashFileManager.onScheduled(taskId);
                break;
            case 800:
                FileUtil2.handleMessage(taskId);
                break;
            default:
                // Unknown id: logged with toString and dropped, with no result to report.
                String message = decrypt_string.decrypt(new int[]{55257, 140, 183, 178, 183, 182, 174, 183, 249, 184, 170, 160, 183, 186, 249, 171, 172, 183, 183, 184, 187, 181, 188, 227, 249}) + toString();
                Logger.logErrorNative(decrypt_string.decrypt(new int[]{11838, 93, 76, 95, 77, 86, 77, 90, 85}), message);
                if (ENABLE_ASSERT) {
                    throw new AssertionError();
                }
                break;
        }
    }
}
