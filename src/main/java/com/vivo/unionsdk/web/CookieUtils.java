/*
 * Writes device and app attributes into the WebView CookieManager for URLs accepted by
 * UrlChecker.isAllowedUrl, and reads named cookie values back into PayOrderInfo and PluginInfo
 * objects. updateCookies reads two values from a URL's existing cookies, builds a signed device
 * map with buildDeviceInfo and writes it. putDeviceCookies calls updateCookies first, builds the
 * device map itself only if that fails, adds build, package, channel and flag entries, and writes
 * them to the given URL and to a fixed second URL. Every write goes through setCookies, and every
 * read goes through getCookie, so the CookieManager singleton is the only shared state.
 */
package com.vivo.unionsdk.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.StringUtils;
import com.vivo.unionsdk.cache.AppIdInfo;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.pay.PayOrderInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

public class CookieUtils {
    /**
     * Returns false without writing anything when the context is null, the URL is rejected, or the
     * URL has no cookies yet; otherwise it writes the signed device map and returns true. Both
     * lookup values start as the same default constant and change only when their key is found.
     */
    public static boolean updateCookies(Context context, String url) {
        if (context == null || !UrlChecker.isAllowedUrl(url)) {
            return false;
        }
        String cookie = getCookie(url);
        if (TextUtils.isEmpty(cookie)) {
            return false;
        }
        // Each part must split into exactly two pieces to count, so a part whose value itself
        // contains the key/value separator gives three pieces and is ignored. Keys are trimmed but
        // values are kept as they are.
        String[] cookieParts = cookie.split(decrypt_string.decrypt(new int[]{38757, 94}));
        int length = cookieParts.length;
        String firstValue = decrypt_string.decrypt(new int[]{54865});
        String secondValue = firstValue;
        for (int i = 0; i < length; i++) {
            String part = cookieParts[i];
            if (!TextUtils.isEmpty(part)) {
                String[] pair = part.split(decrypt_string.decrypt(new int[]{40077, 176}));
                if (pair.length == 2) {
                    // If a key appears more than once in the cookie string, the last occurrence
                    // wins because each match overwrites the value.
                    if (TextUtils.equals(pair[0].trim(), decrypt_string.decrypt(new int[]{
                            5971, 37, 58, 37, 60, 12, 50, 48, 48, 60, 38, 61, 39, 12, 48, 60,
                            60, 56, 58, 54, 12, 58, 34, 60, 60, 12, 37, 58, 37, 60, 39, 60, 56,
                            54, 61}))) {
                        firstValue = pair[1];
                    } else if (TextUtils.equals(pair[0].trim(), decrypt_string.decrypt(new int[]{
                            18750, 72, 87, 72, 81, 97, 95, 93, 93, 81, 75, 80, 74, 97, 93, 81,
                            81, 85, 87, 91, 97, 87, 79, 81, 81, 97, 81, 78, 91, 80, 87, 90}))) {
                        secondValue = pair[1];
                    }
                }
            }
        }
        String sharedUrl = decrypt_string.decrypt(new int[]{
                51165,
                243,
                171,
                180,
                171,
                178,
                243,
                190,
                178,
                176,
                243,
                190,
                179});
        HashMap<String, String> deviceInfo = buildDeviceInfo(context, firstValue, secondValue);
        // The check is a plain substring test: any URL containing this constant has its cookies
        // written for the constant itself rather than for the full page URL.
        if (url.contains(sharedUrl)) {
            url = sharedUrl;
        }
        setCookies(url, deviceInfo);
        return true;
    }

