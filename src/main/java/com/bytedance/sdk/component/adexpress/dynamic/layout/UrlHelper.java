/*
 * Builds a full address by putting a fixed base in front of an endpoint, and a fixed suffix after
 * it unless a fixed marker appears past the first character.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.common.decrypt_string;

public class UrlHelper {

    // Prefixes the base address; the suffix is only appended when the marker is not already in the endpoint
    public static String buildUrl(String endpoint) {
        // Null or empty endpoints come back unchanged, without the base.
        if (TextUtils.isEmpty(endpoint)) {
            return endpoint;
        }
        StringBuilder baseUrl = new StringBuilder(decrypt_string.decrypt(new int[]{52273, 89, 69, 69, 65, 66, 11, 30, 30, 66, 87, 2, 28, 87, 84, 28, 69, 94, 66, 31, 65, 86, 93, 66, 69, 80, 69, 65, 28, 69, 94, 68, 69, 88, 80, 94, 31, 82, 94, 92, 30, 94, 83, 91, 30, 80, 85, 28, 65, 80, 69, 69, 84, 67, 95, 30, 66, 69, 80, 69, 88, 82, 30, 88, 92, 80, 86, 84, 66, 30}));
        // A marker at index 0 counts as absent, so the suffix is still appended.
        if (endpoint.indexOf(decrypt_string.decrypt(new int[]{18283, 69})) > 0) {
            return baseUrl.append(endpoint).toString();
        } else {
            return baseUrl.append(endpoint).append(decrypt_string.decrypt(new int[]{50406, 200, 150, 136, 129})).toString();
        }
    }
}
