/*
 * Builds three JSONObject payloads of app and device details, one per public method, each starting
 * from a new object that it returns. b(Context) runs eleven private helpers in a fixed order on
 * one shared object. Most keys and string values pass through SDKUtils.encodeString, and several
 * entries appear only when the controller config turns on a flag of the same name. Each helper
 * wraps its puts in its own try and reports failures through q9.d().a and IronLog.INTERNAL, so in
 * b(Context) one failing source does not stop the helpers after it. c(Context) uses a single try
 * for all of its entries instead.
 */
package com.valnezo;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.sdk.utils.IronSourceStorageUtils;
import com.valnezo.sdk.utils.Logger;
import com.valnezo.sdk.utils.SDKUtils;

import java.util.Locale;

import org.json.JSONObject;

public class ya {

    /**
     * Log tag passed to Logger.i in a(Context).
     */
    private static final String a = "ya";

    // Puts the encoded value under the plain key when the value is not empty.
    private static void a(JSONObject obj, String key, String value) {
        // An exception from encoding or from put is reported and not rethrown, so the caller
        // carries on with its next entry.
        try {
            if (!TextUtils.isEmpty(value)) {
                obj.put(key, SDKUtils.encodeString(value));
            }
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    // Reads a boolean flag from the controller config.
    private static boolean a(String flag) {
        // optBoolean returns false when the flag is missing or holds no boolean, so every gated
        // entry stays out unless the config sets it to true.
        return SDKUtils.getControllerConfigAsJSONObject().optBoolean(flag);
    }

    private static void a(final Context context, final JSONObject obj) {
        final String key = decrypt_string.decrypt(new int[]{20117,244, 252, 231,229, 249, 244, 251,240, 216,250, 241,240});
        // on.U().f() runs outside the try here and in the helpers below, so an exception from it
        // is not caught by the helper.
        final vf consent = on.U().f();

        try {
            // The decrypt result is both the flag name checked in the config and, once encoded,
            // the JSON key, so the entry exists only when that same flag is true. f, h, c(Context,
            // JSONObject) and b(JSONObject) follow the same pattern.
            if (a(key)) {
                obj.put(SDKUtils.encodeString(key), consent.c(context));
            }
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void e(final Context context, final JSONObject obj) {
        float batteryLevel;
        try {
            za identity = za.b(context);
            // If reading the value fails, the helper returns before decrypting the key, so no
            // entry is added at all.
            batteryLevel = identity.a(context);
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
            return;
        }

        final String key = decrypt_string.decrypt(new int[]{17751, 51, 50, 33, 62, 52, 50, 1, 56, 59, 34, 58, 50});

        try {
            // The float is widened to double and stored as a JSON number, not as encoded text. A
            // NaN or infinite value makes put throw, and the catch below handles that.
            obj.put(SDKUtils.encodeString(key), batteryLevel);
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void f(final Context context, final JSONObject obj) {
        final String key = decrypt_string.decrypt(new int[]{22377, 0, 26, 42, 1, 8, 27, 14, 0, 7, 14});
        final vf consent = on.U().f();

        try {
            if (a(key)) {
                obj.put(SDKUtils.encodeString(key), consent.J(context));
            }
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void g(final Context context, final JSONObject obj) {
        final vf consent = on.U().f();
        final String key = decrypt_string.decrypt(new int[]{21648,252, 224, 253});

        try {
            // Added with no config check, unlike the gated helpers. The same holds for b(Context,
            // JSONObject).
            obj.put(SDKUtils.encodeString(key), consent.q(context));
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void h(final Context context, final JSONObject obj) {
        final String key = decrypt_string.decrypt(new int[]{4097, 114, 117, 96,120, 78, 111, 86,105, 100, 111,81, 109,116,102,102, 100, 101, 72, 111});
        final vf consent = on.U().f();

        try {
            if (a(key)) {
                obj.put(SDKUtils.encodeString(key), consent.d(context));
            }
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void c(final Context context, final JSONObject obj) {
        final String key = decrypt_string.decrypt(new int[]{32724, 183, 188, 181,166, 179, 189, 186,179, 128,173, 164,177});
        final vf consent = on.U().f();


        try {
            if (a(key)) {
                obj.put(SDKUtils.encodeString(key), consent.l(context));
            }
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void b(final Context context, final JSONObject obj) {
        final vf consent = on.U().f();
        String key = decrypt_string.decrypt(new int[]{40055, 21, 22, 3, 3, 18, 5, 14, 59, 18, 1, 18, 27});
        try {
            obj.put(SDKUtils.encodeString(key), consent.y(context));
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void b(final JSONObject obj) {
        final String key = decrypt_string.decrypt(new int[]{27604, 167,176,151,181, 166,176,149,162, 181,189,184,181, 182,184,177});

        final vf consent = on.U().f();
        try {
            if (a(key)) {
                obj.put(SDKUtils.encodeString(key), consent.c());
            }
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void a(final JSONObject obj) {
        final vf consent = on.U().f();
        String key = decrypt_string.decrypt(new int[]{14062, 138, 135, 157, 158, 130, 143, 151, 189, 135, 148, 139, 185,135,138,154,134});
        try {
            // If computing this first value throws, the return also skips the second entry. A
            // failure inside ya.a is caught there and does not reach this catch.
            String debugFlag = String.valueOf(consent.d());
            // Goes through the helper, so only the value is encoded and the key is stored as plain
            // text.
            ya.a(obj, key, debugFlag);
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
            return;
        }

        String secondKey = decrypt_string.decrypt(new int[]{16553, 205, 192, 218,217,  197, 200, 208,250, 192, 211, 204, 225, 204, 192, 206,193,221});
        try {
            String testFlag = String.valueOf(consent.k());
            ya.a(obj, secondKey, testFlag);
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void c(final JSONObject obj) {
        final vf consent = on.U().f();
        long ts;
        try {
            // A failure here returns before the key is built, so the helper adds nothing.
            ts = consent.o();
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
            return;
        }

        String key = decrypt_string.decrypt(new int[]{2879, 91, 86,76, 84, 121,77, 90, 90, 108, 86, 69, 90});

        try {
            // The long is turned into decimal text before encoding, so a value of 42 is stored as
            // the encoding of "42".
            obj.put(SDKUtils.encodeString(key), SDKUtils.encodeString(String.valueOf(ts)));
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    private static void d(final Context context, final JSONObject obj) {
        // The three puts share one try. An exception from a9.b or a9.d adds nothing, and a failing
        // put drops the entries after it while keeping those already added.
        try {
            final String carrier = a9.b(context);
            String netOpName = a9.d(context);


            if (!TextUtils.isEmpty(netOpName)) {
                String key = decrypt_string.decrypt(new int[]{58360, 138, 153, 143, 187, 151, 150, 150, 157, 155, 140, 145, 151, 150, 172, 129, 136, 157});
                obj.put(SDKUtils.encodeString(key), SDKUtils.encodeString(netOpName));
            }

            // A carrier equal to the decrypt result is treated like an empty one and left out.
            if (!TextUtils.isEmpty(carrier) && !carrier.equals(decrypt_string.decrypt(new int[]{4773, 203,202,203,192}))) {
                String key = decrypt_string.decrypt(new int[]{34889, 42, 38, 39, 39, 44, 42, 61, 32, 38, 39, 29, 48, 57,44});
                obj.put(SDKUtils.encodeString(key), SDKUtils.encodeString(carrier));
            }

            String key = decrypt_string.decrypt(new int[]{6160, 120, 113, 99, 70, 64, 94});
            // This third entry is put with no emptiness check, and its value is not encoded.
            obj.put(SDKUtils.encodeString(key), a9.e(context));
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    // Builds the device info object from the helpers above.
    public static JSONObject b(final Context context) {
        final JSONObject obj = new JSONObject();

        // Each helper only adds its own entries to obj and none reads what another added. If every
        // source is empty or fails, an empty object is returned, not null.
        a(obj);
        d(context, obj);
        c(obj);
        b(context, obj);
        g(context, obj);
        e(context, obj);
        b(obj);
        f(context, obj);
        c(context, obj);
        a(context, obj);
        h(context, obj);

        return obj;
    }

    // Collects the advertiser id and the ad tracking limit.
    public static JSONObject a(final Context context) {
        SDKUtils.loadGoogleAdvertiserInfo(context);
        final String id = SDKUtils.getAdvertiserId();
        final String limitAdTracking = SDKUtils.getLimitAdTracking();

        final JSONObject info = new JSONObject();

        try {
            // Keys in this object are stored without encoding. The id value is encoded, while the
            // tracking flag goes in as a JSON boolean.
            if (!TextUtils.isEmpty(id)) {
                Logger.i(a, decrypt_string.decrypt(new int[]{48418, 67, 70, 70, 2, 99,107,102}));
                String key = decrypt_string.decrypt(new int[]{8510, 90, 91, 72, 87, 93, 91, 119, 90, 77, 101, 127, 119, 122, 99});
                info.put(key, SDKUtils.encodeString(id));
            }
            if (!TextUtils.isEmpty(limitAdTracking)) {
                Logger.i(a, decrypt_string.decrypt(new int[]{14451, 18, 23, 23, 83, 63, 50, 39}));
                // parseBoolean gives true only for "true" in any letter case, so strings such as
                // "1" or "yes" are stored as false.
                final boolean limit = Boolean.parseBoolean(limitAdTracking);
                String key = decrypt_string.decrypt(new int[]{4421, 44, 54, 9, 44, 40, 44, 49, 4, 33, 17, 55, 36, 38, 46, 44, 43, 34, 0, 43, 36, 39, 41, 32, 33});
                info.put(key, limit);
            }
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }
        return info;
    }

    // Collects the extended app and device details.
    public static JSONObject c(final Context context) {
        // This decrypt result is checked as a config flag and also used as a key, as in the gated
        // helpers.
        final String flagKey = decrypt_string.decrypt(new int[]{46879, 107, 112, 107, 126, 115, 91, 122, 105, 118, 124, 122, 77, 94, 82});
        final vf consent = on.U().f();
        // za.b(context) is called before the try, so an exception from it reaches the caller.
        final za identity = za.b(context);

        final JSONObject extInfo = new JSONObject();

        // One try covers every entry. The first exception stops all entries after it, and those
        // already put stay in extInfo.
        try {
            String bundleId = identity.d();
            // These checks test only for null, so an empty string is still put, unlike the
            // TextUtils.isEmpty checks further down.
            if (bundleId != null) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{120,28, 29, 14, 17, 27, 29, 55, 61, 53})), SDKUtils.encodeString(bundleId));
            }

            String appName = identity.c();
            if (appName != null) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{54036, 112, 113, 98, 125, 119, 113, 89, 123, 112, 113, 120})), SDKUtils.encodeString(appName));
            }

            String instanceId = identity.e();
            if (instanceId != null) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{30446,138, 139, 152, 135, 141, 139, 161, 157})), SDKUtils.encodeString(instanceId));
            }

            String appKey = identity.f();
            if (appKey != null) {
                // The encoded key holds the raw key text, with every match of one decrypt result
                // (used as a regular expression) replaced by another, and this value is not
                // encoded. The next entry stores the whole key encoded.
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{41995, 111, 110, 125, 98, 104, 110, 68, 88, 93, 110, 121, 120, 98, 100, 101})), appKey.replaceAll(decrypt_string.decrypt(new int[]{34944, 219, 222, 176, 173, 185, 175, 174, 221}), decrypt_string.decrypt(new int[]{63826})));
            }

            // identity.f() is called again, not reused, so a null from this second call drops only
            // the second entry.
            appKey = identity.f();
            if (appKey != null) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{59202, 38, 39, 52, 43, 33, 39, 13, 17, 20, 39, 48, 49,43,45,44,4,55,46, 46})), SDKUtils.encodeString(appKey));
            }

            int versionCode = identity.a();
            // Stored as decimal text without encoding, so 12 becomes "12".
            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{33434, 254, 255, 236,243, 249,255, 219, 234, 243, 214, 255, 236, 255, 246})), String.valueOf(versionCode));

            String key = decrypt_string.decrypt(new int[]{483, 176, 167,168,181, 134, 145, 144, 138, 140, 141});
            extInfo.put(SDKUtils.encodeString(key), SDKUtils.encodeString(SDKUtils.getSDKVersion()));

            // identity.b() is called up to three times, and its result is put only when it is
            // non-null and non-empty.
            if (identity.b() != null && identity.b().length() > 0) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{54965, 216, 218, 215, 220, 217, 208, 246, 212, 199, 199, 220, 208, 199})), SDKUtils.encodeString(identity.b()));
            }