    public static void putDeviceCookies(Context context, String url) {
        if (context == null || !UrlChecker.isAllowedUrl(url)) {
            return;
        }
        // When updateCookies succeeds it has already written the device map, so mCookies stays
        // empty and only the entries added below are written here. Context and URL were checked
        // just above, so a failure here means the URL had no cookies, and the device map is then
        // built with null lookup values and merged into this map.
        HashMap<String, String> mCookies = new HashMap<>();
        if (!updateCookies(context, url)) {
            mCookies = buildDeviceInfo(context, null, null);
        }
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        mCookies.put(decrypt_string.decrypt(new int[]{6294, 224, 224, 245, 201, 247, 224}),
                sdkInt);
        String release = Build.VERSION.RELEASE;
        mCookies.put(decrypt_string.decrypt(new int[]{8391, 177, 177, 164, 152, 166, 169}), release);
        String packageName = context.getPackageName();
        // The same key is reused below, so a matching query parameter replaces the package name
        // written here.
        String packageKey = decrypt_string.decrypt(new int[]{778, 124, 124, 105, 85, 122, 100});
        mCookies.put(packageKey, packageName);
        if (!TextUtils.isEmpty(url)) {
            String queryKey = decrypt_string.decrypt(new int[]{63685, 181, 164, 166, 174, 164, 162,
                    160, 139, 164, 168, 160});
            // The substring test is only a cheap filter; the parsed query map confirms the key is
            // a real parameter. For example, a query holding queryKey=abc makes the package entry
            // abc.
            if (url.contains(queryKey)) {
                Map<String, String> uriQueryMap = UrlHelpers.getUriQueryMap(url);
                if (uriQueryMap != null && uriQueryMap.containsKey(queryKey)) {
                    String queryValue = uriQueryMap.get(queryKey);
                    mCookies.put(packageKey, queryValue);
                }
            }
        }
        String zeroValue = String.valueOf(0);
        mCookies.put(decrypt_string.decrypt(new int[]{42854, 16, 16, 5, 57, 9, 20, 15, 1, 15, 8}),
                zeroValue);
        String packageVersion = Helpers.formatPackageVersion(context);
        mCookies.put(decrypt_string.decrypt(new int[]{
                37360,
                134,
                134,
                147,
                175,
                131,
                148,
                155,
                134,
                149,
                130,
                131,
                153,
                159,
                158}), packageVersion);
        String channelId = ChannelInfoManager.getInstance().getChannelId();
        mCookies.put(decrypt_string.decrypt(new int[]{50454, 96, 96, 117, 73, 117, 126, 119, 120,
                120, 115, 122, 73, 127, 120, 112, 121}), channelId);
        // One of two constant flags is chosen by Helpers.isVivoMobile.
        String vivoFlag = Helpers.isVivoMobile() ? decrypt_string.decrypt(new int[]{23375, 126})
                : decrypt_string.decrypt(new int[]{65209, 137});
        mCookies.put(decrypt_string.decrypt(new int[]{24928, 22, 22, 3, 63, 9, 19, 63, 22, 9, 22,
                15}), vivoFlag);
        // The value is built from the same input array as the true branch of the flag above, so it
        // always equals that constant.
        mCookies.put(decrypt_string.decrypt(new int[]{
                25211,
                13,
                13,
                24,
                36,
                8,
                31,
                16,
                36,
                8,
                14,
                11,
                11,
                20,
                9,
                15}), decrypt_string.decrypt(new int[]{23375, 126}));
        // The same map is written twice, first for the requested URL and then for a fixed URL
        // constant, so both receive identical entries.
        setCookies(url, mCookies);
        setCookies(decrypt_string.decrypt(new int[]{
                64274,
                60,
                100,
                123,
                100,
                125,
                60,
                113,
                125,
                127,
                60,
                113,
                124}), mCookies);
    }

