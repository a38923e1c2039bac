/*
 * Sends ad report requests over HTTP, mostly from tasks posted to one background HandlerThread.
 * reportAsync and reportAsyncFull queue reportSync and reportInternal, which first record a metric
 * through HttpReporter, then skip the send when the enable flag is on and the key built by makeKey
 * is already in reportedKeys. Otherwise they fill placeholders in an ad URL with values from
 * encodeId, append parameters in signRequest and fire HttpRequestUtil, then add the key to
 * reportedKeys. clearKey removes such a key on the same queue, and cachedIds separately holds
 * encoded ids between putCachedId and takeCachedId.
 */
package com.qq.ads.comm.plugin.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.HttpReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReportManager {

    private static final String TAG = "r";
    /**
     * Maps an ad id string to its encodeId result; filled by putCachedId and emptied entry by
     * entry by takeCachedId.
     */
    private static final Map<String, String> cachedIds = new HashMap<>();
    /**
     * Keys from makeKey for reports already processed; written after each send and consulted for
     * skipping only while isReportEnabled returns true.
     */
    private static final Set<String> reportedKeys = new HashSet<>();


    /**
     * Background handler on which the reports are sent.
     */
    public static class HandlerHolder {

        /**
         * Holding the handler in a nested class means the thread is created and started only when
         * HANDLER is first used, and every report posted here runs in posting order on that single
         * thread.
         */
        public static final Handler HANDLER;

        static {
            HandlerThread thread = new HandlerThread(decrypt_string.decrypt(new int[]{21316, 35, 32, 48, 27, 39, 118,
                    55, 27, 38, 27, 48, 44, 54, 33, 37, 32}));
            thread.start();
            HANDLER = new Handler(thread.getLooper());
        }
    }

    /**
     * Posts through reportAsync with -1 as the ad type.
     */
    public static void reportSimple(final int position, final AdInfo3 adInfo, final String reportTag, final ReportInfo reportInfo, final IBidding bidding) {
        ReportManager.reportAsync(position, -1, adInfo, reportTag, reportInfo, bidding);
    }

    public static void reportAsync(final int position, final int adType, final AdInfo3 adInfo, final String reportTag, final ReportInfo reportInfo, final IBidding bidding) {
        ReportManager.HandlerHolder.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                ReportManager.reportSync(position, adType, adInfo, reportTag, reportInfo, bidding);
            }
        });
    }

    /**
     * Replaces three placeholders in turn: one with the encoded third argument, the tag
     * placeholder with reportTag, and a third with adType in decimal, then signs and requests the
     * result. An empty url sends nothing, and an encodeId failure is logged and also sends
     * nothing; other exceptions are not caught here.
     */
    public static void reportWithTags(final String url, final String reportTag, final int size, final int adType) {
        if(!TextUtils.isEmpty(url)) {
            try {
                String encoded = ReportManager.encodeId(size);
                Logger2.i(TAG, decrypt_string.decrypt(new int[]{9845, 7, 16, 5, 26, 7, 1, 54, 26, 24, 5, 16, 1, 28, 1,
                        28, 26, 27, 51, 20, 28, 25, 0, 7, 16, 79, 85, 80, 6, 89, 85, 5, 20, 22, 30, 16, 17, 37, 7, 28,
                        22, 16, 79, 85, 80, 6, 89, 85, 20, 17, 27, 60, 17, 79, 85, 80, 6}),
                        new Object[]{size, encoded, reportTag});
                // An empty tag is replaced by its own placeholder, which leaves the placeholder in place.
                String tagPlaceholder = decrypt_string.decrypt(new int[]{15885, 40, 63, 57, 40, 58, 79, 76, 88, 78,
                        89, 68, 66, 67, 82, 94, 72, 76, 89, 82, 68, 73, 40, 58, 73});
                String now = reportTag;
                // An empty or null tag keeps the placeholder text, since it is replaced by itself
                // below.
                if(TextUtils.isEmpty(reportTag)) {
                    now = tagPlaceholder;
                }

                String report = url.replace(decrypt_string.decrypt(new int[]{59928, 61, 42, 44, 61, 47, 90, 89, 77, 91,
                        76, 81, 87, 86, 71, 72, 74, 81, 91, 93, 61, 47, 92}), encoded).replace(tagPlaceholder, now);
                String reportUrl = report.replace(decrypt_string.decrypt(new int[]{14020, 225, 246, 240, 225, 243, 134,
                        133, 145, 135, 144, 141, 139, 138, 155, 136, 139, 151, 151, 225, 243, 128}),
                        String.valueOf(adType));
                reportUrl = signRequest(reportUrl);
                HttpRequestUtil.requestUrl(reportUrl, true);
            } catch (CipherUtil.CipherDataException ex) {
                Logger2.e(TAG, decrypt_string.decrypt(new int[]{14254, 220, 203, 222, 193, 220, 218, 237, 193, 195,
                        222, 203, 218, 199, 218, 199, 193, 192, 232, 207, 199, 194, 219, 220, 203, 148, 142})
                        + ex.getMessage(), ex);
            }

        }
    }

    /**
     * HttpReporter is called before the duplicate check, so the metric is recorded even for
     * skipped reports. A null adInfo skips the request but still marks the key as reported.
     */
    public static void reportSync(final int position, final int adType, final AdInfo3 adInfo, final String reportTag, final ReportInfo reportInfo, final IBidding bidding) {
        HttpReporter.report(1408004, reportInfo);
        if (isReportEnabled() && ReportManager.isKeyReported(reportTag, bidding)) {
            Logger2.i(TAG, decrypt_string.decrypt(new int[]{4096, 115, 101, 110, 100, 87, 105, 110, 78, 111, 116,
                    105, 102, 105, 99, 97, 116, 105, 111, 110, 73, 110, 87, 111, 114, 107, 84, 104, 114, 101, 97, 100,
                    58, 32, 98765, 84237, 89610, 94885, 33}));
            return;
        }

        Logger2.i(TAG, decrypt_string.decrypt(new int[]{56154, 41, 63, 52, 62, 13, 51, 52, 20, 53, 46, 51, 60, 51, 57,
                59, 46, 51, 53, 52, 19, 52, 13, 53, 40, 49, 14, 50, 40, 63, 59, 62, 96, 122, 57, 53, 41, 46, 10, 40,
                51, 57, 63, 96, 122, 127, 41, 118, 122, 50, 51, 61, 50, 63, 41, 46, 22, 53, 41, 41, 10, 40, 51, 57, 63,
                96, 122, 127, 41}), new Object[]{position, adType});
        if (adInfo != null) {
            ReportManager.reportWithIds(adInfo.getIdReportUrl(), position, adType);
        }

        // Added whether or not the flag is on, so turning the flag on later makes earlier sends
        // count as duplicates.
        reportedKeys.add(ReportManager.makeKey(reportTag, bidding));
    }

    /**
     * Returns a decrypted fallback when the map is null, the key is absent or the value is not a
     * String.
     */
    private static String getStringValue(final Map<String, Object> map, final String key) {
        if(map != null) {
            Object value = map.get(key);
            if(value instanceof String) {
                return (String)value;
            }
        }

        return decrypt_string.decrypt(new int[]{25938});
    }

    /**
     * Returns -1 when the map is null, the key is absent or the value is not exactly an Integer; a
     * Long 5, for example, also yields -1.
     */
    private static int getIntFromMap(final Map<String, Object> map, final String key) {
        if(map != null) {
            Object value = map.get(key);
            if(value instanceof Integer) {
                return ((Integer)value).intValue();
            }
        }

        return -1;
    }

    /**
     * Only a stored value of exactly 1 enables duplicate skipping; 0 is the value passed as
     * fallback.
     */
    private static boolean isReportEnabled() {
        return ServiceLocator.getInstance().getSettings()
                .getInt(decrypt_string.decrypt(new int[]{61850, 233, 241, 249, 248, 237, 245, 246, 246, 238}), 0) == 1;
    }

    /**
     * Logs the key and the outcome on every check, reported or not.
     */
    private static boolean isKeyReported(final String reportTag, final IBidding bidding) {
        String key = makeKey(reportTag, bidding);
        boolean reported = reportedKeys.contains(key);
        Logger2.i(TAG, decrypt_string.decrypt(new int[]{42773, 124, 102, 66, 124, 123, 91, 122, 97, 124, 118, 112, 71,
                112, 101, 122, 103, 97, 112, 113, 92, 123, 66, 122, 103, 126, 65, 125, 103, 112, 116, 113, 57, 53, 126,
                112, 108, 47}) + key
                + decrypt_string.decrypt(new int[]{22020, 40, 36, 103, 107, 106, 112, 101, 109, 106, 119, 62, 36})
                + reported);
        return reported;
    }

    /**
     * Empty or null ids are ignored, and when encoding fails nothing is stored, so takeCachedId
     * later returns null for that id.
     */
    public static void putCachedId(final String adInfoId, final int adInfoIdInt) {
        if(!TextUtils.isEmpty(adInfoId)) {
            try {
                String encoded = encodeId(adInfoIdInt);
                Logger2.i(TAG, decrypt_string.decrypt(new int[]{61810, 0, 23, 17, 29, 0, 22, 48, 27, 22, 22, 27, 28,
                        21, 51, 22, 19, 2, 6, 23, 0, 34, 0, 27, 17, 23, 72, 82, 87, 1}), new Object[]{encoded});
                cachedIds.put(adInfoId, encoded);
            } catch (CipherUtil.CipherDataException cipherDataException) {
                Logger2.e(TAG, decrypt_string.decrypt(new int[]{32176, 194, 213, 211, 223, 194, 212, 242, 217, 212,
                        212, 217, 222, 215, 241, 212, 209, 192, 196, 213, 194, 224, 194, 217, 211, 213, 138, 144})
                        + cipherDataException.getMessage(), cipherDataException
                );
            }

        }
    }

    /**
     * Removes as it reads, so a second call for the same id returns null.
     */
    public static String takeCachedId(final String adInfoId) {
        return cachedIds.remove(adInfoId);
    }

    /**
     * The two replaced placeholders receive the encoded position and the encoded third argument,
     * which reportSync passes as its ad type. As in reportWithTags, an empty url or an encoding
     * failure means no request.
     */
    public static void reportWithIds(final String url, final int position, final int adInfoId) {
        if(!TextUtils.isEmpty(url)) {
            try {
                String done = encodeId(position);
                String type = encodeId(adInfoId);
                Logger2.i(TAG, decrypt_string.decrypt(new int[]{41553, 35, 52, 33, 62, 35, 37, 18, 62, 60, 33, 52, 37,
                        56, 37, 56, 62, 63, 6, 56, 63, 107, 113, 116, 34, 125, 113, 33, 48, 50, 58, 52, 53, 1, 35, 56,
                        50, 52, 107, 113, 116, 34, 125, 113, 57, 56, 54, 57, 52, 34, 37, 29, 62, 34, 34, 1, 35, 56, 50,
                        52, 107, 113, 116, 34}), new Object[]{position, done, adInfoId});
                String newUrl = url.replace(decrypt_string.decrypt(new int[]{62758, 3, 20, 18, 3, 17, 100, 103, 115,
                        101, 114, 111, 105, 104, 121, 118, 116, 111, 101, 99, 3, 17, 98}), done);
                newUrl = newUrl.replace(decrypt_string.decrypt(new int[]{52889, 188, 171, 173, 188, 174, 219, 209, 208,
                        222, 209, 220, 202, 205, 198, 213, 214, 202, 202, 198, 201, 203, 208, 218, 220, 188, 174, 221}),
                        type);
                newUrl = signRequest(newUrl);
                HttpRequestUtil.requestUrl(newUrl, true);
            } catch (CipherUtil.CipherDataException cipherDataException) {
                Logger2.e(TAG, decrypt_string.decrypt(new int[]{61287, 21, 2, 23, 8, 21, 19, 36, 8, 10, 23, 2, 19, 14,
                        19, 14, 8, 9, 48, 14, 9, 93, 71}) + cipherDataException.getMessage(), cipherDataException
                );
            }

        }
    }

    /**
     * Public wrapper so code outside this class, such as the clearKey task, builds keys exactly as
     * makeKey does.
     */
    public static String keyFor(final String key, final IBidding bidding) {
        return makeKey(key, bidding);
    }

    public static void reportFullSync(final int position, final int adType, final String reportTag, final String key, final AdInfo3 adInfo, final ReportInfo reportInfo, final IBidding bidding) {
        reportInternal(position, adType, reportTag, key, adInfo, reportInfo, bidding);
    }

    /**
     * Same flow as reportSync but deduplicated by key rather than reportTag; ad type 2 takes the
     * fixed-address path in sendReport, and any other type uses the ad's tag URL only when adInfo
     * is not null.
     */
    private static void reportInternal(final int position, final int adType, final String reportTag, final String key, final AdInfo3 adInfo, final ReportInfo reportInfo, final IBidding bidding) {
        // Records a metric code different from reportSync's and also passes the ad type.
        HttpReporter.report(1408005, reportInfo, Integer.valueOf(adType));
        if (isReportEnabled() && ReportManager.isKeyReported(key, bidding)) {
            Logger2.i(TAG, decrypt_string.decrypt(new int[]{47300, 183, 161, 170, 160, 136, 171, 183, 183, 138, 171,
                    176, 173, 162, 173, 167, 165, 176, 173, 171, 170, 254, 228, 76041, 123337, 128718, 121441, 229}));
            return;
        }

        Logger2.i(TAG, decrypt_string.decrypt(new int[]{47184, 35, 53, 62, 52, 28, 63, 35, 35, 30, 63, 36, 57, 54, 57,
                51, 49, 36, 57, 63, 62, 106, 112, 32, 34, 57, 51, 53, 106, 112, 117, 35, 124, 112, 34, 53, 49, 35, 63,
                62, 106, 112, 117, 35, 124, 112, 49, 52, 62, 25, 52, 106, 112, 117, 35, 124, 112, 32, 63, 35, 25, 52,
                106, 112, 117, 35}), new Object[]{position, adType, reportTag, key});
        if (adType == 2) {
            sendReport(key, position);
        } else if (adInfo != null) {
            ReportManager.reportWithTags(adInfo.getTagReportUrl(), reportTag, position, adType);
        }

        // As in reportSync, the key is recorded even when no request was made because adInfo was
        // null.
        reportedKeys.add(makeKey(key, bidding));
    }

    /**
     * Removal is posted instead of done directly so it runs after any report already queued on the
     * handler and cannot be overtaken by it.
     */
    public static void clearKey(final String key, final IBidding bidding) {
        ReportManager.HandlerHolder.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                String finalKey = ReportManager.keyFor(key, bidding);
                Logger2.i(ReportManager.getTag(), decrypt_string.decrypt(new int[]{28571, 233, 254, 232, 254, 239,
                        204, 242, 245, 213, 244, 239, 242, 248, 254, 201, 254, 235, 244, 233, 239, 200, 239, 250, 239,
                        238, 232, 161, 187}) + finalKey);
                ReportManager.getHandledKeys().remove(finalKey);
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the live set itself, so callers that change it change the duplicate check.
     */
    public static Set getHandledKeys() {
        return reportedKeys;
    }

    /**
     * Reads two integers from the map under decrypted names, each falling back to -1, and queues
     * reportSync with them as position and ad type.
     */
    public static void reportFromMap(final Map<String, Object> map, final AdInfo3 adInfo, final String reportTag, final ReportInfo reportInfo, final IBidding bidding) {
        ReportManager.reportAsync(ReportManager.getIntFromMap(map, decrypt_string.decrypt(new int[]{58427, 94, 67, 75,
                94, 88, 79, 120, 84, 72, 79, 107, 73, 82, 88, 94})), ReportManager.getIntFromMap(map,
                decrypt_string.decrypt(new int[]{27142, 110, 111, 97, 110, 99, 117, 114, 74, 105, 117, 117, 86, 116,
                        111, 101, 99})), adInfo, reportTag, reportInfo, bidding);
    }

    /**
     * Reads two integers and a string from the map, with fallbacks from getIntFromMap and
     * getStringValue, and queues reportInternal.
     */
    public static void reportFromMapKey(final Map<String, Object> map, final String key, final AdInfo3 adInfo, final ReportInfo reportInfo, final IBidding bidding) {
        ReportManager.reportAsyncFull(ReportManager.getIntFromMap(map, decrypt_string.decrypt(new int[]{1757, 170, 180,
                179, 141, 175, 180, 190, 184})), ReportManager.getIntFromMap(map, decrypt_string.decrypt(new int[]{2439,
                235, 232, 244, 244, 213, 226, 230, 244, 232, 233})), ReportManager.getStringValue(map,
                decrypt_string.decrypt(new int[]{17009, 16, 21, 31, 56, 21})), key, adInfo, reportInfo, bidding);
    }

    public static void reportAsyncFull(final int position, final int adType, final String reportTag, final String key, final AdInfo3 adInfo, final ReportInfo reportInfo, final IBidding bidding) {
        ReportManager.HandlerHolder.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                ReportManager.reportFullSync(position, adType, reportTag, key, adInfo, reportInfo, bidding);
            }
        });
    }

    /**
     * Hands the decimal text of id to CipherUtil.decryptString; for id 42 the input is "42".
     * Callers catch CipherDataException and skip or shorten their request.
     */
    public static String encodeId(final int id) throws CipherUtil.CipherDataException {
        return CipherUtil.decryptString(String.valueOf(id));
    }

    /**
     * Appends two parameters: the SDK version, then the URL-encoded loader version after a regex
     * replacement. Any exception while reading or encoding the loader version swaps in a decrypted
     * fallback value, so signing itself never throws from that step.
     */
    private static String signRequest(final String url) {
        String cp = SdkVersion.getSdkVersion();
        String temp = StringUtils.appendParam(url, decrypt_string.decrypt(new int[]{46879, 108, 123, 116, 64, 105, 122,
                109, 108, 118, 112, 113}), cp);
        String n;
        try {
            n = ServiceLocator.getInstance().getLoader().getVersion();
            n = URLEncoder.encode(n, decrypt_string.decrypt(new int[]{34376, 61, 60, 46, 101, 112}));
            n = n.replaceAll(decrypt_string.decrypt(new int[]{44036, 88, 47}),
                    decrypt_string.decrypt(new int[]{34016, 197, 210, 208}));
        } catch (Exception ex) {
            n = decrypt_string.decrypt(new int[]{16349});
        }

        temp = StringUtils.appendParam(temp, decrypt_string.decrypt(new int[]{14658, 35, 50, 50, 29, 52, 39, 48, 49, 43,
                45, 44}), n);
        return temp;
    }

    /**
     * Concatenates tag and bidding hash code, so tag "x" with hash 42 gives "x42" and a null tag
     * gives "null42"; a null bidding throws NullPointerException.
     */
    private static String makeKey(final String reportTag, final IBidding bidding) {
        return reportTag + bidding.hashCode();
    }

    /**
     * Builds the request from a decrypted base address rather than from the ad, appending the key
     * under one parameter, then the constant "2" under another.
     */
    private static void sendReport(String adId, final int position) {
        String url = decrypt_string.decrypt(new int[]{45256, 160, 188, 188, 184, 187, 242, 231, 231, 191, 161, 166,
                230, 175, 172, 188, 230, 185, 185, 230, 171, 167, 165, 231, 191, 161, 166, 151, 166, 167, 188, 161, 171,
                173, 230, 174, 171, 175, 247, 190, 161, 173, 191, 161, 172, 245, 249});
        url = StringUtils.appendParam(url, decrypt_string.decrypt(new int[]{46407, 55, 40, 52, 46, 51, 46, 40, 41, 24,
                46, 35}), adId);
        // adId is reused here to hold the constant, so the key passed in is already appended
        // before this line.
        adId = String.valueOf(2);
        url = StringUtils.appendParam(url, decrypt_string.decrypt(new int[]{33711, 195, 192, 220, 220}), adId);
        String positionKey = decrypt_string.decrypt(new int[]{4400, 71, 89, 94, 111, 64, 66, 89, 83, 85});
        // If encoding fails, only this parameter is left out; the request is still signed and
        // sent.
        try {
            url = StringUtils.appendParam(url, positionKey, encodeId(position));
        } catch (CipherUtil.CipherDataException cipherDataException) {
            Logger2.e(TAG, decrypt_string.decrypt(new int[]{10440, 186, 173, 184, 167, 186, 188, 139, 167, 165, 184,
                    173, 188, 161, 188, 161, 167, 166, 142, 169, 161, 164, 189, 186, 173, 138, 173, 171, 169, 189, 187,
                    173, 134, 167, 137, 172, 242, 232}) + cipherDataException.getMessage(), cipherDataException);
        }
        url = signRequest(url);
        Logger2.i(TAG, decrypt_string.decrypt(new int[]{40899, 177, 166, 179, 172, 177, 183, 141, 172, 183, 128, 172,
                174, 179, 166, 183, 170, 183, 170, 172, 173, 227, 182, 177, 175, 249, 227, 230, 176}), new Object[]{url});
        HttpRequestUtil.requestUrl(url, true);
    }
}
