/*
 * Thin thread helpers: registering and unregistering NamedTasks with TaskRunner, testing for the
 * main thread, and running Runnables on the UI thread either inline or by posting them to
 * MainThreadHandler.
 */
package com.bytedance.sdk.openadsdk.storage;

import android.os.Looper;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.common.decrypt_string;

public class TaskExecutor {
	public static void registerListener(NamedTask task) {
		TaskRunner.registerTask(task);
	}

	public static boolean isMainThread() {
		return (Looper.getMainLooper() == Looper.myLooper());
	}

	public static void runOnUiThreadChecked(Runnable action) {
		boolean directRun = AdSdkContext.getSettings().isDirectRunEnabled();
		String message = decrypt_string.decrypt(new int[]{53628, 31, 14, 25, 29, 8, 25, 92, 29, 24, 92, 53, 51, 92, 65, 92}) + directRun;
		LogUtils.logTagged(decrypt_string.decrypt(new int[]{9675, 191, 163, 185, 174, 170, 175, 230, 187, 179, 185}), message);
		// When the settings flag is on, the action runs at once on the calling thread, even off
		// the main thread.
		if (directRun || Looper.getMainLooper() == Looper.myLooper()) {
			action.run();
		} else {
			MainThreadHandler.getHandler().post(action);
		}
	}

	public static void runOnUiThread(Runnable action) {
		// On the main thread the action finishes before this returns. Elsewhere it is posted and
		// runs later, so callers must not assume it has finished.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			action.run();
		} else {
			MainThreadHandler.getHandler().post(action);
		}
	}

	public static void unregisterListener(NamedTask task) {
		TaskRunner.unregisterTask(task);
	}
}