    /**
     * Adds the device ids and then four entries: product name, the two lookup values and elapsed
     * realtime, each passed through StringUtils.encodeString. The signature must be added last:
     * signParams signs every value present when it runs, so an entry put in after it would not be
     * covered.
     */
    private static HashMap<String, String> buildDeviceInfo(Context context, String firstValue, String secondValue) {
        HashMap<String, String> hashMap = new HashMap<>();
        putDeviceIds(hashMap, context);
        String encodedProduct = StringUtils.encodeString(Device.getProductName());
        hashMap.put(decrypt_string.decrypt(new int[]{53983, 169, 169, 188, 128, 178, 176, 187, 186, 179}), encodedProduct);
        String encodedSecond = StringUtils.encodeString(secondValue);
        hashMap.put(decrypt_string.decrypt(new int[]{54743, 161, 161, 180, 136, 184, 167, 178, 185, 190, 179}), encodedSecond);
        String encodedFirst = StringUtils.encodeString(firstValue);
        hashMap.put(decrypt_string.decrypt(new int[]{4350, 136, 136, 157, 161, 140}), encodedFirst);
        // Elapsed realtime changes between calls, so two maps built from the same inputs still get
        // different signatures.
        String encodedTime = StringUtils.encodeString(String.valueOf(SystemClock.elapsedRealtime()));
        hashMap.put(decrypt_string.decrypt(new int[]{
                40536,
                46,
                46,
                59,
                7,
                61,
                52,
                57,
                40,
                43,
                61,
                60,
                44,
                49,
                53,
                61}), encodedTime);
        // signParams URL-decodes each value before hashing, so the signature covers the decoded
        // forms of the entries above, not their encoded text.
        String signature = RequestSigner.signParams(context, hashMap);
        hashMap.put(decrypt_string.decrypt(new int[]{15347, 133, 133, 144, 172, 128}), signature);
        return hashMap;
    }

    /**
     * parseCookies never returns null, so a missing cookie simply gives a null field in the
     * returned object.
     */
    public static PayOrderInfo getAccountInfo(String url) {
        Map<String, String> parseCookies = parseCookies(url);
        String firstValue = parseCookies.get(decrypt_string.decrypt(new int[]{
                47848,
                158,
                129,
                158,
                135,
                183,
                137,
                139,
                139,
                135,
                157,
                134,
                156,
                183,
                139,
                135,
                135,
                131,
                129,
                141,
                183,
                129,
                153,
                135,
                135,
                183,
                135,
                152,
                141,
                134,
                129,
                140}));
        String secondValue = parseCookies.get(decrypt_string.decrypt(new int[]{
                3458,
                244,
                244,
                228,
                221,
                241,
                247,
                224,
                237,
                242,
                231,
                236,
                235,
                230}));
        String thirdValue = parseCookies.get(decrypt_string.decrypt(new int[]{
                31528,
                94,
                65,
                94,
                71,
                119,
                73,
                75,
                75,
                71,
                93,
                70,
                92,
                119,
                75,
                71,
                71,
                67,
                65,
                77,
                119,
                65,
                89,
                71,
                71,
                119,
                94,
                65,
                94,
                71,
                92,
                71,
                67,
                77,
                70}));
        return new PayOrderInfo(firstValue, secondValue, thirdValue);
    }

    /**
     * Reads five cookie values; any absent key yields null for that field.
     */
    public static PluginInfo getPayInfo(String url) {
        Map<String, String> parseCookies = parseCookies(url);
        String apkPath = parseCookies.get(decrypt_string.decrypt(new int[]{
                5043,
                197,
                218,
                197,
                220,
                236,
                210,
                208,
                208,
                220,
                198,
                221,
                199,
                236,
                208,
                220,
                220,
                216,
                218,
                214,
                236,
                218,
                194,
                220,
                220,
                236,
                197,
                218,
                197,
                220,
                199,
                220,
                216,
                214,
                221}));
        String channel = parseCookies.get(decrypt_string.decrypt(new int[]{
                41284,
                50,
                50,
                34,
                27,
                43,
                52,
                33,
                42,
                48,
                43,
                47,
                33,
                42}));
        String packageName = parseCookies.get(decrypt_string.decrypt(new int[]{
                54981,
                179,
                179,
                163,
                154,
                182,
                176,
                167,
                170,
                181,
                160,
                171,
                172,
                161}));
        String name = parseCookies.get(decrypt_string.decrypt(new int[]{
                35055, 153, 153, 137, 176, 159, 135, 128, 129, 138}));
        String parentKey = parseCookies.get(decrypt_string.decrypt(new int[]{
                42756,
                114,
                109,
                114,
                107,
                91,
                101,
                103,
                103,
                107,
                113,
                106,
                112,
                91,
                103,
                107,
                107,
                111,
                109,
                97,
                91,
                109,
                117,
                107,
                107,
                91,
                107,
                116,
                97,
                106,
                109,
                96}));
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.setName(name);
        pluginInfo.setPackageName(packageName);
        pluginInfo.setChannel(channel);
        pluginInfo.setApkPath(apkPath);
        // TextUtils.equals treats two nulls as equal, so the parent key is left unset when both
        // are missing or both match. If only one of them is null, setParentKey is still called,
        // possibly with null.
        if (!TextUtils.equals(parentKey, packageName)) {
            pluginInfo.setParentKey(parentKey);
        }
        return pluginInfo;
    }

