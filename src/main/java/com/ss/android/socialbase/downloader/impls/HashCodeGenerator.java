/*
 * Turns a url and name pair into an int by formatting both into one string, digesting it and
 * taking the String hashCode of the digest. An empty input or an empty digest yields 0, so 0 also
 * stands for unusable input.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.HashCalculator;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

/**
 * Generates a hash code from the digest of the formatted pair of strings.
 */
public class HashCodeGenerator implements HashCalculator {
    @Override
    public int computeHashCode(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return 0;
        }

        String token = DownloadNetworkUtils.digest(String.format(decrypt_string.decrypt(new int[]{2059, 46, 120, 84, 46, 120}), url, name));
        return TextUtils.isEmpty(token) ? 0 : token.hashCode();
    }
}
