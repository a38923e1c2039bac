/*
 * Reports whether a header map's value under either of two decoded keys contains a fixed decoded
 * substring.
 */
package com.bytedance.sdk.component.net.helper;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

public class HeaderChecker {
    public static boolean isEventStream(Map<String, String> headers) {
        if (headers == null) return false;
        String ct;
        // The first key wins when its value is non-empty, the second is checked only otherwise,
        // and a decoded default is searched when both are empty or absent.
        if (!TextUtils.isEmpty(headers.get(decrypt_string.decrypt(new int[]{53031, 68, 72, 73, 83, 66, 73, 83, 10, 83, 94, 87, 66})))) {
            ct = headers.get(decrypt_string.decrypt(new int[]{53031, 68, 72, 73, 83, 66, 73, 83, 10, 83, 94, 87, 66}));
        } else if (!TextUtils.isEmpty(headers.get(decrypt_string.decrypt(new int[]{49612, 143, 163, 162, 184, 169, 162, 184, 225, 152, 181, 188, 169})))) {
            ct = headers.get(decrypt_string.decrypt(new int[]{49612, 143, 163, 162, 184, 169, 162, 184, 225, 152, 181, 188, 169}));
        } else {
            ct = decrypt_string.decrypt(new int[]{6744});
        }
        // The match is a case-sensitive substring test on the chosen value.
        if (ct.contains(decrypt_string.decrypt(new int[]{58416, 81, 64, 64, 92, 89, 83, 81, 68, 89, 95, 94, 31, 95, 83, 68, 85, 68, 29, 67, 68, 66, 85, 81, 93}))) {
            return true;
        }
        return false;
    }
}