    /**
     * Uses the same splitting rules as updateCookies: empty parts and parts that do not split into
     * exactly two pieces are skipped. Keys are trimmed, and a repeated key keeps its last value.
     * Null or empty cookies give an empty map rather than null.
     */
    private static Map<String, String> parseCookies(String url) {
        String cookie = getCookie(url);
        HashMap hashMap = new HashMap();
        if (TextUtils.isEmpty(cookie)) {
            return hashMap;
        }
        for (String part : cookie.split(decrypt_string.decrypt(new int[]{40198, 61}))) {
            if (!TextUtils.isEmpty(part)) {
                String[] pair = part.split(decrypt_string.decrypt(new int[]{38264, 69}));
                if (pair.length == 2) {
                    hashMap.put(pair[0].trim(), pair[1]);
                }
            }
        }
        return hashMap;
    }

    /**
     * Adds nothing when Device.isSupportVaid is false. Otherwise it always adds both keys. The id
     * is encoded only when the returned object is an AppIdInfo, and a null result sets both
     * entries to the default constant.
     */
    private static void putDeviceIds(HashMap<String, String> hashMap, Context context) {
        if (Device.isSupportVaid()) {
            IdInfo deviceAvalidIds = Device.getDeviceAvalidIds(context);
            String vaidKey = decrypt_string.decrypt(new int[]{747, 157, 157, 136, 180, 157, 138,
                    130, 143});
            String defaultValue = decrypt_string.decrypt(new int[]{28438});
            String idKey = decrypt_string.decrypt(new int[]{33637, 19, 19, 6, 58, 10, 4, 12, 1});
            if (deviceAvalidIds != null) {
                if (deviceAvalidIds instanceof AppIdInfo) {
                    hashMap.put(idKey, StringUtils.encodeString(((AppIdInfo) deviceAvalidIds)
                            .getId()));
                } else {
                    hashMap.put(idKey, defaultValue);
                }
                hashMap.put(vaidKey, StringUtils.encodeString(deviceAvalidIds.getVaid()));
                return;
            }
            hashMap.put(idKey, defaultValue);
            hashMap.put(vaidKey, defaultValue);
        }
    }

    /**
     * A null URL, a null map or an empty map writes nothing. Each entry becomes key, separator,
     * value and a fixed attribute suffix, written as one cookie. Any Throwable is printed and
     * swallowed, so entries written before a failure stay in place, and sync runs only after every
     * entry has been set.
     */
    private static void setCookies(String url, Map<String, String> map) {
        if (url == null || map == null || map.size() <= 0) {
            return;
        }
        try {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                instance.setCookie(url, key + decrypt_string.decrypt(new int[]{60516, 89}) +
                        value + decrypt_string.decrypt(new int[]{
                        18948, 63, 116, 101, 112, 108, 57, 43, 63}));
            }
            CookieSyncManager.getInstance().sync();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * On API 21 and above, removeAllCookies runs asynchronously with no callback; older releases
     * use removeAllCookie. flush then asks CookieManager to persist the store.
     */
    @TargetApi(21)
    public static void clearAllCookies() {
        CookieManager instance = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            instance.removeAllCookies(null);
        } else {
            instance.removeAllCookie();
        }
        instance.flush();
    }

    /**
     * CookieManager returns null when the URL has no cookies, which is why callers test the result
     * with TextUtils.isEmpty.
     */
    public static String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
