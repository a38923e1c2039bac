/*
 * Holds the fields of one request and turns them into a signed, URL-encoded query string.
 * createDefault fills the identity, secret and version fields from the global env and remote
 * config. buildSignedQuery converts RequestSender's server time to seconds, signs several values
 * with the secret, and gathers all key/value pairs in a sorted map. It then joins the pairs into
 * the query and into a separate digest input, appends an MD5 of that input plus the secret, and
 * URL-encodes the result. readExtensionValue supplies an optional extra signed value by calling a
 * static method through reflection.
 */
package com.efs.sdk.base.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.PackageUtil;
import com.efs.sdk.base.core.util.secure.EncodeUtil;
import com.efs.sdk.base.core.util.secure.SignUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public final class RequestParams {
    public String appId;
    public String appVersion;
    public String channel;
    public String configVersion;
    public String extra;
    /**
     * Defaults to a fixed text. buildSignedQuery base64-decodes logUid before signing it.
     */
    public String logDid = decrypt_string.decrypt(new int[]{9821});
    public String logUid = decrypt_string.decrypt(new int[]{9821});
    public String pageUrl;
    public String platform;
    /**
     * sequence is written into the query only when type is non-zero.
     */
    public int sequence;
    public String secret;
    /**
     * Sent by RequestSender as a request param, not as part of the signed query.
     */
    public long timestamp = 0;
    public String traceId;
    /**
     * type 0 leaves out the sequence, page and trace entries. RequestSender.buildUrl also uses
     * type to choose the URL path.
     */
    public byte type;
    public String uid;
    public String cp;
    public String de;
    public String logProtocol;
    public String logType;
    public long bodySize;

    /**
     * Leaves type at 0 and pageUrl, traceId and extra unset, so callers set those afterwards when
     * a request needs them.
     */
    public static RequestParams createDefault() {
        RequestParams requestParams = new RequestParams();
        requestParams.appId = ControllerCenter.getGlobalEnvStruct().getAppid();
        requestParams.secret = ControllerCenter.getGlobalEnvStruct().getSecret();
        requestParams.uid = ControllerCenter.getGlobalEnvStruct().getUid();
        requestParams.logUid = ControllerCenter.getGlobalEnvStruct().getLogUid();
        requestParams.logDid = ControllerCenter.getGlobalEnvStruct().getLogDid();
        requestParams.platform = decrypt_string.decrypt(new int[]{32050, 3, 28, 1, 28, 1, 4, 28, 71, 95, 87, 92, 85});
        requestParams.appVersion = PackageUtil.getAppVersionName(ControllerCenter.getGlobalEnvStruct().mAppContext);
        requestParams.configVersion = String.valueOf(RemoteConfigManager.getInstance().config.mConfigVersion);
        requestParams.channel = decrypt_string.decrypt(new int[]{12803, 49, 45, 51, 45, 53});
        return requestParams;
    }

    public final String buildSignedQuery() {
        RequestSender.getInstance();
        // Server time in milliseconds divided down to whole seconds, e.g. 123456 ms gives "123".
        // The same value is signed and sent, so the signatures and the time entry always agree.
        String timeSeconds = String.valueOf(RequestSender.getServerTime() / 1000);
        // The uid signature concatenates uid and seconds with no joiner, unlike the logUid and
        // extension signatures below.
        String uidSignature = EncodeUtil.base64EncodeToStr(SignUtils.sign(this.uid + timeSeconds, this.secret));
        String joiner = decrypt_string.decrypt(new int[]{50085, 250});
        String logUidSignature = EncodeUtil.base64EncodeToStr(SignUtils.sign(EncodeUtil.base64DecodeToStr(this.logUid.getBytes()) + joiner + timeSeconds, this.secret));
        // TreeMap keeps the keys in natural String order, so the query and the digest input list
        // the pairs in a fixed order. A null value is appended as the text "null" by string
        // concatenation.
        TreeMap treeMap = new TreeMap();
        treeMap.put(decrypt_string.decrypt(new int[]{16414, 127, 110, 110}), this.appId);
        treeMap.put(decrypt_string.decrypt(new int[]{2950, 245, 226}), uidSignature);
        treeMap.put(decrypt_string.decrypt(new int[]{39492, 40, 43, 35, 49, 32}), logUidSignature);
        String extensionValue = readExtensionValue(ControllerCenter.getGlobalEnvStruct().mAppContext);
        // The extension signature is added under two keys, and only when the reflective lookup
        // returned non-empty text.
        if (!TextUtils.isEmpty(extensionValue)) {
            String extensionSignature = EncodeUtil.base64EncodeToStr(SignUtils.sign(extensionValue + joiner + timeSeconds, this.secret));
            treeMap.put(decrypt_string.decrypt(new int[]{35526, 177, 170, 153, 162, 162}), extensionSignature);
            treeMap.put(decrypt_string.decrypt(new int[]{63252, 120, 123, 115, 112, 112}), extensionSignature);
        }
        if (!TextUtils.isEmpty(this.extra)) {
            treeMap.put(decrypt_string.decrypt(new int[]{53437, 222, 205}), this.extra);
        }
        if (this.type != 0) {
            treeMap.put(decrypt_string.decrypt(new int[]{3, 103, 102}), String.valueOf(this.sequence));
            treeMap.put(decrypt_string.decrypt(new int[]{43906, 246, 251, 242, 231}), this.pageUrl);
            String traceId = this.traceId;
            // Without a caller-set traceId, one is formatted from the server time and a number in
            // 0..9999. The Random is seeded with that same time, so two calls in the same
            // millisecond produce the same id.
            if (TextUtils.isEmpty(traceId)) {
                RequestSender.getInstance();
                long serverTime = RequestSender.getServerTime();
                Locale locale = Locale.SIMPLIFIED_CHINESE;
                Object[] formatArgs = {Long.valueOf(serverTime), Integer.valueOf(new Random(serverTime).nextInt(10000))};
                traceId = String.format(locale, decrypt_string.decrypt(new int[]{3672, 125, 60, 125, 104, 108, 60}), formatArgs);
            }
            treeMap.put(decrypt_string.decrypt(new int[]{49437, 110, 120, 108}), traceId);
        }
        // configVersion is placed under two different keys.
        treeMap.put(decrypt_string.decrypt(new int[]{52327, 4, 17, 2, 21}), this.configVersion);
        treeMap.put(decrypt_string.decrypt(new int[]{40061, 18, 14}), decrypt_string.decrypt(new int[]{53072, 49, 62, 52, 34, 63, 57, 52}));
        treeMap.put(decrypt_string.decrypt(new int[]{59919, 124, 121, 106, 125}), this.configVersion);
        treeMap.put(decrypt_string.decrypt(new int[]{40276, 32, 57}), timeSeconds);
        treeMap.put(decrypt_string.decrypt(new int[]{20499, 101, 118, 97}), this.appVersion);
        treeMap.put(decrypt_string.decrypt(new int[]{55088, 69, 93, 111, 67, 84, 91, 111, 70, 85, 66}), this.channel);
        StringBuilder query = new StringBuilder();
        StringBuilder digestInput = new StringBuilder();
        // digestInput joins the pairs with no separators and is only used as MD5 input. query is
        // the query text.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            // Each pair is key, separator, value. The query also gets a trailing separator after
            // every pair, so the appended MD5 entry follows one.
            String pair = ((String) entry.getKey()) + decrypt_string.decrypt(new int[]{9063, 90}) + ((String) entry.getValue());
            digestInput.append(pair);
            query.append(pair);
            query.append(decrypt_string.decrypt(new int[]{7845, 131}));
        }
        // The MD5 entry is appended after the loop, so it is not part of the sorted map and always
        // comes last.
        String md5 = EncodeUtil.md5(digestInput.toString() + this.secret);
        query.append(decrypt_string.decrypt(new int[]{19981, 126, 100, 106, 99, 48}));
        query.append(md5);
        String queryText = query.toString();
        // Logs the query before encoding, and the whole string, separators included, is then
        // URL-encoded.
        Log.d(decrypt_string.decrypt(new int[]{43812, 65, 66, 87, 10, 71, 75, 74, 66, 77, 67}), queryText);
        return EncodeUtil.urlEncode(query.toString());
    }

    /**
     * Returns null when context is null, when the class or method cannot be found, or when the
     * call fails with an access or invocation error. Otherwise it returns the toString of the
     * result, or null if the result is null. The method is called as a static method with a null
     * receiver.
     */
    private static String readExtensionValue(Context context) {
        Method method;
        if (context == null) {
            return null;
        }
        String str = null;
        try {
            method = Class.forName(decrypt_string.decrypt(new int[]{17674, 105, 101, 103, 36, 127, 103, 111, 100, 109, 36, 105, 101, 103, 103, 101, 100, 121, 110, 97, 36, 95, 71, 73, 101, 100, 108, 99, 109, 127, 120, 111})).getMethod(decrypt_string.decrypt(new int[]{43991, 176, 178, 163, 130, 154, 158, 147, 132, 163, 165, 190, 185, 176}), Context.class);
        } catch (ClassNotFoundException | NoSuchMethodException unused) {
            method = null;
        }
        try {
            if (method != null) {
                Object invoke = method.invoke(null, context);
                if (invoke != null) {
                    str = invoke.toString();
                }
                return str;
            }
        } catch (IllegalAccessException | InvocationTargetException unused2) {
        }
        return null;
    }
}
