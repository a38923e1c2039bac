/*
 * Locates the Activity behind a Context or View, checks whether it is still usable, and can bring
 * the app's own task to the foreground. findActivity unwraps ContextWrapper chains and is the base
 * step for findActivityFromView, findActivityInChildren and resolveActivity. resolveActivity falls
 * back to the lifecycle monitor's current Activity and reports which lookup succeeded.
 * bringAppToFront reads an on/off switch from ServiceLocator settings, and isGlobalFlagEnabled
 * reads a flag from system global settings.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.util.GDTLogger;

import java.util.List;

public class ActivityUtil {

	public static Activity findActivity(Context context) {
		// Null or a Context that is not a ContextWrapper ends the walk with null; each wrapper
		// level is unwrapped by recursion until an Activity appears.
		if (!(context instanceof ContextWrapper)) {
			return null;
		}

		if (context instanceof Activity) {
			return (Activity) context;
		}
		return findActivity(((ContextWrapper) context).getBaseContext());
	}

	public static Activity findActivityFromView(View view) {
		if (view == null) {
			return null;
		}

		View rootView = view.getRootView();
		if (rootView == null) {
			return null;
		}

		// The root view's context normally leads to the hosting Activity; children are searched
		// only when it does not.
		Activity activity = findActivity(rootView.getContext());
		if (activity != null) {
			return activity;
		}

		if (!(rootView instanceof ViewGroup)) {
			return null;
		}

		return findActivityInChildren((ViewGroup) rootView);
	}

	/**
	 * 寻找所有子view是否包含activity
	 */
	private static Activity findActivityInChildren(ViewGroup viewGroup) {
		if (viewGroup == null) {
			return null;
		}

		int childSize = viewGroup.getChildCount();
		for (int i = 0; i < childSize; ++i) {
			View v = viewGroup.getChildAt(i);
			if (v == null) {
				continue;
			}
			Activity activity = findActivity(v.getContext());
			if (activity != null) {
				return activity;
			}

			if (!(v instanceof ViewGroup)) {
				continue;
			}
			// Descends into the first child ViewGroup whose own context gave no Activity and
			// returns that subtree's result directly, so later siblings are not examined after
			// this point.
			return findActivityInChildren((ViewGroup) v);
		}
		return null;
	}

	public static void bringAppToFront() {
		// A stored value of 0 disables the feature; when the key is absent the default 1 keeps it
		// on.
		if (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{58771, 241, 242, 227, 227, 245}), 1) == 0) {
			return;
		}

		try {
			// 检查前台任务是不是自己
			final Context context = ServiceLocator.getInstance().getContext();
			// Runtime permission checks exist only from API 23; without the grant the method
			// returns quietly instead of calling into ActivityManager.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(decrypt_string.decrypt(new int[]{16109, 140, 131, 137, 159, 130, 132, 137, 195, 157, 136, 159, 128, 132, 158, 158, 132, 130, 131, 195, 191, 168, 162, 191, 169, 168, 191, 178, 185, 172, 190, 166, 190}))
					!= PackageManager.PERMISSION_GRANTED) {
				return;
			}
			final ActivityManager am = (ActivityManager) context.getSystemService(
					decrypt_string.decrypt(new int[]{19809, 0, 2, 21, 8, 23, 8, 21, 24}));
			// Asks for at most 20 tasks; a null list ends the method.
			final List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(20);
			if (taskList == null) {
				return;
			}

			for (ActivityManager.RunningTaskInfo task : taskList) {
				if (context.getPackageName().equals(task.topActivity.getPackageName())) {
					// Only the first task whose top Activity belongs to this package is moved;
					// flag 1 is ActivityManager.MOVE_TASK_WITH_HOME. A null topActivity throws and
					// ends in the catch block below.
					am.moveTaskToFront(task.id, 1);
					return;
				}
			}
		} catch (Exception e) {
			Logger2.logThrowable(
					decrypt_string.decrypt(new int[]{53375, 16, 15, 26, 17, 95, 16, 15, 11, 95, 29, 13, 22, 17, 24, 95, 11, 16, 95, 25, 13, 16, 17, 11, 95, 25, 30, 22, 19, 26, 27}), e);
		}
	}


	public static boolean isActivityAlive(Activity activity) {
		if (activity == null) {
			return false;
		}
		// isDestroyed exists only from API 17, so older devices can only check isFinishing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return !activity.isFinishing() && !activity.isDestroyed();
		} else {
			return !activity.isFinishing();
		}
	}

	public static Activity resolveActivity(Context context) {

		Activity contextActivity = findActivity(context);
		// status codes: 0 alive, 1 missing, 2 finishing or destroyed
		int contextStatus = 0;
		int activityTopStatus = 0;

		if (!isActivityAlive(contextActivity)) {
			// Example: an Application context unwraps to no Activity and gives 1; a finishing or
			// destroyed Activity gives 2.
			contextStatus = contextActivity == null ? 1 : 2;

			contextActivity = ActivityLifecycleMonitor.getInstance().getCurrentActivity();

			if (!isActivityAlive(contextActivity)) {
				activityTopStatus = contextActivity == null ? 1 : 2;
				GDTLogger.e(decrypt_string.decrypt(new int[]{52773, 107140, 108844, 85394, 105971, 105493, 100, 70, 81, 76, 83, 76, 81, 92, 78121, 102947, 98623, 102740, 105192, 102684, 111794, 103024, 112415, 78116, 83410, 102968, 83440, 78143, 20, 130596, 103867, 98734, 105779, 102490, 105071, 109523, 102, 74, 75, 81, 64, 93, 81, 98565, 106304, 100, 70, 81, 76, 83, 76, 81, 92, 78121, 102483, 98808, 83428, 98565, 106304, 112801, 100, 70, 81, 76, 83, 76, 81, 92, 98344, 83598, 88869, 108004, 78142, 23, 130596, 110069, 109516, 105528, 104430, 105779, 118, 97, 110}));
			}
		}

		// Reported on every call, so a successful first lookup records 0 and 0, while a working
		// fallback records 1 or 2 followed by 0.
		com.qq.e.comm.plugin.storage.EventReporter.reportEvent(9130071, null, Integer.valueOf(contextStatus), Integer.valueOf(activityTopStatus), null);

		// May be null or a finishing Activity when both lookups fail, so callers must check before
		// using it.
		return contextActivity;
	}

	public static boolean isGlobalFlagEnabled() {
		Context context = ServiceLocator.getInstance().getContext();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Settings.Global exists from API 17; only a stored value of exactly 1 counts as
			// enabled, and a missing key reads as 0.
			if (Settings.Global.getInt(context.getContentResolver(), decrypt_string.decrypt(new int[]{14664, 41, 36, 63, 41, 49, 59, 23, 46, 33, 38, 33, 59, 32, 23, 41, 43, 60, 33, 62, 33, 60, 33, 45, 59}), 0) == 1) {
				return true;
			}
		}
		return false;
	}
}
