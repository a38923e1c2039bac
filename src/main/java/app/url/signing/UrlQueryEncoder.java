/*
 * Rewrites a URL so that a fixed set of query parameters is serialized, passed through
 * TTEncryptUtils.a, Base64-encoded and put back as a signature value. signUrl drives the flow:
 * parseQuery splits the query into an ordered key-to-values map, extractParam moves the selected
 * keys into a separate list, and buildQuery serializes it. buildUri then reassembles scheme, host,
 * port, path, the new query and the fragment. The shared static FeatureFlags decide where the
 * signature goes and whether extracted keys stay in the query. Any throwable inside the signing
 * steps yields the original URL.
 */
package app.url.signing;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * url 参数加密
 */
public class UrlQueryEncoder {

    /**
     * Shared switches read by signUrl and extractParam; while null, signUrl returns its input
     * untouched, and extractParam relies on that check having happened first.
     */
    private static FeatureFlags flags;
    /**
     * When true, signUrl returns the URL unchanged before any parsing.
     */
    private static boolean disabled;

    /**
     * Moves the entry for key path from params into result as a pair that shares the same values
     * list. Returns true only when the key was present; an empty path or null result gives false
     * and leaves params untouched. Call order sets the order of pairs in result.
     */
    private static boolean extractParam(Map<String, List<String>> params, List<Pair<String, List<String>>> result, String path) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (result == null) {
            return false;
        }
        if (params.containsKey(path)) {
            result.add(new Pair<String, List<String>>(path, params.get(path)));
            // With keep-params off, the extracted key vanishes from the query that signUrl
            // rebuilds, so it survives only inside the signature.
            if (!flags.isKeepParams()) {
                params.remove(path);
            }
            return true;
        }
        return false;
    }

    /**
     * Emits one key/value entry per value, so a key with two values yields two entries; keys with
     * a null or empty list emit nothing. A null value is swapped for a fixed string only when
     * encoding; unencoded, StringBuilder appends it as the text null.
     */
    private static String buildQuery(List<Pair<String, List<String>>> params, boolean needUrlEncode, String charset) {
        StringBuilder builder = new StringBuilder();
        for (Pair<String, List<String>> param : params) {
            String key = param.first;

            if (needUrlEncode) {
                key = urlEncode(key, charset);
            }
            List<String> values = param.second;
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    if (needUrlEncode) {
                        if(value!=null) {
                            value = urlEncode(value, charset);
                        }else {
                            value=com.common.decrypt_string.decrypt(new int[]{43779});
                        }
                    }

                    // The joiner goes only between entries, never before the first one.
                    if (builder.length() > 0) {
                        builder.append(com.common.decrypt_string.decrypt(new int[]{5326,232}));
                    }
                    builder.append(key);
                    builder.append(com.common.decrypt_string.decrypt(new int[]{22300,33}));
                    builder.append(value);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns the input unchanged when it is empty, flags is null, disabled is set, none of the
     * five keys is found, encryption yields null, or anything throws. In signature mode a non-null
     * params list is mutated by appending a pair, so it must be modifiable.
     */
    public static String signUrl(String url, List<Pair<String, String>> params) {
        // Computed outside the try block and shared by both buildQuery calls and urlEncode.
        String charset=com.common.decrypt_string.decrypt(new int[]{60766,11,10,24,115,102});
        try {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            if (flags == null) {
                return url;
            }
            if (disabled) {
                return url;
            }
            // 获取 url 的 query
            Map<String, List<String>> originParams = new LinkedHashMap<>();
            Uri originUri = Uri.parse(url);
            parseQuery(originUri, originParams);

            // 提取需要加密的参数
            List<Pair<String, List<String>>> needEncryptParams = new LinkedList<>();
            // Keys are pulled in this fixed order, which becomes their order in the serialized
            // string and so in the encrypted bytes; absent keys are skipped.
            extractParam(originParams, needEncryptParams, com.common.decrypt_string.decrypt(new int[]{24253,217,216,203,212,222,216,226,212,217}));
            extractParam(originParams, needEncryptParams, com.common.decrypt_string.decrypt(new int[]{46800,180,181,166,185,179,181,143,164,169,160,181}));
            extractParam(originParams, needEncryptParams, com.common.decrypt_string.decrypt(new int[]{26567,163,162,177,174,164,162,152,165,181,166,169,163}));
            extractParam(originParams, needEncryptParams, com.common.decrypt_string.decrypt(new int[]{22232,173,173,177,188}));
            extractParam(originParams, needEncryptParams, com.common.decrypt_string.decrypt(new int[]{16298,197,218,207,196,223,206,195,206}));

            // 序列化参数
            String needEncryptParamsStr = buildQuery(needEncryptParams, false, charset);
            // parseQuery never stores an empty list, so this string is empty only when none of the
            // five keys was present.
            if (TextUtils.isEmpty(needEncryptParamsStr)) {
                return url;
            }

            // 加密
            byte[] input = needEncryptParamsStr.getBytes();
            byte[] encryptedBytes = TTEncryptUtils.a(input, input.length);
            if (encryptedBytes == null) {
                return url;
            }
            // NO_WRAP keeps the Base64 text free of line breaks.
            String signStr = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);

            List<Pair<String, List<String>>> newParams = new LinkedList<>();
            // In encoded mode the signature becomes the first parameter, ahead of the remaining
            // original ones; buildQuery URL-encodes it later.
            if (flags.isEncodedEnabled()) {
                List<String> values = new LinkedList<>();
                values.add(signStr);
                newParams.add(new Pair<>(com.common.decrypt_string.decrypt(new int[]{47276,223,223,243,221,217,201,222,197,201,223}), values));
            }

            // url 签名
            if (flags.isSignatureEnabled() && params != null) {
                params.add(new Pair<String, String>(com.common.decrypt_string.decrypt(new int[]{46306,186,207,177,177,207,179,183,167,176,171,167,177}), urlEncode(signStr, charset)));
            }
            // Remaining parameters follow in first-seen order, kept by LinkedHashMap; with
            // keep-params on, this again includes the extracted keys.
            if (!originParams.isEmpty()) {
                for (Object objectEntry : originParams.entrySet()) {
                    Map.Entry<String, List<String>> entry = (Map.Entry<String, List<String>>) objectEntry;
                    if (entry == null) {
                        continue;
                    }
                    String key = entry.getKey();
                    List<String> value = entry.getValue();
                    newParams.add(new Pair<>(key, value));
                }
            }

            // Keys and values decoded by parseQuery are re-encoded here, so the rebuilt query text
            // can differ from the input, e.g. in how spaces are written.
            String newQuery = buildQuery(newParams, true, charset);
            // Only scheme, host, port, path, query and fragment are carried over, so any user info
            // in the authority is dropped.
            Uri newUri = buildUri(originUri.getScheme(), originUri.getHost(), originUri.getPort(),
                    originUri.getPath(), newQuery, originUri.getFragment());
            return newUri.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * A null charset falls back to a fixed name; an unsupported name becomes
     * IllegalArgumentException, which signUrl's catch turns into returning the original URL.
     */
    private static String urlEncode(String value, String charset) {
        String encodeStr = charset != null ? charset : com.common.decrypt_string.decrypt(new int[]{40284,21,15,19,113,100,100,105,101,113,109});
        try {
            return URLEncoder.encode(value, encodeStr);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Writes scheme and port only when a host exists, and skips a port that is not positive, which
     * covers the -1 Uri.getPort gives for no port. Query and fragment are added whenever non-null,
     * even when empty.
     */
    private static Uri buildUri(String scheme, String host, int port, String path, String query, String fragment) {
        StringBuilder builder = new StringBuilder();
        if (host != null) {
            if (scheme != null) {
                builder.append(scheme);
                builder.append(com.common.decrypt_string.decrypt(new int[]{39277,87,66,66}));
            }
            builder.append(host);

            if (port > 0) {
                builder.append(':');
                builder.append(port);
            }
        }
        // A null path still yields a single leading slash.
        if (path == null || !path.startsWith(com.common.decrypt_string.decrypt(new int[]{16497,94}))) {
            builder.append('/'); // Otherwise the path is considered relative
        }
        if (path != null) {
            builder.append(path);
        }

        if (query != null) {
            builder.append('?');
            builder.append(query);
        }

        if (fragment != null) {
            builder.append('#');
            builder.append(fragment);
        }

        return Uri.parse(builder.toString());
    }

    /**
     * Decodes each part into out, appending to any existing list, so two parts with the same key
     * give one list holding both values in query order. A null Uri throws IOException; a null out
     * or absent query returns without changes; decode failures are logged and rethrown as
     * IOException with the same message.
     */
    public static void parseQuery(Uri url, Map<String, List<String>> out) throws IOException {
        String msg=com.common.decrypt_string.decrypt(new int[]{18491,75,90,73,72,94,110,73,87,27,78,73,87,27,82,72,27,85,78,87,87,27,26,26,26});
        if (url == null) {
            throw new IOException(msg);
        }

        if (out != null) {
            try {
                String rowQueryStr = url.getQuery();
                if (rowQueryStr == null) {
                    return;
                }
                String[] parts =rowQueryStr.split(com.common.decrypt_string.decrypt(new int[]{47903,57}));
                for (String part : parts) {
                    // Only the first separator splits, so later separator characters stay in the
                    // value.
                    int separator = part.indexOf(com.common.decrypt_string.decrypt(new int[]{47773,160}));
                    if (separator >= 0) {
                        String key = URLDecoder.decode(part.substring(0, separator), com.common.decrypt_string.decrypt(new int[]{31733,160,161,179,216,205}));
                        List<String> values = out.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        String value = URLDecoder.decode(part.substring(separator + 1), com.common.decrypt_string.decrypt(new int[]{31733,160,161,179,216,205}));
                        values.add(value);
                        out.put(key, values);
                    } else {
                        // A part without a separator is stored as a key whose value is a fixed
                        // string.
                        String key = URLDecoder.decode(part, com.common.decrypt_string.decrypt(new int[]{31733,160,161,179,216,205}));
                        List<String> values = out.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        values.add(com.common.decrypt_string.decrypt(new int[]{43856}));
                        out.put(key, values);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IOException(msg);
            }
        }
    }

    /**
     * Signature mode returns the value through the caller's list, encoded mode puts it into the
     * query; with both off, the URL is still rebuilt and extracted keys are dropped unless
     * keep-params is on.
     */
    public interface FeatureFlags {
        boolean isSignatureEnabled();
        boolean isEncodedEnabled();
        boolean isKeepParams();
    }

}
