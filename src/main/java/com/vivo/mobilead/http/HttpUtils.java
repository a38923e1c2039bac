/*
 * Static helpers for the ad request and report URLs: they split query strings into maps, append
 * URL-encoded parameters, sign GET and POST parameters through HttpClient.sign, pick values out of
 * response headers, and copy stream bytes. parseQueryParams feeds both signing paths, and
 * appendQueryParam relies on urlEncode for its value. replaceMacros fills runtime values into
 * placeholder tokens of a report URL, encoding some values and inserting others raw. No method
 * keeps state between calls, and most catch their own exceptions and fall back to a decoded
 * default or the unchanged input.
 */
package com.vivo.mobilead.http;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.vivo.ad.model.AdParams2;
import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.util.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class HttpUtils extends BaseTask {

    /**
     * Keeps only the first value of each header list and skips a null key; get(0) needs every
     * non-null key's list to hold at least one value.
     */
    public static Map<String,String> firstValues(Map<String,List<String>> headerMap){
        Map<String, String> headers = new HashMap<>();
        // Null or empty input yields an empty, mutable map rather than null, so callers can use
        // the result directly.
        if(headerMap == null || headerMap.size() == 0){
            return headers;
        }
        for(Map.Entry<String,List<String>> entry:headerMap.entrySet()){
            if(entry.getKey() != null){
                headers.put(entry.getKey(),entry.getValue().get(0));
            }
        }
        return headers;
    }

    //base64编码
    public static String base64Encode(String s) {
        // The decoded fallback set here is what the caller gets back if encoding throws.
        String resultStr = decrypt_string.decrypt(new int[]{3462});
        try {
            // NO_WRAP keeps the Base64 output on a single line so it can be embedded without stray
            // line breaks; the input bytes use the platform default charset.
            byte[] encodeByte = Base64.encode(s.getBytes(),Base64.NO_WRAP);
            resultStr = new String(encodeByte, decrypt_string.decrypt(new int[]{48325, 176, 177, 163, 232, 253}));
        } catch (Exception e) {
            // Encoding failures are logged and swallowed, never thrown.
            Logger2.error(decrypt_string.decrypt(new int[]{7388, 148, 168, 168, 172, 137, 168, 181, 176, 175}), decrypt_string.decrypt(new int[]{54807, 85, 118, 100, 114, 33, 35, 55, 114, 121, 116, 120, 115, 114, 55, 114, 101, 101, 120, 101, 55, 127, 118, 103, 103, 114, 121, 100}), e);
        }
        return resultStr;
    }

    public static String urlEncode(String s) {
        try {
            // The charset name is decoded at runtime; any failure falls through to the decoded
            // fallback returned below.
            return URLEncoder.encode(s, decrypt_string.decrypt(new int[]{52611, 246, 247, 229, 174, 187}));
        } catch (Exception e) {
            Logger2.error(decrypt_string.decrypt(new int[]{56585, 65, 125, 125, 121, 92, 125, 96, 101, 122}), decrypt_string.decrypt(new int[]{43099, 46, 41, 55, 123, 62, 53, 56, 52, 63, 62, 123, 62, 41, 41, 52, 41, 123, 51, 58, 43, 43, 62, 53, 40}), e);
        }
        return decrypt_string.decrypt(new int[]{55819});
    }

    //拼接返回值单一 k v
    public static String appendGetResult(String uuidUrl) {
        // Values are URL-decoded here, so the signature is computed over decoded values while the
        // URL itself stays encoded.
        Map<String, String> params = parseQueryParams(uuidUrl, true);
        String resultStr = null;
        try {
            resultStr = HttpClient.sign("GET", uuidUrl, params);
            Logger2.debug(decrypt_string.decrypt(new int[]{48970, 2, 62, 62, 58, 31, 62, 35, 38, 57}), decrypt_string.decrypt(new int[]{44799, 140, 150, 152, 145, 197}) + resultStr);

            // The signature is appended as one more query parameter under a decoded key; if
            // signing throws, the URL comes back unchanged.
            uuidUrl = appendQueryParam(uuidUrl, decrypt_string.decrypt(new int[]{49452, 95}), resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuidUrl;
    }

    //从响应头中截取指定cookie的值，找不到时返回name
    public static String getCookieValue(Map<String, String> respHeaders, String name) {
        // The header is looked up under one decoded name; respHeaders must be non-null, and a
        // missing header falls straight through to returning name.
        String cookie = respHeaders.get(decrypt_string.decrypt(new int[]{22425, 218, 246, 247, 237, 252, 247, 237, 180, 205, 224, 233, 252}));
        if (cookie != null) {
            // String.split treats the decoded separator as a regex, and a trailing empty segment
            // is dropped.
            String[] cookies = cookie.split(decrypt_string.decrypt(new int[]{27151, 52}));
            // The loop starts at index 1, so the first segment of the header is never examined.
            for (int i = 1; i < cookies.length; i++) {
                String[] item = cookies[i].trim().split(decrypt_string.decrypt(new int[]{23432, 181}));
                // A segment matches only if it splits into exactly two parts and its key equals a
                // fixed decoded constant; the name argument is used only as the fallback result.
                if (item.length == 2 && item[0].equals(decrypt_string.decrypt(new int[]{3419, 56, 51, 58, 41, 40, 62, 47}))) {
                    return item[1];
                }
            }
        }
        return name;
    }

    /**
     * 从流中得到字节数组
     *
     * @param is 输入流
     * @return 字节数组
     */
    public static byte[] readAllBytes(InputStream is) throws IOException {
        // Reads in 8192-byte chunks until read returns -1; the input stream is left open for the
        // caller to close, and an empty stream yields a zero-length array.
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        byte[] readBuffer = new byte[8192];
        try {
            int readLen = 0;
            while ((readLen = is.read(readBuffer, 0, 8192)) != -1) {
                bytesOut.write(readBuffer, 0, readLen);
            }
        } finally {
            bytesOut.flush();
        }
        if (bytesOut.toByteArray() != null) {
            return bytesOut.toByteArray();
        } else {
            return new byte[0];
        }
    }

    public static void setupSslFactory(HttpsURLConnection conn) {
        try {
            SSLContext sslContext = SSLContext.getInstance(decrypt_string.decrypt(new int[]{20372, 192, 216, 199, 226, 165, 186, 166}));
            // Passing null for key managers, trust managers and SecureRandom makes the context
            // fall back to the JSSE defaults for each.
            sslContext.init(null, null, null);
            // If any step throws, the error is printed or ignored and the connection keeps
            // whatever socket factory it already had.
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Copies in 1 KB chunks; the output is flushed and closed in the finally block even when
     * reading fails, while the input stays open for the caller.
     */
    public static void copyStream(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = from.read(buf, 0, buf.length)) != -1) {
                to.write(buf, 0, len);
            }
        } finally {
            if (to != null) {
                try {
                    // A flush failure is ignored so the close below still runs.
                    to.flush();
                } catch (Exception e) {
                }
                IoUtils.closeQuietly(to);
            }
        }
    }

    //get请求
    public static String getWithParams(String baseUrl, boolean hasBaseParams, String suffix, boolean hasSuffixParams) {
        Map<String, String> baseParams = parseQueryParams(baseUrl, hasBaseParams);
        // Only the suffix is optionally URL-decoded under its own flag, independent of the base
        // URL's flag.
        Map<String, String> suffixParams = parseQueryParams(suffix, hasSuffixParams);
        String rsp = decrypt_string.decrypt(new int[]{37019});
        try {
            if (baseParams != null && suffixParams != null) {
                // putAll overwrites on duplicate keys, so a suffix parameter replaces a base
                // parameter of the same name.
                baseParams.putAll(suffixParams);
            }
            // Signing runs against baseUrl alone with the merged map; on failure the decoded
            // default assigned above is returned.
            rsp = HttpClient.sign("GET", baseUrl, baseParams);
            Logger2.debug(decrypt_string.decrypt(new int[]{46188, 36, 24, 24, 28, 57, 24, 5, 0, 31}), decrypt_string.decrypt(new int[]{3002, 201, 211, 221, 212, 128}) + rsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    /**
     * post请求
     *
     * @param uuidUrl 携带请求URL
     * @param params  请求接收参数
     */
    public static void postForResult(String uuidUrl, Map<String, String> params) {
        String resultStr = null;
        try {
            // The signature is returned through the caller's map: it is stored under a decoded key
            // and the method returns nothing.
            resultStr = HttpClient.sign("POST", uuidUrl, params);
            Logger2.debug(decrypt_string.decrypt(new int[]{30152, 128, 188, 188, 184, 157, 188, 161, 164, 187}), decrypt_string.decrypt(new int[]{65396, 7, 29, 19, 26, 78}) + resultStr);
            // This put runs only after sign succeeds, so a failed signing leaves params untouched.
            params.put(decrypt_string.decrypt(new int[]{9316, 23}), resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String appendQueryParam(String base, String key, String value) {
        // The separator depends on whether the base already contains a decoded marker; only the
        // value is URL-encoded, the key is appended as given.
        if (base.contains(decrypt_string.decrypt(new int[]{25162, 117}))) {
            return base + decrypt_string.decrypt(new int[]{1008, 214}) + key + decrypt_string.decrypt(new int[]{9097, 180}) + urlEncode(value);
        }
        return base + decrypt_string.decrypt(new int[]{25162, 117}) + key + decrypt_string.decrypt(new int[]{9097, 180}) + urlEncode(value);
    }

    /**
     * Returns a raw HashMap of key to value; an empty or null URL gives an empty map.
     */
    public static HashMap parseQueryParams(String url, boolean urlParam) {
        HashMap params = new HashMap();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        String defaultValue = decrypt_string.decrypt(new int[]{35466});
        if (url.contains(decrypt_string.decrypt(new int[]{39852, 147}))) {
            String part = defaultValue;
            try {
                // Keeps the piece after the first match of the decoded pattern; when no second
                // piece exists, the index error is caught and defaultValue is used instead.
                part = url.split(decrypt_string.decrypt(new int[]{19268, 24, 123}))[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            url = part;
        }
        // Text without the key/value delimiter is logged and yields an empty map.
        if (TextUtils.isEmpty(url) || !url.contains(decrypt_string.decrypt(new int[]{65060, 25}))) {
            Logger2.error(decrypt_string.decrypt(new int[]{6143, 183, 139, 139, 143, 170, 139, 150, 147, 140}), decrypt_string.decrypt(new int[]{27136, 107, 101, 121, 85, 114, 108, 32, 105, 115, 32, 101, 109, 112, 116, 121}));
            return params;
        }
        String[] urlParams = url.split(decrypt_string.decrypt(new int[]{43623, 65}));
        for (String param : urlParams) {
            // Because split drops trailing empty strings, a pair that ends in the delimiter gives
            // one element and lands in the else branch below.
            String[] temp = param.split(decrypt_string.decrypt(new int[]{65060, 25}));
            if (temp.length > 1) {
                // An empty second part arises from two adjacent delimiters; it is replaced by
                // defaultValue. Text after a second delimiter in a pair is discarded.
                if (TextUtils.isEmpty(temp[1])) {
                    temp[1] = defaultValue;
                }
                String value = temp[1];
                // Only values are decoded, never keys; if decoding fails the raw value is kept.
                if (urlParam) {
                    try {
                        value = URLDecoder.decode(temp[1], decrypt_string.decrypt(new int[]{59082, 159, 158, 140, 231, 242}));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A repeated key keeps the value of its last occurrence.
                params.put(temp[0], value);
            } else if (temp.length == 1) {
                params.put(temp[0], defaultValue);
            }
        }
        return params;
    }

    /***
     * 上报替换
     * @param url 链接
     * @param timestamp 时间戳
     * @param adParams 广告参数体
     * @param type 上报广告的类型，为2时额外替换gps相关参数
     * @param mPkgInfo 包信息
     * @param showId 需要替换的上报地址里的ShowID
     */
    public static String replaceMacros(String url, long timestamp, int dspId, float downX, float downY, float upX,
                                       float upY, float width, float height, float hotX, float hotY,
                                       AdParams2 adParams, int type, String gpsAddr, String gpsTime,
                                       String gpsCity, String gps, String mPkgInfo, String appInfo, String showId,
                                       String extraInfo
                                        ) {
        // Tokens are replaced one after another with String.replace, which swaps every occurrence;
        // a value inserted earlier that itself contains a later token would be replaced again. url
        // must be non-null.
        String result = url;
        // Only type 2 fills the type and the location fields, and all of these are URL-encoded;
        // for other types those tokens stay in the URL.
        if (type == 2) {
            result = result.contains(decrypt_string.decrypt(new int[]{44428, 211, 211, 216, 222, 203, 211, 216, 213, 220, 201, 211, 211}))
                    ? result.replace(decrypt_string.decrypt(new int[]{44428, 211, 211, 216, 222, 203, 211, 216, 213, 220, 201, 211, 211}), urlEncode(String.valueOf(type)))
                    : result;
            result = result.contains(decrypt_string.decrypt(new int[]{41199, 176, 176, 191, 163, 174, 182, 176, 187, 166, 162, 170, 176, 176}))
                    ? result.replace(decrypt_string.decrypt(new int[]{41199, 176, 176, 191, 163, 174, 182, 176, 187, 166, 162, 170, 176, 176}), urlEncode(gpsAddr))
                    : result;
            result = result.contains(decrypt_string.decrypt(new int[]{62275, 28, 28, 1, 6, 4, 10, 13, 28, 23, 16, 28, 28}))
                    ? result.replace(decrypt_string.decrypt(new int[]{62275, 28, 28, 1, 6, 4, 10, 13, 28, 23, 16, 28, 28}), urlEncode(gpsTime))
                    : result;
            result = result.contains(decrypt_string.decrypt(new int[]{44828, 67, 67, 89, 82, 88, 67, 72, 79, 67, 67}))
                    ? result.replace(decrypt_string.decrypt(new int[]{44828, 67, 67, 89, 82, 88, 67, 72, 79, 67, 67}), urlEncode(gpsCity))
                    : result;
            result = result.contains(decrypt_string.decrypt(new int[]{21176, 231, 231, 253, 246, 252, 231, 236, 225, 232, 253, 231, 231}))
                    ? result.replace(decrypt_string.decrypt(new int[]{21176, 231, 231, 253, 246, 252, 231, 236, 225, 232, 253, 231, 231}), urlEncode(gps))
                    : result;
        }
        // Package and app info are inserted without URL encoding, so they must already be URL-safe
        // and non-null whenever their token appears.
        result = result.contains(decrypt_string.decrypt(new int[]{59031, 200, 200, 219, 214, 213, 210, 219, 200, 200}))
                ? result.replace(decrypt_string.decrypt(new int[]{59031, 200, 200, 219, 214, 213, 210, 219, 200, 200}), mPkgInfo)
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{48757, 42, 42, 37, 52, 39, 52, 56, 38, 42, 42}))
                ? result.replace(decrypt_string.decrypt(new int[]{48757, 42, 42, 37, 52, 39, 52, 56, 38, 42, 42}), appInfo)
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{52770, 125, 125, 118, 113, 125, 125}))
                ? result.replace(decrypt_string.decrypt(new int[]{52770, 125, 125, 118, 113, 125, 125}), urlEncode(String.valueOf(timestamp)))
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{31436, 147, 147, 143, 128, 133, 143, 135, 141, 158, 137, 141, 147, 147}))
                ? result.replace(decrypt_string.decrypt(new int[]{31436, 147, 147, 143, 128, 133, 143, 135, 141, 158, 137, 141, 147, 147}), urlEncode(String.valueOf(dspId)))
                : result;
        // Coordinates and sizes are written with String.valueOf and no encoding, so 12f becomes
        // "12.0" and 0.5f becomes "0.5".
        result = result.contains(decrypt_string.decrypt(new int[]{1673, 214, 214, 209, 214, 214}))
                ? result.replace(decrypt_string.decrypt(new int[]{1673, 214, 214, 209, 214, 214}), String.valueOf(upX))
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{44515, 188, 188, 186, 188, 188}))
                ? result.replace(decrypt_string.decrypt(new int[]{44515, 188, 188, 186, 188, 188}), String.valueOf(upY))
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{8490, 117, 117, 120, 111, 107, 102, 117, 114, 117, 117}))
                ? result.replace(decrypt_string.decrypt(new int[]{8490, 117, 117, 120, 111, 107, 102, 117, 114, 117, 117}), String.valueOf(downX))
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{45641, 22, 22, 27, 12, 8, 5, 22, 16, 22, 22}))
                ? result.replace(decrypt_string.decrypt(new int[]{45641, 22, 22, 27, 12, 8, 5, 22, 16, 22, 22}), String.valueOf(downY))
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{15442, 13, 13, 19, 22, 13, 30, 6, 13, 10, 13, 13}))
                ? result.replace(decrypt_string.decrypt(new int[]{15442, 13, 13, 19, 22, 13, 30, 6, 13, 10, 13, 13}), String.valueOf(width))
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{39829, 202, 202, 212, 209, 202, 217, 193, 202, 204, 202, 202}))
                ? result.replace(decrypt_string.decrypt(new int[]{39829, 202, 202, 212, 209, 202, 217, 193, 202, 204, 202, 202}), String.valueOf(height))
                : result;

        result = result.contains(decrypt_string.decrypt(new int[]{5878, 169, 169, 183, 178, 169, 164, 180, 169, 174, 169, 169}))
                ? result.replace(decrypt_string.decrypt(new int[]{5878, 169, 169, 183, 178, 169, 164, 180, 169, 174, 169, 169}), String.valueOf(hotX))
                : result;
        result = result.contains(decrypt_string.decrypt(new int[]{28054, 201, 201, 215, 210, 201, 196, 212, 201, 207, 201, 201}))
                ? result.replace(decrypt_string.decrypt(new int[]{28054, 201, 201, 215, 210, 201, 196, 212, 201, 207, 201, 201}), String.valueOf(hotY))
                : result;

        // With adParams present its flag and numeric fields fill their tokens; the count and
        // threshold values are read only when their token occurs.
        if (adParams != null) {
            result = result.contains(decrypt_string.decrypt(new int[]{62502, 121, 121, 117, 110, 103, 109, 99, 121, 96, 106, 103, 97, 121, 121}))
                    ? result.replace(decrypt_string.decrypt(new int[]{62502, 121, 121, 117, 110, 103, 109, 99, 121, 96, 106, 103, 97, 121, 121}), Boolean.toString(adParams.isEnabled()))
                    : result;
            result = result.contains(decrypt_string.decrypt(new int[]{28662, 169, 169, 181, 176, 177, 169, 183, 181, 181, 169, 169}))
                    ? result.replace(decrypt_string.decrypt(new int[]{28662, 169, 169, 181, 176, 177, 169, 183, 181, 181, 169, 169}), String.valueOf(adParams.getPrimaryValue()))
                    : result;
            result = result.contains(decrypt_string.decrypt(new int[]{49874, 141, 141, 145, 148, 149, 141, 150, 151, 149, 128, 151, 151, 141, 141}))
                    ? result.replace(decrypt_string.decrypt(new int[]{49874, 141, 141, 145, 148, 149, 141, 150, 151, 149, 128, 151, 151, 141, 141}), String.valueOf(adParams.getSecondaryValue()))
                    : result;
            if (result.contains(decrypt_string.decrypt(new int[]{43002, 165, 165, 169, 191, 180, 169, 181, 168, 165, 187, 185, 185, 165, 165}))) {
                String callUpMaxCount = String.valueOf(adParams.getCallUpMaxCount());
                result = result.replace(decrypt_string.decrypt(new int[]{14614, 73, 73, 69, 83, 88, 69, 89, 68, 73, 87, 85, 85, 73, 73}), callUpMaxCount);
            }
            if (result.contains(decrypt_string.decrypt(new int[]{18519, 8, 8, 4, 18, 25, 4, 24, 5, 8, 19, 18, 16, 5, 18, 18, 8, 8}))) {
                String callUpThreshold = String.valueOf(adParams.getCallUpThreshold());
                result = result.replace(decrypt_string.decrypt(new int[]{62128, 239, 239, 227, 245, 254, 227, 255, 226, 239, 244, 245, 247, 226, 245, 245, 239, 239}), callUpThreshold);
            }
        } else {
            // Without adParams only the enabled-flag token is filled, with "false"; the other
            // adParams tokens remain in the URL.
            result = result.contains(decrypt_string.decrypt(new int[]{62502, 121, 121, 117, 110, 103, 109, 99, 121, 96, 106, 103, 97, 121, 121}))
                    ? result.replace(decrypt_string.decrypt(new int[]{62502, 121, 121, 117, 110, 103, 109, 99, 121, 96, 106, 103, 97, 121, 121}), Boolean.toString(false))
                    : result;
        }

        if (result.contains(decrypt_string.decrypt(new int[]{42881, 222, 222, 210, 205, 197, 222, 222}))) {
            // An empty or null showId leaves its token in place rather than blanking it.
            result = !TextUtils.isEmpty(showId) ? result.replace(decrypt_string.decrypt(new int[]{42881, 222, 222, 210, 205, 197, 222, 222}), showId) : result;
        }

        // extraInfo is URL-encoded and, like showId, skipped when empty so its token survives.
        result = result.contains(decrypt_string.decrypt(new int[]{30183, 184, 184, 180, 162, 164, 184, 183, 166, 181, 166, 170, 184, 184}))
                ? !TextUtils.isEmpty(extraInfo) ? result.replace(decrypt_string.decrypt(new int[]{30183, 184, 184, 180, 162, 164, 184, 183, 166, 181, 166, 170, 184, 184}), urlEncode(extraInfo)) : result
                : result;
        return result;
    }

    public static String passThrough(String s) {
        // Returns its argument unchanged, null included.
        return s;
    }

    public static String mapToJson(HashMap<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        // The decoded default is returned for a null or empty map and also when any put fails.
        String append = decrypt_string.decrypt(new int[]{65314});
        if (map == null || map.size() == 0) {
            return append;
        }

        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with an empty or null key or value are skipped; HashMap order means the
                // JSON field order is not fixed.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    try {
                        jsonObject.put(key, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A single failed put discards all fields already added and returns the
                        // default instead of partial JSON.
                        return append;
                    }
                }
            }
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }
}
