/*
 * Replaces a templated image path with the value from a registered resolver. A string of the form
 * prefix, name, suffix is looked up by its inner name in the shared registry, and the resolver
 * computes the result from the given JSON.
 */
package com.bytedance.adsdk.ugeno.expr;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.ImageLoaderFactory;
import com.common.decrypt_string;

import org.json.JSONObject;

public class ImagePathResolver {
    public static String resolve(String str, JSONObject jSONObject) {
        if (!TextUtils.isEmpty(str) && jSONObject != null) {
            try {
                // Any string without both the prefix and the suffix is returned unchanged, as it
                // is when the string is empty or the JSON is null.
                if (!str.startsWith(decrypt_string.decrypt(new int[]{59311, 139, 212})) || !str.endsWith(decrypt_string.decrypt(new int[]{17772, 17}))) {
                    return str;
                }
                UgenoRegistry registry = ImageLoaderFactory.getInstance().getRegistry();
                if (registry == null) {
                    return str;
                }
                // The name is everything between the first two characters and the last one; a
                // 10-character string yields characters 2 through 8.
                UgenoRegistry.ImageResolver resolver = registry.getResolver(str.substring(2, str.length() - 1));
                return resolver != null ? (String) resolver.resolve(jSONObject) : str;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return str;
    }
}
