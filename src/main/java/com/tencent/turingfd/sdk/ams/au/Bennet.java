/*
 * Builds a device report, sends it, turns the reply into a Bergamot result, and keeps that result
 * in memory and in persistent string storage. ReportTask.submit runs at most one unfinished
 * request per parameter key. Its call method chains buildRequestBody, parseResponse, cacheResult
 * and logReport, and passes one Bagasse between them to carry timing and error fields.
 * buildRequestBody fills a string map with values, most of them gated by
 * Grapefruit.instance.isEnabled(id) and timed per id, then hands the map to a native encoder.
 * loadConfig serves the cached result or rebuilds it from stored strings, and it shares the
 * cachedResult lock with cacheResult. sdkConfig must be set before a request runs, because its
 * customFields are read without a null check.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityManager;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class Bennet {

	/**
	 * Holds the last result with code 0. loadConfig and cacheResult both synchronize on this
	 * object, so the check-then-set inside loadConfig cannot interleave with a store from
	 * cacheResult.
	 */
	public static final AtomicReference<Bergamot> cachedResult = new AtomicReference<>(null);

	/**
	 * Read by buildRequestBody and queryField for customFields, forceRequest, packageConfig and
	 * deviceInfoProvider. Only the sampleFlag read is null-checked.
	 */
	public static Damson sdkConfig;

	/**
	 * Name of the PackageManager field that buildRequestBody reads by reflection. It is resolved
	 * once, when the class loads.
	 */
	public static final String resourceKey = ResourceKeys.get(ResourceKeys.PACKAGE_MANAGER_FIELD);

	static {
		// The return value is ignored, so only the call itself takes effect when the class
		// initializes.
		ResourceKeys.get(ResourceKeys.INIT_VALUE);
	}

	/**
	 * One complete request as a Callable. Tasks built from maps that give the same taskKey share
	 * one in-flight FutureTask through submit.
	 */
	public static class ReportTask implements Callable {

		/**
		 * Caller-supplied parameters, merged over sdkConfig.customFields when the body is built.
		 */
		public final Map<Integer, String> params;

		/**
		 * Passed through to buildRequestBody, where it picks one of two suffixes for a fixed
		 * report field.
		 */
		public final boolean reportFlag;

		/**
		 * Deduplication key for pendingTasks. It is computed in the constructor, so later changes
		 * to the map do not change it.
		 */
		public final String taskKey;

		// 存已经发起的请求
		public static final HashMap<String, FutureTask<Bergamot>> pendingTasks = new HashMap<>();

		/**
		 * Stores the caller's map reference as given and derives the key right away.
		 */
		public ReportTask(Map<Integer, String> map, boolean reportFlag) {
			this.params = map;
			this.reportFlag = reportFlag;
			this.taskKey = buildTaskKey(map);
		}

		/**
		 * Sorts entries by ascending integer key in a TreeMap and concatenates the values with no
		 * separator. For example, {2:"b", 1:"a"} gives "ab". A null or empty map gives one fixed
		 * constant, so all such tasks share a single key. A null value is appended by
		 * StringBuilder as the text "null".
		 */
		private static String buildTaskKey(Map map) {
			if (map != null && !map.isEmpty()){
				Map treeMap = new TreeMap(new Comparator<Integer>() {
					public int compare(Integer integer, Integer integer2) {
						return integer - integer2;
					}
				});
				treeMap.putAll(map);
				Iterator it = treeMap.keySet().iterator();
				StringBuilder sb = new StringBuilder();
				while (it.hasNext()) {
					sb.append((String) treeMap.get((Integer) it.next()));
				}
				return sb.toString();
			} else
				return decrypt_string.decrypt(new int[]{50477});
		}

		// 检查一个请求任务是否已经提交，并且要么乖乖地等请求完成,要么就提交一个新的请求
		public FutureTask<Bergamot> submit() {
			// Returns either the still-running future for this key or a newly started one. Callers
			// then block on get() to share one network round trip.
			FutureTask<Bergamot> future = null;
			// Lookup, submission and insertion all happen under the pendingTasks lock. Two threads
			// with the same key therefore cannot both start a request.
			synchronized (pendingTasks) {
				future = pendingTasks.get(this.taskKey);
				// 请求任务不存在或者已经完成，发新的请求
				if (future == null || future.isDone()) {
					// A finished future is replaced rather than reused, so a completed result is
					// never handed to a later submit. Each new submit after completion triggers a
					// fresh request.
					future = new FutureTask<Bergamot>(this);
					// Submitting while still holding the lock is harmless, because the task only
					// runs on a worker thread and call does not touch pendingTasks.
					WorkerPool.EXECUTOR.submit(future);
					pendingTasks.put(this.taskKey, future);
				}
			}
			return future;
		}

		@Override
		public Object call() throws Exception {
			// Reads the shared application context under the AppContextHolder class lock, the same
			// lock loadConfig uses.
			Context context;
			synchronized (AppContextHolder.class) {
				context = AppContextHolder.context;
			}
			// The Bagasse collects requestType, build timestamps, body length and errorCode.
			// logReport later serializes these fields.
			Bagasse requestParams = new Bagasse();
			Bergamot configResult = null;
			try {
				// Grapefruit is initialized before the body is built, because buildRequestBody
				// queries Grapefruit.instance.isEnabled for nearly every field.
				Grapefruit.INSTANCE.init(context);
				// Type 1 selects the Melon.decode path in parseResponse and is also passed to the
				// native encoder.
				requestParams.requestType = 1;
				requestParams.buildStart = System.currentTimeMillis();
				// An empty array here means the native encoding failed. parseResponse turns that
				// into code -1000 without sending anything.
				byte[] buildRequestBody = Bennet.buildRequestBody(context, this.params, requestParams, this.reportFlag);
				requestParams.buildEnd = System.currentTimeMillis();
				requestParams.bodyLength = buildRequestBody.length;
				configResult = Bennet.parseResponse(context, buildRequestBody, requestParams);
				// Only a code 0 result reaches the cache and storage. Any other code is still
				// returned to the future's callers.
				Bennet.cacheResult(context, configResult);
				Bennet.logReport(context, requestParams);
			} catch (Throwable unused) {
				// Any failure in the chain becomes code -10015. logReport is then skipped, so no
				// report string is stored for that attempt.
				configResult = new Bergamot(-10015);
			}

			return configResult;
		}
	}

	/**
	 * Returns the encoded request body, or an empty array when the native encoder throws or
	 * reports a non-zero code. Each optional field sits behind a feature id check and records its
	 * elapsed time under that id. All timings are serialized into one field just before encoding.
	 * On success, the total elapsed time since entry is also persisted through
	 * Gooseberry.putStrings.
	 */
	public static byte[] buildRequestBody(Context context, Map map, Bagasse requestParams, boolean reportFlag) {
		long startTime = System.currentTimeMillis();

		// durations holds per-feature times keyed by id. stageDurations holds stage times, which
		// are later written with an 's' prefix.
		TimingRecorder timingRecorder = new TimingRecorder();
		HashMap<String, String> hashMap = new HashMap<>();
		// The SDK version field is added unconditionally, so every body carries it.
		hashMap.put(decrypt_string.decrypt(new int[]{1864, 121}), Apple.newBuilder(decrypt_string.decrypt(new int[]{62310})).append(Bilberry.VERSION).toString());
		if (sdkConfig != null && sdkConfig.sampleFlag){
			hashMap.put(decrypt_string.decrypt(new int[]{53865, 91}), decrypt_string.decrypt(new int[]{21003, 58}));
		}
		// Makes up to 3 attempts and stops at the first one that returns code 0. forceRequest is
		// forced to true after a failed attempt and set back to the caller's value after the loop.
		if (Grapefruit.instance.isEnabled(28)) {
			// Keeps the caller's forceRequest so it can be restored after the retries.
			// forceRequest is read here without a null check on sdkConfig.
			boolean forceRequest = sdkConfig.forceRequest;
			for (int i = 0; i < 3; i++) {
				Dew dew = Ginkgo.INSTANCE.requestDew(context, true, 1);
				if (dew.code == 0) {
					hashMap.put(decrypt_string.decrypt(new int[]{43997, 239, 237, 234}), dew.token);
					requestParams.errorCode = 0;
					break;
				} else {
					sdkConfig.forceRequest = true;
					int code = dew.code;
					if (code != 0) {
						int errorCode = requestParams.errorCode;
						// The first failure code is kept, and a later code replaces it only when
						// the stored one is -10011 and the new one differs. For example, attempts
						// returning -10011, -10011, -5 end with errorCode -5. Attempts returning
						// -5 then -10011 keep -5. A success resets errorCode to 0.
						if (errorCode == 0 || (errorCode == -10011 && code != -10011)) {
							requestParams.errorCode = code;
						}
					}
				}
			}
			sdkConfig.forceRequest = forceRequest;
		}
		if (Grapefruit.instance.isEnabled(22)) {
			long start = System.currentTimeMillis();
			// Collected and timed under id 22 with an explicit record call. The gated blocks below
			// delegate both the put and the timing to Banana.putTimed.
			hashMap.put(decrypt_string.decrypt(new int[]{32129, 179, 177, 180}), AppInfo.collect(context));
			timingRecorder.record(22, System.currentTimeMillis() - start);
		}

		if (Grapefruit.instance.isEnabled(100)) {
			long start = System.currentTimeMillis();
			String value = Centaurus.collectPaths(context);
			// A null result is swapped for a fixed fallback string before storing, so this key is
			// always present when the feature is enabled. The same pattern recurs for ids 106,
			// 115, 116 and 107.
			if (value == null) {
				value = decrypt_string.decrypt(new int[]{16122});
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{27574, 132, 131, 134}), value, start, timingRecorder, 100);
		}

		if (Grapefruit.instance.isEnabled(101)) {
			long start = System.currentTimeMillis();
			// Reduces the count to a two-valued flag: a positive count selects the first string,
			// and zero or negative selects the second.
			String value = Nucleus.count(context) > 0 ? decrypt_string.decrypt(new int[]{63155, 130}) : decrypt_string.decrypt(new int[]{32727, 231});
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{46909, 15, 8, 12}), value, start, timingRecorder, 101);
		}

		if (Grapefruit.instance.isEnabled(102)) {
			long start = System.currentTimeMillis();
			// Reads an integer secure setting with default 0. Any non-zero value selects the first
			// flag string.
			String value = (Settings.Secure.getInt(context.getContentResolver(), decrypt_string.decrypt(new int[]{52882, 255, 253, 241, 249, 205, 254, 253, 241, 243, 230, 251, 253, 252}), 0) != 0) ? decrypt_string.decrypt(new int[]{39731, 2}) : decrypt_string.decrypt(new int[]{61567, 79});
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{28214, 4, 3, 4}), value, start, timingRecorder, 102);
		}
		if (Grapefruit.instance.isEnabled(103)) {
			long start = System.currentTimeMillis();
			hashMap.put(decrypt_string.decrypt(new int[]{23659, 89, 94, 88}), Apple.newBuilder(decrypt_string.decrypt(new int[]{17828})).append(LeoMinor.getScreenInfo(context)).toString());
			timingRecorder.record(103, System.currentTimeMillis() - start);
		}

		if (Grapefruit.instance.isEnabled(104)) {
			long start = System.currentTimeMillis();
			hashMap.put(decrypt_string.decrypt(new int[]{64453, 247, 240, 241}), Apple.newBuilder(decrypt_string.decrypt(new int[]{15474})).append(LeoMinor.getPowerInfo(context)).toString());
			timingRecorder.record(104, System.currentTimeMillis() - start);
		}

		if (Grapefruit.instance.isEnabled(105)) {
			long start = System.currentTimeMillis();
			hashMap.put(decrypt_string.decrypt(new int[]{42158, 156, 155, 155}), Apple.newBuilder(decrypt_string.decrypt(new int[]{55582})).append(DisplayInfo.read(context)).toString());
			timingRecorder.record(105, System.currentTimeMillis() - start);
		}
		if (Grapefruit.instance.isEnabled(106)) {
			long start = System.currentTimeMillis();
			String value = LeoMinor.getCpuInfo();
			if (value == null) {
				value = decrypt_string.decrypt(new int[]{50860});
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{25793, 243, 244, 247}), value, start, timingRecorder, 106);
		}

		if (Grapefruit.instance.isEnabled(115)) {
			long start = System.currentTimeMillis();
			String value = LeoMinor.getPropertyInfo();
			if (value == null) {
				value = decrypt_string.decrypt(new int[]{36113});
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{53669, 151, 147, 157}), value, start, timingRecorder, 115);
		}
		if (Grapefruit.instance.isEnabled(116)) {
			long start = System.currentTimeMillis();
			String value = Centaurus.findMatchingFile();
			if (value == null) {
				value = decrypt_string.decrypt(new int[]{24764});
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{43040, 18, 22, 25}), value, start, timingRecorder, 116);
		}

		if (Grapefruit.instance.isEnabled(107)) {
			long start = System.currentTimeMillis();
			String value = LeoMinor.getInputInfo(context);
			if (value == null) {
				value = decrypt_string.decrypt(new int[]{39316});
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{13433, 75, 76, 78}), value, start, timingRecorder, 107);
		}

		if (Grapefruit.instance.isEnabled(113)) {
			long start = System.currentTimeMillis();
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{8745, 27, 28, 17}), Taurus.checkSystem() ? decrypt_string.decrypt(new int[]{5362, 195}) : decrypt_string.decrypt(new int[]{55714, 146}), start, timingRecorder, 113);
		}
		if (Grapefruit.instance.isEnabled(114)) {
			long start = System.currentTimeMillis();
			boolean detected = false;
			try {
				// A throw from the check is swallowed and reported as not detected.
				detected = Taurus.checkContext(context);
			} catch (Throwable unused) {
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{62603, 185, 190, 178}), detected ? decrypt_string.decrypt(new int[]{4869, 52}) : decrypt_string.decrypt(new int[]{11766, 198}), start, timingRecorder, 114);
		}

		// Added with no feature gate, and timed under id 117.
		long fieldStart = System.currentTimeMillis();
		hashMap.put(decrypt_string.decrypt(new int[]{58182, 116, 113, 118}), Apple.newBuilder(decrypt_string.decrypt(new int[]{45881})).append(LeoMinor.getContextInfo(context)).toString());
		timingRecorder.record(117, System.currentTimeMillis() - fieldStart);
		if (Grapefruit.instance.isEnabled(44)) {
			long start = System.currentTimeMillis();
			hashMap.put(decrypt_string.decrypt(new int[]{46972, 78, 72, 76}), Cumquat.collect());
			timingRecorder.record(44, System.currentTimeMillis() - start);
		}
		// Only the first enabled id among 17, 40 and 43 is queried, and all three write the same
		// key. extended is false here, so the package-name and own-package additions in queryField
		// do not apply.
		if (Grapefruit.instance.isEnabled(17)) {
			hashMap.put(decrypt_string.decrypt(new int[]{33709, 159, 155, 154}), queryField(context, 17, timingRecorder, false));
		} else if (Grapefruit.instance.isEnabled(40)) {
			hashMap.put(decrypt_string.decrypt(new int[]{33709, 159, 155, 154}), queryField(context, 40, timingRecorder, false));
		} else if (Grapefruit.instance.isEnabled(43)) {
			hashMap.put(decrypt_string.decrypt(new int[]{33709, 159, 155, 154}), queryField(context, 43, timingRecorder, false));
		}
		hashMap.put(decrypt_string.decrypt(new int[]{63217, 194, 193, 201}), Apple.newBuilder(decrypt_string.decrypt(new int[]{13104})).append(Orion.getNetworkType(context)).toString());
		hashMap.put(decrypt_string.decrypt(new int[]{18922, 217, 218, 217}), Gooseberry.getString(context, decrypt_string.decrypt(new int[]{45277, 234, 237, 238})));
		// The fixed pair is added only when feature 10002 is disabled.
		if (!Grapefruit.instance.isEnabled(10002)) {
			hashMap.put(decrypt_string.decrypt(new int[]{45488, 130, 128, 128, 133}), decrypt_string.decrypt(new int[]{64821, 5}));
		}
		hashMap.put(decrypt_string.decrypt(new int[]{10006, 36, 38, 38, 39}), Grapefruit.INSTANCE.getSwitches());

		// Default value, kept if both queues are empty or anything below throws.
		String tpl = decrypt_string.decrypt(new int[]{36831, 170, 177, 180, 177, 176, 168, 177});
		try {
			StringBuilder sb = new StringBuilder();
			// 取出并清空两个队列中积压的条目
			InfoItem[] firstItems;
			Avocado.Queue firstQueue = Avocado.firstQueue;
			synchronized (firstQueue) {
				// Snapshots and clears the queue under its own lock. Items queued after this point
				// go into the next report rather than being lost.
				firstItems = firstQueue.items.toArray(Avocado.EMPTY);
				firstQueue.items.clear();
			}
			for (InfoItem poll : firstItems) {
				// toArray into a longer array marks the end of the data with a null slot, so
				// iteration stops at the first null.
				if (poll == null) {
					break;
				}
				sb.append(poll.format());
				sb.append(decrypt_string.decrypt(new int[]{7329, 135}));
			}
			InfoItem[] secondItems;
			Avocado.Queue secondQueue = Avocado.secondQueue;
			synchronized (secondQueue) {
				secondItems = secondQueue.items.toArray(Avocado.EMPTY);
				secondQueue.items.clear();
			}
			for (InfoItem poll : secondItems) {
				if (poll == null) {
					break;
				}
				sb.append(poll.format());
				sb.append(decrypt_string.decrypt(new int[]{61801, 79}));
			}
			// tpl is assigned only after both loops finish, so an exception part way through
			// leaves the default in place.
			tpl = sb.toString();
			if (TextUtils.isEmpty(tpl))
				tpl = decrypt_string.decrypt(new int[]{36831, 170, 177, 180, 177, 176, 168, 177});
		} catch (Throwable ignored) {
		}
		hashMap.put(decrypt_string.decrypt(new int[]{17519, 93, 88, 92}), tpl);

		// Caller entries overwrite sdkConfig.customFields entries with the same key. HashMap
		// iteration order decides the order of the pairs.
		Map<Integer, String> params = new HashMap<>(sdkConfig.customFields);
		if (map != null && !map.isEmpty()) {
			params.putAll(map);
		}
		// Writes each pair as key, separator, escaped value, with a separator between pairs and
		// none after the last. The value passes through two Chestnut.replace substitutions, nested
		// so the inner one runs first.
		StringBuilder paramsBuilder = new StringBuilder();
		Iterator it = params.keySet().iterator();
		while (it.hasNext()) {
			int intValue = ((Integer) it.next()).intValue();
			paramsBuilder.append(intValue);
			paramsBuilder.append(decrypt_string.decrypt(new int[]{58358, 169}));
			paramsBuilder.append(Chestnut.replace(decrypt_string.decrypt(new int[]{51944, 196}), decrypt_string.decrypt(new int[]{50624, 229, 245, 244}), Chestnut.replace(decrypt_string.decrypt(new int[]{52278, 105}), decrypt_string.decrypt(new int[]{8078, 171, 187, 200}), params.get(Integer.valueOf(intValue)))));
			if (it.hasNext()) {
				paramsBuilder.append(decrypt_string.decrypt(new int[]{31866, 86}));
			}
		}
		hashMap.put(decrypt_string.decrypt(new int[]{9784, 12, 8, 14}), paramsBuilder.toString());
		// The extra flag is set only when Grape holds a true value for this key; a missing value
		// counts as false.
		if (Grape.INSTANCE.getBoolean(decrypt_string.decrypt(new int[]{45846, 115, 73, 100, 73, 98}), false)) {
			hashMap.put(decrypt_string.decrypt(new int[]{11171, 145, 148, 155}), decrypt_string.decrypt(new int[]{20578, 83}));
		}
		hashMap.put(decrypt_string.decrypt(new int[]{13027, 209, 213, 213}), Gooseberry.getString(context, decrypt_string.decrypt(new int[]{25553, 232, 225, 224})));
		long timeStart = System.currentTimeMillis();
		hashMap.put(decrypt_string.decrypt(new int[]{14303, 237, 232, 237}), Apple.newBuilder(decrypt_string.decrypt(new int[]{48927})).append(Chamaeleon.getValue()).toString());
		timingRecorder.record(118, System.currentTimeMillis() - timeStart);

		// Reads a file line by line and keeps the lines for which Cepheus.parseLine returns
		// non-null. A HashSet drops duplicates, so the join order is unspecified. A read failure
		// stops the loop but keeps the entries already gathered.
		if (Grapefruit.instance.isEnabled(120)) {
			long start = System.currentTimeMillis();
			StringBuilder lineBuilder = new StringBuilder().append(decrypt_string.decrypt(new int[]{34085}));
			System.currentTimeMillis();
			HashSet<String> entries = new HashSet<>();
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(ResourceKeys.get(ResourceKeys.SCAN_FILE)));
				String line;
				while ((line = reader.readLine()) != null) {
					String entry = Cepheus.parseLine(line);
					if (entry != null) {
						entries.add(entry);
					}
				}
			} catch (Throwable ignored) {
			}
			// Runs after the try, so the reader is closed on both success and failure. It receives
			// null if opening the file threw.
			Ara.closeQuietly(reader);
			String joined;
			// An empty set becomes a fixed fallback string, so the key is always written when
			// feature 120 is on.
			if (entries.size() > 0) {
				StringBuilder joinBuilder = new StringBuilder();
				Iterator<String> entryIterator = entries.iterator();
				while (entryIterator.hasNext()) {
					joinBuilder.append(entryIterator.next());
					if (entryIterator.hasNext()) {
						joinBuilder.append(decrypt_string.decrypt(new int[]{6089, 229}));
					}
				}
				joined = joinBuilder.toString();
			} else {
				joined = decrypt_string.decrypt(new int[]{48302});
			}
			hashMap.put(decrypt_string.decrypt(new int[]{40334, 188, 185, 183}), lineBuilder.append(joined).toString());
			timingRecorder.record(120, System.currentTimeMillis() - start);
		}

		long idStart = System.currentTimeMillis();
		String installId;
		synchronized (Sagittarius.class) {
			// Holds the Sagittarius class lock while fetching the identifier.
			installId = Sagittarius.getFingerprintIfChanged(context, Sagittarius.ALT_KEY);
		}
		hashMap.put(decrypt_string.decrypt(new int[]{21620, 71, 68, 77}), installId);
		// Written to stageDurations rather than durations, so it appears as "s9" in the timing
		// field.
		timingRecorder.stageDurations.put(9, System.currentTimeMillis() - idStart);
		if (Grapefruit.instance.isEnabled(122)) {
			long start = System.currentTimeMillis();
			String identifier;
			try {
				identifier = SignatureInfo.read();
			} catch (Throwable e) {
				identifier = decrypt_string.decrypt(new int[]{30927, 170, 183, 172, 170, 191, 187, 166, 160, 161});
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{7712, 18, 24, 16}), identifier, start, timingRecorder, 122);
		}
		String collectIds = Grape.INSTANCE.getMergedList();
		if (collectIds != null) {
			hashMap.put(decrypt_string.decrypt(new int[]{31105, 179, 177, 176, 178}), collectIds);
		}
		if (Grapefruit.instance.isEnabled(126)){
			// Wall-clock time minus time since boot gives the boot moment in epoch milliseconds.
			// For example, now 1,000,000 and elapsed 400,000 give "600000".
			hashMap.put(decrypt_string.decrypt(new int[]{25702, 84, 94, 87}), String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
		}

		// The three provider values are read in the order 47, 49, 48, with a fallback string for
		// null. A throw from one call skips the remaining ones, but the entries already put stay
		// in the map.
		ITuringDeviceInfoProvider iTuringDeviceInfoProvider = sdkConfig.deviceInfoProvider;
		if (iTuringDeviceInfoProvider != null) {
			try {
				long start47 = System.currentTimeMillis();
				String value47 = iTuringDeviceInfoProvider.getValue47();
				if (value47 == null) {
					value47 = decrypt_string.decrypt(new int[]{3064});
				}
				String key47 = decrypt_string.decrypt(new int[]{41887, 173, 168, 171});
				hashMap.put(key47, value47);
				timingRecorder.record(47, System.currentTimeMillis() - start47);
				long start49 = System.currentTimeMillis();
				String value49 = iTuringDeviceInfoProvider.getValue49();
				if (value49 == null) {
					value49 = decrypt_string.decrypt(new int[]{59717});
				}
				String key49 = decrypt_string.decrypt(new int[]{28231, 117, 112, 113});
				hashMap.put(key49, value49);
				timingRecorder.record(49, System.currentTimeMillis() - start49);
				long start48 = System.currentTimeMillis();
				String value48 = iTuringDeviceInfoProvider.getValue48();
				if (value48 == null) {
					value48 = decrypt_string.decrypt(new int[]{23237});
				}
				String key48 = decrypt_string.decrypt(new int[]{48713, 123, 126, 124});
				hashMap.put(key48, value48);
				timingRecorder.record(48, System.currentTimeMillis() - start48);
			} catch (Throwable th) {
				Log.w(decrypt_string.decrypt(new int[]{16709, 17, 48, 55, 44, 43, 34}), decrypt_string.decrypt(new int[]{12175, 230, 225, 249, 224, 228, 234, 175, 230, 225, 233, 224, 175, 230, 226, 255, 227, 175, 234, 247, 236, 234, 255, 251, 230, 224, 225}), th);
			}
		}

		long uptimeStart = System.currentTimeMillis();
		hashMap.put(decrypt_string.decrypt(new int[]{4270, 156, 152, 154}), RuntimeInfo.collect());
		timingRecorder.record(24, System.currentTimeMillis() - uptimeStart);

		// A fixed prefix is followed by one of two strings chosen by reportFlag.
		hashMap.put(decrypt_string.decrypt(new int[]{58868, 198, 197, 196}), decrypt_string.decrypt(new int[]{25294, 141, 244}).concat(reportFlag ? decrypt_string.decrypt(new int[]{51022, 127}) : decrypt_string.decrypt(new int[]{17659, 203})));

		String lookup;
		// Without Grape config, a ResourceKeys fallback is used instead of the stored value.
		// Either way, a null result leaves the key out. The same choice is repeated for the second
		// key below.
		if (!Grape.INSTANCE.hasConfig()) {
			lookup = ResourceKeys.get(ResourceKeys.FIRST_FALLBACK);
		} else {
			lookup = Grape.INSTANCE.getValue(decrypt_string.decrypt(new int[]{1180, 255, 195, 239, 195, 240}));
		}
		if (lookup != null) {
			hashMap.put(decrypt_string.decrypt(new int[]{34202, 168, 170, 171, 172}), lookup);
		}
		if (!Grape.INSTANCE.hasConfig()) {
			lookup = ResourceKeys.get(ResourceKeys.SECOND_FALLBACK);
		} else {
			lookup = Grape.INSTANCE.getValue(decrypt_string.decrypt(new int[]{58048, 176, 159, 179, 159, 172}));
		}
		if (lookup != null) {
			hashMap.put(decrypt_string.decrypt(new int[]{62031, 125, 127, 126, 120}), lookup);
		}

		String lookup2 = Grape.INSTANCE.getValue(decrypt_string.decrypt(new int[]{40763, 75, 100, 95, 100, 87}));
		if (lookup2 != null) {
			hashMap.put(decrypt_string.decrypt(new int[]{42533, 23, 21, 23, 23}), lookup2);
		}
		hashMap.put(decrypt_string.decrypt(new int[]{7303, 181, 183, 182, 191}), String.valueOf(android.os.Process.myUid()));

		long pmStart = System.currentTimeMillis();
		PackageManager packageManager = context.getPackageManager();
		String classInfo = null;
		// 通过反射读取 PackageManager 内部字段，记录其实现类、父类和类加载器
		try {
			// Reads the field named resourceKey from the PackageManager instance. It then records
			// the runtime class name, the superclass name (omitted when it is Object or absent)
			// and the class loader text. The loader text is omitted when the loader is null or the
			// same as Application's loader.
			Object fieldValue = UrsaMajor.getFieldValue(packageManager.getClass(), resourceKey, packageManager);
			if (fieldValue != null) {
				StringBuilder classBuilder = new StringBuilder();
				Class cls = fieldValue.getClass();
				classBuilder.append(cls.getName());
				classBuilder.append(decrypt_string.decrypt(new int[]{58382, 34}));
				Class superclass = cls.getSuperclass();
				if (superclass != null && superclass != Object.class) {
					classBuilder.append(superclass.getName());
				}
				classBuilder.append(decrypt_string.decrypt(new int[]{29177, 213}));
				ClassLoader classLoader = cls.getClassLoader();
				if (!(classLoader == null || classLoader == Application.class.getClassLoader())) {
					classBuilder.append(classLoader.toString().replace(decrypt_string.decrypt(new int[]{17687, 59}), decrypt_string.decrypt(new int[]{26410})));
				}
				classInfo = classBuilder.toString();
			}
		} catch (Throwable ignored) {
		}
		// Timed under id 133 even when the reflection threw, but the key is added only when some
		// text was produced.
		timingRecorder.record(133, System.currentTimeMillis() - pmStart);
		if (!TextUtils.isEmpty(classInfo)) {
			hashMap.put(decrypt_string.decrypt(new int[]{6281, 187, 185, 184, 176}), classInfo);
		}

		// Writes the accessibility enabled flag and the touch-exploration flag. Then, for each
		// enabled service, it writes eventTypes, feedbackType, flags and capabilities in hex,
		// followed by the service id. Next comes an integer secure setting (default -1), then
		// entries from a colon-separated secure string. Any throw replaces the whole value with a
		// fixed fallback.
		if (Grapefruit.instance.isEnabled(140)) {
			long start = System.currentTimeMillis();
			StringBuilder stringBuilder = new StringBuilder();
			String accessibilityInfo;
			try {
				HashSet<String> hashSet = new HashSet<>();
				AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(decrypt_string.decrypt(new int[]{44599, 86, 84, 84, 82, 68, 68, 94, 85, 94, 91, 94, 67, 78}));
				stringBuilder.append(accessibilityManager.isEnabled() ? 1 : 0);
				stringBuilder.append(decrypt_string.decrypt(new int[]{13067, 39}));
				stringBuilder.append(accessibilityManager.isTouchExplorationEnabled() ? 1 : 0);
				stringBuilder.append(decrypt_string.decrypt(new int[]{59601, 253}));
				boolean firstService = true;
				// A mask of -1 sets every feedback-type bit, so services of all feedback types are
				// listed.
				for (AccessibilityServiceInfo serviceInfo : accessibilityManager.getEnabledAccessibilityServiceList(-1)) {
					if (firstService) {
						firstService = false;
					} else {
						stringBuilder.append(decrypt_string.decrypt(new int[]{56970, 177}));
					}
					stringBuilder.append(Integer.toHexString(serviceInfo.eventTypes));
					stringBuilder.append(decrypt_string.decrypt(new int[]{46439, 93}));
					stringBuilder.append(Integer.toHexString(serviceInfo.feedbackType));
					stringBuilder.append(decrypt_string.decrypt(new int[]{35113, 19}));
					stringBuilder.append(Integer.toHexString(serviceInfo.flags));
					stringBuilder.append(decrypt_string.decrypt(new int[]{50066, 168}));
					// Capabilities exist only from API 18. On older devices the field stays empty,
					// but its separators are still written, so the layout keeps the same number of
					// positions.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
						stringBuilder.append(Integer.toHexString(serviceInfo.getCapabilities()));
					}
					stringBuilder.append(decrypt_string.decrypt(new int[]{11383, 77}));
					String id = serviceInfo.getId();
					stringBuilder.append(id);
					hashSet.add(id);
				}
				stringBuilder.append(decrypt_string.decrypt(new int[]{8256, 108}));
				ContentResolver contentResolver = context.getContentResolver();
				stringBuilder.append(Settings.Secure.getInt(contentResolver, decrypt_string.decrypt(new int[]{58984, 9, 11, 11, 13, 27, 27, 1, 10, 1, 4, 1, 28, 17, 55, 13, 6, 9, 10, 4, 13, 12}), -1));
				stringBuilder.append(decrypt_string.decrypt(new int[]{28474, 22}));
				TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
				ContentResolver secureResolver = context.getContentResolver();
				String string = Settings.Secure.getString(secureResolver, decrypt_string.decrypt(new int[]{16954, 95, 84, 91, 88, 86, 95, 94, 101, 91, 89, 89, 95, 73, 73, 83, 88, 83, 86, 83, 78, 67, 101, 73, 95, 72, 76, 83, 89, 95, 73}));
				if (string != null) {
					simpleStringSplitter.setString(string);
					boolean firstEntry = true;
					while (simpleStringSplitter.hasNext()) {
						String entry = simpleStringSplitter.next();
						// Skips empty entries and any entry whose id was already listed among the
						// enabled services.
						if (TextUtils.isEmpty(entry) || hashSet.contains(entry)) {
							continue;
						}
						String[] parts = entry.split(decrypt_string.decrypt(new int[]{52369, 190}));
						// An entry that splits into exactly two non-empty parts is also compared
						// in both ComponentName flattened forms, so a service is not written twice
						// under a different spelling.
						if (parts.length == 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
							ComponentName componentName = new ComponentName(parts[0], parts[1]);
							if (hashSet.contains(componentName.flattenToShortString()) || hashSet.contains(componentName.flattenToString())) {
								continue;
							}
						}
						if (firstEntry) {
							firstEntry = false;
						} else {
							stringBuilder.append(decrypt_string.decrypt(new int[]{49321, 146}));
						}
						stringBuilder.append(entry);
					}
				}
				accessibilityInfo = stringBuilder.toString();
			} catch (Throwable unused) {
				accessibilityInfo = decrypt_string.decrypt(new int[]{22530, 103, 122, 114});
			}
			Banana.putTimed(hashMap, decrypt_string.decrypt(new int[]{46714, 72, 74, 72, 75}), accessibilityInfo, start, timingRecorder, 140);
		}
		if (Grapefruit.instance.isEnabled(138)) {
			long start = System.currentTimeMillis();
			hashMap.put(decrypt_string.decrypt(new int[]{49998, 124, 118, 124}), LeoMinor.getSimInfo(context));
			timingRecorder.record(138, System.currentTimeMillis() - start);
		}
		if (Grapefruit.instance.isEnabled(145)) {
			long start = System.currentTimeMillis();
			String value = Hydra.FACTORY.get().getMockLocations();
			// The key is added only for a non-null value, but the time is recorded either way.
			// Feature 146 behaves the same.
			if (value != null) {
				hashMap.put(decrypt_string.decrypt(new int[]{46487, 165, 175, 164}), value);
			}
			timingRecorder.record(145, System.currentTimeMillis() - start);
		}

		if (Grapefruit.instance.isEnabled(146)) {
			long start = System.currentTimeMillis();
			String value = Orion.collectFeature146();
			if (value != null) {
				hashMap.put(decrypt_string.decrypt(new int[]{24232, 154, 144, 156}), value);
			}
			timingRecorder.record(146, System.currentTimeMillis() - start);
		}

		if (Grapefruit.instance.isEnabled(147)) {
			// Feature 147 copies a stored Grape value when it is non-empty, and records no timing.
			String value = Grape.INSTANCE.getValue(decrypt_string.decrypt(new int[]{20298, 39, 21, 41, 21, 38, 21, 120}));
			if (!TextUtils.isEmpty(value)) {
				hashMap.put(decrypt_string.decrypt(new int[]{46148, 118, 116, 118, 112}), value);
			}
		}

		// 汇总各项采集的耗时
		StringBuilder timingBuilder = new StringBuilder();
		// Writes id, separator, time for each feature entry, then each stage entry with an 's'
		// prefix. A separator precedes every entry except the very first. For example, durations
		// {22:5} and stages {9:3} give "22", separator, "5", separator, "s9", separator, "3".
		for (Integer featureId : timingRecorder.durations.keySet()) {
			int intValue = featureId.intValue();
			if (timingBuilder.length() > 0) {
				timingBuilder.append(decrypt_string.decrypt(new int[]{52746, 38}));
			}
			timingBuilder.append(intValue);
			timingBuilder.append(decrypt_string.decrypt(new int[]{11719, 152}));
			timingBuilder.append(timingRecorder.durations.get(Integer.valueOf(intValue)));
		}
		for (Integer stageId : timingRecorder.stageDurations.keySet()) {
			int intValue = stageId.intValue();
			if (timingBuilder.length() > 0) {
				timingBuilder.append(decrypt_string.decrypt(new int[]{21437, 145}));
			}
			timingBuilder.append('s');
			timingBuilder.append(intValue);
			timingBuilder.append(decrypt_string.decrypt(new int[]{50177, 94}));
			timingBuilder.append(timingRecorder.stageDurations.get(Integer.valueOf(intValue)));
		}
		hashMap.put(decrypt_string.decrypt(new int[]{27119, 219}), timingBuilder.toString());

		SparseArray<Object> result;
		try {
			// The native encoder receives the filled map and requestType. A throw is logged and
			// yields an empty body, which parseResponse maps to -1000.
			result = TNative.aa.g89_4D69D469A67D7D95(new SparseArray<>(), context, hashMap, requestParams.requestType);
		} catch (Throwable th) {
			Log.w(decrypt_string.decrypt(new int[]{33363, 7, 38, 33, 58, 61, 52, 23, 54, 49, 38, 52}), th);
			return new byte[0];
		}
		int resultCode = Octans.getErrorCode(result);
		if (resultCode == 0) {
			byte[] body = Octans.getBytes(result);
			// On success, the time since the start of the method is stored as a string before the
			// body is returned.
			String elapsed = Apple.newBuilder(decrypt_string.decrypt(new int[]{43251, 198, 172})).append(System.currentTimeMillis() - startTime).toString();
			HashMap<String, String> report = new HashMap<>();
			report.put(decrypt_string.decrypt(new int[]{9821, 106, 109, 111}), elapsed);
			Gooseberry.putStrings(context, report);
			return body;
		}
		String prefix = decrypt_string.decrypt(new int[]{64559, 72, 15, 21, 15});
		// A non-zero native code is only logged; the caller sees just an empty body.
		Log.i(decrypt_string.decrypt(new int[]{9373, 201, 232, 239, 244, 243, 250, 217, 248, 255, 232, 250}), prefix + resultCode);
		return new byte[0];
	}

	/**
	 * Asks the native layer for a single value for feature id i. The request always carries the
	 * id. For ids 17 and 40 it also carries a mode flag and, when non-empty, the joined package
	 * set. The base string is returned if the native call throws, reports a non-zero code, or has
	 * no string at slot 205. The query time is stored under i only on the success path.
	 */
	public static String queryField(Context context, int i, TimingRecorder timingRecorder, boolean extended) {
		HashMap<String, String> hashMap = new HashMap<>();
		String result = decrypt_string.decrypt(new int[]{23646});
		// The request carries the base string followed by the id. For example, with i = 43 only
		// this entry is sent. The method's fallback return value is the base string alone.
		hashMap.put(decrypt_string.decrypt(new int[]{39656, 219}), result + i);

		if (i == 17 || i == 40) {
			long splitStart = System.currentTimeMillis();
			List<String> packages = Sculptor.listPackages(sdkConfig.packageConfig);
			// Package listing time is recorded under the negated id, so it does not collide with
			// the query time that is later stored under i.
			timingRecorder.record(-i, System.currentTimeMillis() - splitStart);
			HashSet<String> hashSet = new HashSet<>();
			if (!CollectionUtil.isEmpty(packages))
				hashSet.addAll(packages);
			// Only id 17 with extended true adds the Grape value set and the app's own package
			// name. The HashSet removes duplicates across all three sources.
			if (i == 17 && extended) {
				Set<String> stringSet = Grape.INSTANCE.getValueSet();
				if (stringSet != null)
					hashSet.addAll(stringSet);
				hashSet.add(context.getPackageName());
			}
			String mode;
			if (extended) {
				mode = decrypt_string.decrypt(new int[]{40486, 23});
			} else {
				mode = decrypt_string.decrypt(new int[]{37252, 180});
			}

			hashMap.put(decrypt_string.decrypt(new int[]{14118, 21, 22, 22, 19}), mode);

			if (hashSet.size() > 0) {
				hashMap.put(decrypt_string.decrypt(new int[]{53887, 77, 72, 72}), Sculptor.join(hashSet));
			}
		}

		long queryStart = System.currentTimeMillis();
		SparseArray<Object> response;
		try {
			response = TNative.aa.h89_4D69D469A67D7D95(new SparseArray<>(), context, hashMap, 0);
		} catch (Throwable unused) {
			return result;
		}
		if (Octans.getErrorCode(response) != 0) {
			return result;
		}
		String value = Octans.get(response, 205, String.class);
		if (value != null) {
			result = value;
		}
		long queryEnd = System.currentTimeMillis();
		timingRecorder.durations.put(i, queryEnd - queryStart);
		return result;
	}

	/**
	 * Returns the cached result if there is one. Otherwise it rebuilds a code 0 result from stored
	 * strings, caches it and returns it. It returns null, caching nothing, when the stored token
	 * is empty.
	 */
	public static Bergamot loadConfig(Context context) {
		synchronized (cachedResult) {
			Bergamot configResult = cachedResult.get();
			if (configResult != null) {
				return configResult;
			}
			String token = Gooseberry.getString(context, decrypt_string.decrypt(new int[]{59861, 228, 229, 229, 228}));
			if (TextUtils.isEmpty(token)) {
				return null;
			}

			long timestamp = 0;
			try {
				// A missing or non-numeric stored value leaves timestamp at 0, because
				// Long.parseLong throws on both. expireMillis and level fall back to 0 the same
				// way.
				timestamp = Long.parseLong(Gooseberry.getString(context, decrypt_string.decrypt(new int[]{64159, 174, 175, 175, 173})));
			} catch (Throwable unused) {
			}
			long expireMillis = 0;
			try {
				expireMillis = Long.parseLong(Gooseberry.getString(context, decrypt_string.decrypt(new int[]{50050, 179, 178, 178, 177})));
			} catch (Throwable unused) {
			}
			int level = 0;
			try {
				level = Integer.parseInt(Gooseberry.getString(context, decrypt_string.decrypt(new int[]{9548, 125, 124, 124, 120})));
			} catch (Throwable unused) {
			}
			Context appContext;
			synchronized (AppContextHolder.class) {
				appContext = AppContextHolder.context;
			}
			// The extra string is read through the shared application context rather than the
			// context argument.
			Bergamot loaded = new Bergamot(0, token, timestamp, expireMillis, level, Gooseberry.getString(appContext, decrypt_string.decrypt(new int[]{11045, 20, 21, 21, 16})));
			cachedResult.set(loaded);
			return loaded;
		}
	}

	/**
	 * Stores only results with code 0. The memory copy is set under the cachedResult lock.
	 * Persistence happens after the lock is released, and only when the token is non-empty.
	 */
	public static void cacheResult(Context context, Bergamot configResult) {
		synchronized (cachedResult) {
			if (configResult.code != 0) {
				return;
			}
			cachedResult.set(configResult);
		}
		if (!TextUtils.isEmpty(configResult.token)) {
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put(decrypt_string.decrypt(new int[]{32197, 244, 245, 245, 244}), configResult.token);
			hashMap.put(decrypt_string.decrypt(new int[]{8416, 209, 208, 208, 210}), String.valueOf(configResult.timestamp));
			hashMap.put(decrypt_string.decrypt(new int[]{58750, 79, 78, 78, 77}), String.valueOf(configResult.expireMillis));
			hashMap.put(decrypt_string.decrypt(new int[]{3310, 223, 222, 222, 218}), String.valueOf(configResult.level));
			String str = configResult.extra;
			// A null extra is replaced by a fallback string so every persisted field has a value.
			if (str == null)
				str = decrypt_string.decrypt(new int[]{23499});
			hashMap.put(decrypt_string.decrypt(new int[]{16022, 167, 166, 166, 163}), str);
			Gooseberry.putStrings(context, hashMap);
		}
	}

	/**
	 * Persists one string made of requestType, errorCode, time since createTime, bodyLength and
	 * build duration, all joined by the same separator. The build duration is -1 when buildStart
	 * is negative or buildEnd precedes it. For example, a start of 1000 and an end of 1250 give
	 * 250.
	 */
	public static void logReport(Context context, Bagasse requestParams) {
		StringBuilder sb = new StringBuilder();
		sb.append(decrypt_string.decrypt(new int[]{49720, 13, 103}));
		sb.append(requestParams.requestType);
		sb.append(decrypt_string.decrypt(new int[]{44833, 126}));
		sb.append(requestParams.errorCode);
		sb.append(decrypt_string.decrypt(new int[]{44833, 126}));
		sb.append(System.currentTimeMillis() - requestParams.createTime);
		sb.append(decrypt_string.decrypt(new int[]{44833, 126}));
		sb.append(requestParams.bodyLength);
		sb.append(decrypt_string.decrypt(new int[]{44833, 126}));
		long buildStart = requestParams.buildStart;
		long buildDuration = -1L;
		if (buildStart >= 0 && requestParams.buildEnd >= buildStart)
			buildDuration = requestParams.buildEnd - buildStart;
		sb.append(buildDuration);
		String report = sb.toString();
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put(decrypt_string.decrypt(new int[]{41362, 165, 162, 161}), report);
		Gooseberry.putStrings(context, hashMap);
	}

	/**
	 * Maps each failure stage to its own code: -1000 for an empty body, the transport's own
	 * non-zero code, -1002 for a null decode, -2000 minus the server code, -1001 for an empty
	 * token, and -999 for any throw. Success yields code 0 with the current time as timestamp.
	 */
	public static Bergamot parseResponse(Context context, byte[] body, Bagasse requestParams) {
		if (body.length == 0)
			return new Bergamot(-1000);
		Kiwifruit response = Haw.INSTANCE.send(5, body, 8123, 18123, null);
		if (response.code != 0) {
			return new Bergamot(response.code);
		}
		byte[] data = response.data;
		try {
			Betelnut responseData = new Betelnut();
			responseData.code = -999;
			if (requestParams.requestType == 1) {
				// Type 1 replies go through Melon.decode; other types read the fields directly
				// from a Dorado over the raw bytes.
				responseData = (Betelnut) Melon.decode(responseData, data);
			} else {
				responseData.readFrom(new Dorado(data));
			}
			if (responseData == null)
				return new Bergamot(-1002);
			int code = responseData.code;
			// Server codes are shifted into a separate range. For example, a server code of 3
			// becomes -2003.
			if (code != 0)
				return new Bergamot(-2000 - code);
			if (TextUtils.isEmpty(responseData.token)) {
				return new Bergamot(-1001);
			}
			// Applied for every response that passed the code and token checks, before the result
			// is built.
			Blueberry.apply(responseData.extraData, responseData.extra);
			int defaultSeconds = (int) TimeUnit.MINUTES.toSeconds(10L);
			// A negative expiry falls back to 600 seconds (10 minutes).
			if (responseData.expireSeconds < 0) {
				responseData.expireSeconds = defaultSeconds;
			}
			// Seconds are multiplied by 1000L so the product is computed as a long. For example,
			// 600 gives 600000 milliseconds.
			return new Bergamot(0, responseData.token, System.currentTimeMillis(), responseData.expireSeconds * 1000L, responseData.level, responseData.extra);
		} catch (Throwable unused) {
			return new Bergamot(-999);
		}
	}

}
