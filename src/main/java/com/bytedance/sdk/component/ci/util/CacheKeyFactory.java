/*
 * Produces a KeyGenerator2 that turns a LoadRequest into cache keys by hashing strings with
 * DigestUtils.hashString. buildKey hashes the URL joined with the error and placeholder resource
 * ids, the scale type and the bitmap config, separated by fixed labels. Requests that differ in
 * any of these therefore get different keys. baseKey hashes the URL alone, so all variants of one
 * URL share it.
 */
package com.bytedance.sdk.component.ci.util;

import com.bytedance.sdk.component.imageloader.KeyGenerator2;
import com.bytedance.sdk.component.imageloader.LoadRequest;
import com.bytedance.sdk.component.digest.DigestUtils;
import com.common.decrypt_string;

import java.util.WeakHashMap;

public class CacheKeyFactory {
    public static KeyGenerator2 create() {
        return new KeyGenerator2() {
            // Memoizes hashes per source string. Weak keys let entries vanish once the source
            // string is no longer referenced elsewhere, so the map never pins strings in memory.
            private WeakHashMap<String, String> cache = new WeakHashMap<>();

            @Override // com.bytedance.sdk.component.imageloader.KeyGenerator2
            public String buildKey(LoadRequest iImageRequest) {
                // The URL must be non-null, since StringBuilder's String constructor throws
                // NullPointerException on null. Null scale type or config values are appended as
                // the text "null".
                return lookup(new StringBuilder(iImageRequest.getUrl()).append(decrypt_string.decrypt(new int[]{9865, 170, 254, 224, 237, 253, 225, 180})).append(iImageRequest.getErrorResId()).append(decrypt_string.decrypt(new int[]{60093, 158, 213, 216, 212, 218, 213, 201, 128})).append(iImageRequest.getPlaceholderRes()).append(decrypt_string.decrypt(new int[]{60985, 26, 74, 90, 88, 85, 92, 77, 64, 73, 92, 4})).append(iImageRequest.getScaleType()).append(decrypt_string.decrypt(new int[]{851, 112, 49, 58, 39, 62, 50, 35, 16, 60, 61, 53, 58, 52, 110})).append(iImageRequest.getConfig()).toString());
            }

            @Override // com.bytedance.sdk.component.imageloader.KeyGenerator2
            public String baseKey(LoadRequest iImageRequest) {
                return lookup(iImageRequest.getUrl());
            }

            // hashes are memoized per source string
            private String lookup(String source) {
                // On a miss, the hash is computed once, stored and returned. A hit returns the
                // stored hash unchanged.
                String hash = this.cache.get(source);
                if (hash == null) {
                    String hashString = DigestUtils.hashString(source);
                    this.cache.put(source, hashString);
                    return hashString;
                }
                return hash;
            }
        };
    }
}