            String lang = context.getResources().getConfiguration().locale.getLanguage();
            if (!TextUtils.isEmpty(lang)) {
                // The language code is upper-cased using the device's default locale, so "en"
                // becomes "EN". The result depends on that default locale.
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{9155, 167,166,181,170,160,166,143,162,173,164, 182, 162, 164,166})), SDKUtils.encodeString(lang.toUpperCase(Locale.getDefault())));
            }

            // Only when this flag is on is consent.h(context) read; its long is then stored as
            // encoded decimal text.
            if (a(flagKey)) {
                final long firstSession = consent.h(context);
                extInfo.put(SDKUtils.encodeString(flagKey), SDKUtils.encodeString(String.valueOf(firstSession)));
            }

            final String packageName = b4.g(context);
            if (!TextUtils.isEmpty(packageName)) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{36737, 227,244, 239, 229, 237, 228, 200, 229})), SDKUtils.encodeString(packageName));
            }

            final String sessionId = String.valueOf(consent.h());

            if (!TextUtils.isEmpty(sessionId)) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{25341, 153, 152, 139, 148, 158, 152, 174, 158, 143, 152, 152, 147, 174, 158, 156, 145, 152})), SDKUtils.encodeString(sessionId));
            }

            final String launchCount = String.valueOf(consent.f());
            if (!TextUtils.isEmpty(launchCount)) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{7625, 188, 167, 133, 166, 170, 162, 172, 173})), SDKUtils.encodeString(launchCount));
            }

            final boolean isCharging = fq.d(context);
            // Stored as a JSON boolean, with only the key encoded.
            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{34595, 68,83,74})), isCharging);

            // Both this key and the next one are plain text, and their z8 values are put
            // unencoded.
            extInfo.put(decrypt_string.decrypt(new int[]{55141, 8, 6, 6}), z8.b(context));

            extInfo.put(decrypt_string.decrypt(new int[]{17570, 207, 204, 193}), z8.c(context));

            // Key encoded, z8 value put as returned.
            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{46429, 45, 53, 50, 51, 56, 9, 36, 45, 56})), z8.f(context));

            final String orientation = z8.g(context);
            // No emptiness check here: the orientation string is encoded and put whatever it
            // holds.
            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{64353, 18, 8, 12,46,17,4,19,0, 21,14,19})), SDKUtils.encodeString(orientation));

            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{39294, 18, 31, 13,10,43,14,26,31, 10,27,42,23,19,27})), b4.f(context));

            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{20942,168,167,188,189,186,135,160,189,186, 175,162,162,154,167,163,171})), b4.d(context));

            final String versionName = b4.b(context);
            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{46006, 215,198, 198,224,211, 196, 197, 223, 217, 216})), SDKUtils.encodeString(versionName));

            extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{7744, 51, 52, 41,36})), fq.c(context));

            final String installerPkg = b4.e(context);
            if (!TextUtils.isEmpty(installerPkg)) {
                extInfo.put(SDKUtils.encodeString(decrypt_string.decrypt(new int[]{62766, 71, 64, 93,90,79,66,66,75,92, 126,79,77,69,79,73,75,96,79,67,75})), SDKUtils.encodeString(installerPkg));
            }

            // From here on several keys are plain text, while most of the values are still
            // encoded.
            extInfo.put(decrypt_string.decrypt(new int[]{26073, 181, 182, 186, 184, 181, 141, 176, 180, 188}), SDKUtils.encodeString(String.valueOf(consent.j())));

            final String sessionNumber = String.valueOf(consent.q());
            extInfo.put(decrypt_string.decrypt(new int[]{34798, 154, 135, 131, 139, 148, 129, 128, 139, 161, 136, 136, 157, 139, 154}), SDKUtils.encodeString(sessionNumber));

            final String networkName = consent.n(context);
            if (!TextUtils.isEmpty(networkName)) {
                // The networkName value is put as plain text, not encoded.
                extInfo.put(decrypt_string.decrypt(new int[]{21801, 64, 74, 74}), networkName);
            }

            final String userAgent = consent.b();
            if (!TextUtils.isEmpty(userAgent)) {
                extInfo.put(decrypt_string.decrypt(new int[]{51027, 39, 41}), SDKUtils.encodeString(userAgent));
            }

            final boolean isUXT = IronSourceStorageUtils.isUxt();
            // Put as a JSON boolean under a plain-text key.
            extInfo.put(decrypt_string.decrypt(new int[]{64451,182, 187, 183}), isUXT);
        } catch (Exception e) {
            q9.d().a(e);
            IronLog.INTERNAL.error(e.toString());
        }

        return extInfo;
    }
}
