/*
 * Builds JSON objects of device, system and app-environment attributes, and a list of app scheme
 * entries, for requests tied to an ad type. The check z.u().ln(adType) picks the path: when it
 * fails, the basic builder queries each value fresh, with some identifiers gated by flags from
 * d_2.it().ci(). When it passes, the extended builder reads many values from stores on it.u() and
 * writes fresh ones back. The first call to u() starts a 60-second window measured on
 * elapsedRealtime; until it passes (or while u() has never run), f() returns false and cached
 * values are preferred. The scheme list is stored through it.u().u(...) and refreshed by at most
 * one background task at a time, guarded by z_3.
 */
package com.bytedance.sdk.openadsdk.core.z;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.dr.lb;
import com.bytedance.sdk.openadsdk.core.cache.d;
import com.bytedance.sdk.openadsdk.core.cache.iu;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.cache.mk;
import com.bytedance.sdk.openadsdk.core.cache.nf;
import com.bytedance.sdk.openadsdk.core.cache.oe;
import com.bytedance.sdk.openadsdk.core.cache.st;
import com.bytedance.sdk.openadsdk.core.cache.uy;
import com.bytedance.sdk.openadsdk.core.ag.u_2;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.d_2;
import com.bytedance.sdk.openadsdk.core.um_2;
import com.bytedance.sdk.openadsdk.core.x_2;
import com.common.decrypt_string;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
public class u {
	
	/**
	 * Memo for z(); volatile so a value set on one thread is seen by others. An empty or null
	 * value counts as not cached.
	 */
	private static volatile String it_3;

	/**
	 * One-way latch: once the window has passed, the field f stays true and later calls skip the
	 * clock. Example: u() runs at uptime 1000 ms, so at 61001 ms the difference is 60001 > 60000
	 * and the method returns true from then on. Before u() has run it returns false.
	 */
	public static boolean f() {
		if (f) {
			return true;
		}
		if (u_4 == -1L) {
			return false;
		}
		f = SystemClock.elapsedRealtime() - u_4 > 60000L;
		return f;
	}

	/**
	 * Exposes the flag that is true while a background scheme refresh is scheduled.
	 */
	public static AtomicBoolean it() {
		return z_3;
	}

	/**
	 * 将应用的scheme数据写入设备信息
	 */
	public static void u(JSONObject jsonObject) throws JSONException {
		// With a null argument, f skips all JSON writes and stores the normal list synchronously.
		f(jsonObject);
	}

	/**
	 * If it.u().ci(null) yields null or empty, nothing is memoized and the next call queries
	 * again.
	 */
	public static String z() {
		if (!TextUtils.isEmpty(it_3)) {
			return it_3;
		}
		it_3 = it.u().ci(null);
		return it_3;
	}

	/**
	 * Uptime in ms of the first u() call; -1 means the window has not started.
	 */
	private static long u_4 = -1L;
	/**
	 * Latched result of f(); once true, it is never reset.
	 */
	private static boolean f;

	/**
	 * Set before scheduling a background scheme refresh and cleared when that task finishes.
	 */
	private static AtomicBoolean z_3 = new AtomicBoolean(false);
	
	/**
	 * Only the first call records a start; later calls return early, so the window is measured
	 * from the first. elapsedRealtime is not moved by wall-clock changes.
	 */
	public static void u() {
		if (u_4 > -1L) {
			return;
		}
		//使用相对时钟
		u_4 = SystemClock.elapsedRealtime();
	}

	/**
	 * Uses the basic builder when ln(adType) fails; otherwise uses the extended builder, which
	 * adds caching and ad-type checks.
	 */
	public static JSONObject u(Context context,int adType) {
		if (!z.u().ln(adType)) {
			return u(context);
		}
		return f(context,adType);
	}

