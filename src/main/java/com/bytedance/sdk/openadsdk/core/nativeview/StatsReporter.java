/*
 * Reports named events at most once per mark, plus a separate ad event. addPendingEvent adds a
 * name to a shared static set. flushEvent posts a task to TaskExecutor only if that name is still
 * marked, removing it first, so a later flush does nothing until the name is marked again.
 * reportAdEvent posts its task every time, carrying the ad's JSON body.
 */
package com.bytedance.sdk.openadsdk.core.nativeview;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.report.callback.TaskCallback;
import com.common.decrypt_string;

import java.util.HashSet;

import org.json.JSONObject;

public class StatsReporter {
	/**
	 * Names marked by addPendingEvent and not yet flushed; null or empty names never enter.
	 */
	public static HashSet<String> pendingEvents = new HashSet<>();

	public static void flushEvent(final String event) {
		// The name is removed before the task is posted, so flushing the same name twice sends it
		// once. An unmarked or empty name is ignored.
		if (!TextUtils.isEmpty(event) && pendingEvents.contains(event)) {
			pendingEvents.remove(event);
			TaskExecutor.getInstance().postWithKey(new TaskCallback() {
				@Override
				public TaskResult buildResult() throws Exception {
					JSONObject eventObj = new JSONObject();
					// The name goes into a one-key JSON object, which is serialized and passed
					// through setNetworkType; this builder runs later on the executor, hence the
					// final capture.
					eventObj.put(decrypt_string.decrypt(new int[]{52033, 52, 47, 40, 46, 47, 30, 42, 36, 56}), event);
					return EventInfo.create().setType(decrypt_string.decrypt(new int[]{6732, 32, 37, 63, 56, 41, 34, 41, 62, 19, 60, 62, 35, 47, 41, 63, 63, 19, 46, 57, 56, 19, 34, 35, 56, 19, 62, 41, 43, 37, 63, 56, 41, 62})).setNetworkType(eventObj.toString());
				}
			}, decrypt_string.decrypt(new int[]{25531, 215, 210, 200, 207, 222, 213, 222, 201, 228, 203, 201, 212, 216, 222, 200, 200, 228, 217, 206, 207, 228, 213, 212, 207, 228, 201, 222, 220, 210, 200, 207, 222, 201}));
		}
	}

	public static void addPendingEvent(String event) {
		if (!TextUtils.isEmpty(event)) {
			pendingEvents.add(event);
		}
	}

	public static void reportAdEvent(final AdInfo2 adInfo) {
		TaskExecutor.getInstance().postWithKey(new TaskCallback() {
			@Override
			public TaskResult buildResult() throws Exception {
				JSONObject eventObj = new JSONObject();
				// Reads the ad's JSON body when the task builds its result, not when reportAdEvent
				// is called; the extra payload is an empty object, which serializes as "{}".
				return EventInfo.create().setType(decrypt_string.decrypt(new int[]{52410, 214, 211, 201, 206, 223, 212, 223, 200, 229, 202, 200, 213, 217, 223, 201, 201, 229, 216, 207, 206, 229, 212, 213, 229, 219, 222, 219, 202, 206, 223, 200})).setUserId(adInfo.getJsonBody()).setNetworkType(eventObj.toString());
			}
		}, decrypt_string.decrypt(new int[]{29732, 72, 77, 87, 80, 65, 74, 65, 86, 123, 84, 86, 75, 71, 65, 87, 87, 123, 70, 81, 80, 123, 74, 75, 123, 69, 64, 69, 84, 80, 65, 86}));
	}
}
