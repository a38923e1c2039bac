package app.device.storage;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs payment parameters: the non-empty pairs in key order, joined as a query, followed by the
 * digest of the key, all digested again.
 */
public class SignUtils {

    public static String sign(Map<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys, so the order of params does not change the signature. A null key
        // throws.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // For example, {b=2, a=1, c=} gives "a=1&b=2&" followed by the digest of the key, and that
        // whole string is digested.
        sb.append(HashUtil.hash(signKey));
        return HashUtil.hash(sb.toString());
    }
}