	/**
	 * Extended builder: most entries follow read-cache-else-query-and-store. Any throw inside the
	 * try stops filling, and the object is returned with only the entries added so far.
	 */
	public static JSONObject f(Context context,int adType) {
		// Decoded up front because the final entry uses this key in both the try and the catch.
		String DOUBLE = decrypt_string.decrypt(new int[]{55230, 218, 219, 200, 215, 221, 219, 225, 205, 221, 209, 204, 219});
		JSONObject val = new JSONObject();
		try {
			// One helper instance is shared by every um_2 call that takes it.
			com.bytedance.sdk.openadsdk.core.st.u permissionHelper = new com.bytedance.sdk.openadsdk.core.st.u();
			//60秒内优先从缓存读取，缓存中的空串表示已缓存但无值
			boolean ifGetFromSettings = !f();
			String cached;
			String key  = decrypt_string.decrypt(new int[]{28127, 182, 178, 186, 182});
			// Appended to numbers to turn them into strings, and stored in place of a null lookup
			// so a later read finds an entry.
			String empty = decrypt_string.decrypt(new int[]{62041});
			// A null cache read means nothing was stored yet, so um_2 is queried and the result
			// written back. On Android, JSONObject.put with a null value removes the key, so an
			// absent value leaves no entry.
			if (ifGetFromSettings && (cached = it.u().p(null)) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.u(permissionHelper); val.put(key, value); it.u().ns(value == null ? empty : value); }
			key = decrypt_string.decrypt(new int[]{58824, 169, 166, 172, 186, 167, 161, 172, 151, 161, 172});
			if (ifGetFromSettings && (cached = it.u().xz()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.ci(); val.put(key, value); it.u().i(value == null ? empty : value); }
			key  = decrypt_string.decrypt(new int[]{45479, 210, 210, 206, 195}) ;
			// z() has its own memo and ignores the 60-second window.
			val.put(key, z());
			key = decrypt_string.decrypt(new int[]{61604, 215, 215, 205, 192});
			if (ifGetFromSettings && (cached = it.u().ns()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.z(permissionHelper); val.put(key, value); it.u().m(value == null ? empty : value); }
			// Open-ad types use um_2.oe(), which takes no permission helper; other types use
			// um_2.it(permissionHelper).
			boolean isOpenAd = it.u().oe(adType);
			key  = decrypt_string.decrypt(new int[]{41427, 164, 186, 181, 186, 140, 190, 178, 176});
			if (isOpenAd) {
				val.put(key,um_2.oe());
			} else {
				val.put(key,um_2.it(permissionHelper));
			}

			key = decrypt_string.decrypt(new int[]{30934, 191, 187, 165, 191});
			if (ifGetFromSettings && (cached = it.u().p()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.f(permissionHelper); val.put(key, value); it.u().c(value == null ? empty : value); }
			key = decrypt_string.decrypt(new int[]{23163, 25, 20, 20, 15});
			// Wall-clock time minus uptime approximates boot time in epoch ms. Example:
			// 1,700,000,000,000 - 3,600,000 = 1,699,996,400,000, stored as a string.
			val.put(key,System.currentTimeMillis() - SystemClock.elapsedRealtime() + empty);
			key = decrypt_string.decrypt(new int[]{45533, 173, 178, 170, 184, 175, 130, 178, 179, 130, 169, 180, 176, 184});
			val.put(key,SystemClock.elapsedRealtime() +empty);
			key  = decrypt_string.decrypt(new int[]{19552, 18, 15, 13, 63, 22, 5, 18, 19, 9, 15, 14});
			val.put(key,nf.u());
			key = decrypt_string.decrypt(new int[]{12129, 19, 14, 12, 62, 15, 4, 22, 62, 23, 4, 19, 18, 8, 14, 15});
			val.put(key,nf.p());
			key = decrypt_string.decrypt(new int[]{65066, 89, 83, 89, 117, 73, 69, 71, 90, 67, 70, 67, 68, 77, 117, 94, 67, 71, 79});
			val.put(key,um_2.it());
			key = decrypt_string.decrypt(new int[]{9940, 160, 173, 164, 177});
			// Gets the cache flag so it can follow the same window.
			val.put(key, oe.u(context, ifGetFromSettings));
			key = decrypt_string.decrypt(new int[]{10392, 247, 235});
			val.put(key, 1);
			key = decrypt_string.decrypt(new int[]{27836, 211, 207, 227, 221, 204, 213});
			val.put(key, Build.VERSION.SDK_INT);
			key = decrypt_string.decrypt(new int[]{776, 103, 123, 87, 126, 109, 122, 123, 97, 103, 102});
			val.put(key, Build.VERSION.RELEASE + empty);
			key = decrypt_string.decrypt(new int[]{30154, 188, 175, 164, 174, 165, 184});
			val.put(key, Build.MANUFACTURER);
			key = decrypt_string.decrypt(new int[]{17165, 96, 98, 105, 104, 97});
			val.put(key, um_2.uy());
			key = decrypt_string.decrypt(new int[]{36765, 241, 252, 243, 250, 232, 252, 250, 248});
			val.put(key, Locale.getDefault().getLanguage());
			key = decrypt_string.decrypt(new int[]{29659, 184, 180, 181, 181, 132, 175, 162, 171, 190});
			val.put(key, oe.ci());
			key = decrypt_string.decrypt(new int[]{24182, 27, 23, 21});
			if (ifGetFromSettings && (cached = it.u().uy()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.ci(permissionHelper); val.put(key, value); it.u().ag(value == null ? empty : value); }
			// Only indexes 0 and 1 of the returned array are read.
			int[] size = iu.z(context);
			key = decrypt_string.decrypt(new int[]{58612, 135, 151, 134, 145, 145, 154, 171, 131, 157, 144, 128, 156});
			val.put(key, size[0]);
			key = decrypt_string.decrypt(new int[]{17035, 248, 232, 249, 238, 238, 229, 212, 227, 238, 226, 236, 227, 255});
			val.put(key, size[1]);
			key = decrypt_string.decrypt(new int[]{19335, 232, 230, 238, 227});
			// The basic builder calls the no-argument uy.u() instead.
			val.put(key, uy.u(ifGetFromSettings));
			key = decrypt_string.decrypt(new int[]{27248, 22, 2, 21, 21, 47, 3, 0, 17, 19, 21});
			val.put(key, d.u);
			key = decrypt_string.decrypt(new int[]{64557, 65, 66, 78, 76, 65, 72, 114, 65, 76, 67, 74, 88, 76, 74, 72});
			val.put(key, oe.oe());
			float densityPixels = oe.d();
			// Rounds density up to one decimal place. Example: 2.625 becomes 26.25, ceil gives 27,
			// so the result is 2.7; 3.0 stays 3.0.
			double densityRounded = Math.ceil(densityPixels * 10) / 10;
			key = decrypt_string.decrypt(new int[]{55696, 227, 243, 226, 245, 245, 254, 207, 242, 226, 249, 247, 248, 228});
			val.put(key, densityRounded);
			key = decrypt_string.decrypt(new int[]{57765, 204, 214, 250, 214, 198, 215, 192, 192, 203, 250, 202, 195, 195});
			// oe.u() true maps to 0, false to 1.
			val.put(key, oe.u() ? 0 : 1);
			key = decrypt_string.decrypt(new int[]{24439, 20, 7, 2, 40, 25, 2, 26});
			val.put(key, jq.i());
			key = decrypt_string.decrypt(new int[]{57409, 34, 49, 52, 30, 44, 32, 57, 30, 39, 51, 36, 48});
			val.put(key, jq.m());
			key  = decrypt_string.decrypt(new int[]{48342, 181, 166, 163, 137, 187, 191, 184, 137, 176, 164, 179, 167});
			val.put(key, jq.c());
			key = decrypt_string.decrypt(new int[]{27986, 48, 51, 38, 38, 55, 32, 43, 13, 32, 55, 63, 51, 59, 60, 59, 60, 53, 13, 34, 49, 38});
			// The cast truncates any fraction.
			val.put(key, (int)oe.u.f(context));
			key = decrypt_string.decrypt(new int[]{61878, 223, 197, 233, 213, 222, 215, 196, 209, 223, 216, 209});
			val.put(key, oe.u.u(context));
			String totalMemory = jq.ns();
			key = decrypt_string.decrypt(new int[]{3277, 185, 162, 185, 172, 161, 146, 160, 168, 160});
			// The stored figure is multiplied by 1024. A non-numeric string throws here and ends
			// filling through the outer catch.
			val.put(key, String.valueOf(Long.parseLong(totalMemory) * 1024));
			key = decrypt_string.decrypt(new int[]{38668, 120, 99, 120, 109, 96, 83, 127, 124, 109, 111, 105});
			val.put(key, String.valueOf(jq.u(context)));
			key = decrypt_string.decrypt(new int[]{59082, 172, 184, 175, 175, 149, 185, 186, 171, 169, 175, 149, 163, 164});
			val.put(key, String.valueOf(jq.f(context)));
			key = decrypt_string.decrypt(new int[]{54856, 59, 44, 43, 41, 58, 44, 23, 59, 33, 50, 45});
			val.put(key, String.valueOf(jq.z(context)));
			key = decrypt_string.decrypt(new int[]{1825, 83, 78, 78, 85, 68, 69});
			val.put(key, jq.it(context));
			// Entry is added only for types that are not open ads, using the same check as above.
			if (!it.u().oe(adType)) {
				key  = decrypt_string.decrypt(new int[]{36996, 225, 234, 229, 230, 232, 225, 219, 229, 247, 247, 237, 247, 240, 225, 224, 219, 231, 232, 237, 231, 239, 237, 234, 227});
				val.put(key, oe.ns());
			}
			key = decrypt_string.decrypt(new int[]{10964, 185, 186, 183});
			if (ifGetFromSettings && (cached = it.u().m()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.b(); val.put(key, value); it.u().b(value == null ? empty : value); }
			key = decrypt_string.decrypt(new int[]{1538, 111, 97, 97});
			if (ifGetFromSettings && (cached = it.u().c()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.m(); val.put(key, value); it.u().t(value == null ? empty : value); }
			key = decrypt_string.decrypt(new int[]{64970, 167, 164, 169, 149, 248});
			if (ifGetFromSettings && (cached = it.u().b()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.t(); val.put(key, value); it.u().oz(value == null ? empty : value); }
			key = decrypt_string.decrypt(new int[]{38882, 143, 129, 129, 189, 208});
			if (ifGetFromSettings && (cached = it.u().t()) != null) { val.put(key, TextUtils.isEmpty(cached) ? null : cached); } else { String value = um_2.c(); val.put(key, value); it.u().um(value == null ? empty : value); }
			key = decrypt_string.decrypt(new int[]{52002, 70, 77, 85, 76, 78, 77, 67, 70, 125, 65, 74, 67, 76, 76, 71, 78});
			// Unlike the other cached entries, a stored empty value is put as-is rather than
			// mapped to null.
			if (ifGetFromSettings && (cached = it.u().oz()) != null) { val.put(key, cached); } else { String value = com.bytedance.sdk.openadsdk.core.x.u.u(context); val.put(key, value); it.u().uy(value == null ? empty : value); }
			key = decrypt_string.decrypt(new int[]{57439, 54, 44, 0, 62, 47, 47, 0, 51, 48, 56, 0, 60, 48, 49});
			val.put(key, com.bytedance.sdk.component.x.f.z.u.u());
			key = decrypt_string.decrypt(new int[]{10934, 215, 198, 198, 218, 217, 209, 233, 210, 223, 210});
			// Cache is used only when non-empty; a freshly fetched value is not written back here.
			if (ifGetFromSettings && !TextUtils.isEmpty(cached = it.u().um())) { val.put(key, cached); } else { val.put(key,x_2.u().f()); }
			key = decrypt_string.decrypt(new int[]{7989, 70, 80, 86, 106, 81, 92, 81});
			String antiToken = com.bytedance.sdk.openadsdk.u.u.u.f();
			val.put(key,antiToken);
			long appRunTime = oe.i();
			// -1 means unavailable, so the key is left out.
			if (appRunTime != -1) {
				key = decrypt_string.decrypt(new int[]{48036, 199, 200, 205, 193, 202, 208, 251, 195, 200, 203, 198, 197, 200, 251, 192, 205, 192});
				val.put(key,appRunTime);
			}
			key = decrypt_string.decrypt(new int[]{28400, 131, 137, 131, 175, 134, 159, 156});
			val.put(key,oe.m());
			String wmsd = st.lb();
			// Key is added only when a value exists.
			if (wmsd != null) {
				key = decrypt_string.decrypt(new int[]{13302, 131, 146});
				val.put(key, wmsd);
			}
			try {
				u_2 configManager = u_2.u();
				key = decrypt_string.decrypt(new int[]{51315, 55, 22, 5, 26, 16, 22, 33, 18, 7, 22});
				// Reads a config value under a key with a default, and stores it under DOUBLE
				// after parsing it as a double.
				val.put(DOUBLE, Double.parseDouble(configManager.u(key, decrypt_string.decrypt(new int[]{14060, 142, 149, 152, 137, 142, 137, 130, 143, 132, 179, 128, 137, 154, 137, 128}))));
			} catch (NumberFormatException e) {
				//配置值无法解析时记为-1
				val.put(DOUBLE, -1);
			}
			// Passes the assembled object to oe.u before returning; this is skipped if an earlier
			// step threw.
			oe.u(val);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return val;
	}

	/**
	 * Basic builder: reads no caches and always queries afresh. Three config flags gate identifier
	 * lookups.
	 */
	public static JSONObject u(Context context) {
		String empty = decrypt_string.decrypt(new int[]{59250});
		JSONObject val = new JSONObject();
		try {
			com.bytedance.sdk.openadsdk.m.f.z.it config = d_2.it().ci();
			boolean imeiVal;
			boolean androidIdVal;
			boolean osVal;
			String key;
			// With no config present, all three flags default to true.
			if (config != null) {
				imeiVal = config.z();
				androidIdVal = config.it();
				osVal = config.u();
			} else {
				imeiVal = true;
				androidIdVal = true;
				osVal = true;
			}
			key = decrypt_string.decrypt(new int[]{7670, 159, 155, 147, 159});
			val.put(key, um_2.u(imeiVal));
			key = decrypt_string.decrypt(new int[]{21268, 117, 122, 112, 102, 123, 125, 112, 75, 125, 112});
			val.put(key, um_2.ci());
			// Shares the memo with the extended builder.
			String cachedId = z();
			key = decrypt_string.decrypt(new int[]{10299, 78, 78, 82, 95});
			val.put(key, cachedId);
			key = decrypt_string.decrypt(new int[]{37962, 57, 57, 35, 46});
			val.put(key, um_2.u(androidIdVal, osVal));
			key = decrypt_string.decrypt(new int[]{60347, 204, 210, 221, 210, 228, 214, 218, 216});
			val.put(key, um_2.f(androidIdVal, osVal));
			key = decrypt_string.decrypt(new int[]{20873, 224, 228, 250, 224});
			val.put(key, um_2.f(imeiVal));
			// The variable is reused: first for the boot-time estimate, then for raw uptime.
			long currentTimel = System.currentTimeMillis() - SystemClock.elapsedRealtime();
			key = decrypt_string.decrypt(new int[]{55422, 28, 17, 17, 10});
			val.put(key, currentTimel + empty);
			currentTimel = SystemClock.elapsedRealtime();
			key = decrypt_string.decrypt(new int[]{25887, 111, 112, 104, 122, 109, 64, 112, 113, 64, 107, 118, 114, 122});
			val.put(key, currentTimel + empty);
			key = decrypt_string.decrypt(new int[]{43711, 205, 208, 210, 224, 201, 218, 205, 204, 214, 208, 209});
			val.put(key, nf.u());
			key = decrypt_string.decrypt(new int[]{10431, 205, 208, 210, 224, 209, 218, 200, 224, 201, 218, 205, 204, 214, 208, 209});
			val.put(key, nf.p());
			key = decrypt_string.decrypt(new int[]{33162, 249, 243, 249, 213, 233, 229, 231, 250, 227, 230, 227, 228, 237, 213, 254, 227, 231, 239});
			val.put(key, um_2.it());
			key = decrypt_string.decrypt(new int[]{50156, 152, 149, 156, 137});
			// Always passes false, unlike the extended builder, which passes its cache flag.
			val.put(key, oe.u(context,false));
			key = decrypt_string.decrypt(new int[]{33134, 1, 29});
			val.put(key, 1);
			key = decrypt_string.decrypt(new int[]{25411, 44, 48, 28, 34, 51, 42});
			val.put(key, Build.VERSION.SDK_INT);
			key = decrypt_string.decrypt(new int[]{57906, 93, 65, 109, 68, 87, 64, 65, 91, 93, 92});
			val.put(key, Build.VERSION.RELEASE + empty);
			key  = decrypt_string.decrypt(new int[]{26079, 169, 186, 177, 187, 176, 173});
			val.put(key, Build.MANUFACTURER);
			key = decrypt_string.decrypt(new int[]{37823, 210, 208, 219, 218, 211});
			val.put(key, um_2.uy());
			key = decrypt_string.decrypt(new int[]{1352, 36, 41, 38, 47, 61, 41, 47, 45});
			val.put(key, Locale.getDefault().getLanguage());
			key = decrypt_string.decrypt(new int[]{53032, 75, 71, 70, 70, 119, 92, 81, 88, 77});
			// Uses oe.it(), whereas the extended builder uses oe.ci() for this key's counterpart.
			val.put(key, oe.it());
			key = decrypt_string.decrypt(new int[]{35929, 52, 56, 58});
			// Gated by the android-id flag instead of taking a permission helper.
			val.put(key, um_2.z(androidIdVal));
			int[] size = iu.z(context);
			key = decrypt_string.decrypt(new int[]{34337, 82, 66, 83, 68, 68, 79, 126, 86, 72, 69, 85, 73});
			val.put(key, size[0]);
			key = decrypt_string.decrypt(new int[]{19918, 189, 173, 188, 171, 171, 160, 145, 166, 171, 167, 169, 166, 186});
			val.put(key, size[1]);
			key = decrypt_string.decrypt(new int[]{24079, 96, 110, 102, 107});
			val.put(key, uy.u());
			key = decrypt_string.decrypt(new int[]{43282, 116, 96, 119, 119, 77, 97, 98, 115, 113, 119});
			val.put(key, d.u);
			key = decrypt_string.decrypt(new int[]{47442, 62, 61, 49, 51, 62, 55, 13, 62, 51, 60, 53, 39, 51, 53, 55});
			val.put(key, oe.oe());
			float densityPixels = oe.d();
			double densityRounded = Math.ceil(densityPixels * 10) / 10;
			key = decrypt_string.decrypt(new int[]{65, 50, 34, 51, 36, 36, 47, 30, 35, 51, 40, 38, 41, 53});
			val.put(key, densityRounded);
			key = decrypt_string.decrypt(new int[]{41598, 23, 13, 33, 13, 29, 12, 27, 27, 16, 33, 17, 24, 24});
			val.put(key, oe.u() ? 0 : 1);
			key = decrypt_string.decrypt(new int[]{35857, 114, 97, 100, 78, 127, 100, 124});
			val.put(key, jq.i());
			key = decrypt_string.decrypt(new int[]{5893, 102, 117, 112, 90, 104, 100, 125, 90, 99, 119, 96, 116});
			val.put(key, jq.m());
			key = decrypt_string.decrypt(new int[]{41394, 209, 194, 199, 237, 223, 219, 220, 237, 212, 192, 215, 195});
			val.put(key, jq.c());
			key = decrypt_string.decrypt(new int[]{39187, 113, 114, 103, 103, 118, 97, 106, 76, 97, 118, 126, 114, 122, 125, 122, 125, 116, 76, 99, 112, 103});
			val.put(key, (int) oe.u.f(context));
			key = decrypt_string.decrypt(new int[]{38340, 173, 183, 155, 167, 172, 165, 182, 163, 173, 170, 163});
			val.put(key, oe.u.u(context));
			String totalMemory = jq.ns();
			key = decrypt_string.decrypt(new int[]{17669, 113, 106, 113, 100, 105, 90, 104, 96, 104});
			val.put(key, String.valueOf(Long.parseLong(totalMemory) * 1024));
			key = decrypt_string.decrypt(new int[]{22996, 160, 187, 160, 181, 184, 139, 167, 164, 181, 183, 177});
			val.put(key, String.valueOf(jq.u(context)));
			key = decrypt_string.decrypt(new int[]{3513, 223, 203, 220, 220, 230, 202, 201, 216, 218, 220, 230, 208, 215});
			val.put(key, String.valueOf(jq.f(context)));
			key = decrypt_string.decrypt(new int[]{46132, 71, 80, 87, 85, 70, 80, 107, 71, 93, 78, 81});
			val.put(key, String.valueOf(jq.z(context)));
			key = decrypt_string.decrypt(new int[]{36563, 161, 188, 188, 167, 182, 183});
			val.put(key, jq.it(context));
			// Added for every ad type, with no open-ad check.
			key  = decrypt_string.decrypt(new int[]{57197, 8, 3, 12, 15, 1, 8, 50, 12, 30, 30, 4, 30, 25, 8, 9, 50, 14, 1, 4, 14, 6, 4, 3, 10});
			val.put(key, oe.ns());
			key = decrypt_string.decrypt(new int[]{2592, 77, 78, 67});
			val.put(key, um_2.b());
			key = decrypt_string.decrypt(new int[]{64466, 191, 177, 177});
			val.put(key, um_2.m());
			key = decrypt_string.decrypt(new int[]{42876, 17, 18, 31, 35, 78});
			val.put(key, um_2.t());
			key = decrypt_string.decrypt(new int[]{53468, 177, 191, 191, 131, 238});
			val.put(key, um_2.c());
			key = decrypt_string.decrypt(new int[]{55861, 81, 90, 66, 91, 89, 90, 84, 81, 106, 86, 93, 84, 91, 91, 80, 89});
			val.put(key, com.bytedance.sdk.openadsdk.core.x.u.u(context));
			key = decrypt_string.decrypt(new int[]{1065, 64, 90, 118, 72, 89, 89, 118, 69, 70, 78, 118, 74, 70, 71});
			val.put(key, com.bytedance.sdk.component.x.f.z.u.u());
			key = decrypt_string.decrypt(new int[]{3767, 214, 199, 199, 219, 216, 208, 232, 211, 222, 211});
			val.put(key,x_2.u().f());
			key = decrypt_string.decrypt(new int[]{7976, 91, 77, 75, 119, 76, 65, 76});
			String antiToken = com.bytedance.sdk.openadsdk.u.u.u.f();
			val.put(key,antiToken);
			long appRunTime = oe.i();
			if (appRunTime != -1) {
				key = decrypt_string.decrypt(new int[]{32060, 95, 80, 85, 89, 82, 72, 99, 91, 80, 83, 94, 93, 80, 99, 88, 85, 88});
				val.put(key,appRunTime);
			}
			key = decrypt_string.decrypt(new int[]{46901, 70, 76, 70, 106, 67, 90, 89});
			val.put(key,oe.m());
			String wmsd = st.lb();
			if (wmsd != null) {
				key = decrypt_string.decrypt(new int[]{10321, 36, 53});
				val.put(key, wmsd);
			}
			// Same final hand-off as the extended builder.
			oe.u(val);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return val;
	}

	public static void u(JSONObject object, int adType) throws JSONException {
		// When ln(adType) fails, the list is built synchronously straight into object.
		if (!z.u().ln(adType)) {
			f(object);
			return;
		}
		// A null array means nothing has been stored yet, so the list is built now. An empty array
		// writes nothing but still lets a refresh be scheduled.
		JSONArray array = it.u().st();
		if (array != null) {
			if (array.length() > 0) {
				object.put(decrypt_string.decrypt(new int[]{23356, 79, 95, 84, 89, 81, 89, 99, 79, 73, 95, 95, 89, 79, 79, 99, 80, 85, 79, 72}), array);
			}
		} else {
			f(object);
			return;
		}
		// Skips scheduling if a refresh is already pending.
		if (z_3.get()) {
			return;
		}
		z_3.set(true);
		// The task calls u(null), so f stores its result instead of writing to a JSON object.
		lb.f(new com.bytedance.sdk.component.dr.oe(decrypt_string.decrypt(new int[]{27881, 157, 157, 196, 154, 138, 129, 140, 132, 140})) {
			@Override
			public void run() {
				try {
					u.u((JSONObject) null);
				} catch (Exception ignored) {
				}
				// Cleared even when the refresh threw, so a later call can schedule again.
				z_3.set(false);
			}
		});
	}

	public static String[] u(int adType) {
		try {
			// The cached path passes !f() as the cache flag; otherwise oe.x() is used. On any
			// exception, a two-element array of the same decoded value is returned.
			return z.u().ln(adType) ? oe.u(!f()) : oe.x();
		} catch (Exception e) {
			String fa = decrypt_string.decrypt(new int[]{31648});
			return new String[]{fa, fa};
		}
	}

	public static String u(String value,int adType) {
		// The value reaches oe.u only when ln(adType) passes; otherwise null is passed.
		return oe.u(z.u().ln(adType) ? value : null);
	}
	/**
	 * Reads entries recorded within the last three days, keeps those whose keys are in the id set,
	 * and splits their URI schemes by the boolean value. True goes to normal and false to spec.
	 */
	private static void f(JSONObject jsonObject) throws JSONException {
		Set<String> ids = ag_2.f().tk();
		// An empty or null id set returns early, so neither the JSON object nor the stored list
		// changes.
		if(ids == null || ids.size() <= 0) {//集合为空时不查询，直接返回
			return;
		}
		// 3*24*60*60 is computed as the int 259200, then multiplied by 1000L to give 259,200,000
		// ms as a long.
		Map<String, Boolean> cache = mk.u(3 * 24 * 60 * 60 * 1000L);
		final JSONArray normal = new JSONArray();
		final JSONArray spec = new JSONArray();
		for (Map.Entry<String, Boolean> v : cache.entrySet()) {
			String key = v.getKey();
			if (!ids.contains(key)) {
				continue;
			}
			Uri uri = Uri.parse(key);
			// Only the scheme part of the key is kept.
			key = uri.getScheme();
			if (v.getValue()) {
				normal.put(key);
			} else {
				spec.put(key);
			}
		}
		// Each array is written only when it is non-empty.
		if (jsonObject != null && normal.length() > 0) {
			jsonObject.put(decrypt_string.decrypt(new int[]{43188, 199, 215, 220, 209, 217, 209, 235, 199, 193, 215, 215, 209, 199, 199, 235, 216, 221, 199, 192}), normal);
		}
		if (jsonObject != null && spec.length() > 0) {
			jsonObject.put(decrypt_string.decrypt(new int[]{5745, 2, 18, 25, 20, 28, 20, 46, 23, 16, 24, 29, 46, 29, 24, 2, 5}), spec);
		}
		// Only the normal list is stored, never spec. With a null object, storing happens
		// synchronously on the caller's thread; otherwise it runs on a background task.
		if (jsonObject == null) {
			it.u().u(normal);
		} else {
			// normal is final so the anonymous task can capture it.
			lb.f(new com.bytedance.sdk.component.dr.oe(decrypt_string.decrypt(new int[]{2328, 108, 108, 53, 107, 123, 112, 125, 117, 125, 53, 107, 121, 110, 125})) {
				@Override
				public void run() {
					it.u().u(normal);
				}
			});
		}
	}
}
