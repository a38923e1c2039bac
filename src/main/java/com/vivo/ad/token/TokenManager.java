/*
 * Decides which token to hand out by comparing the stored token's age in seconds against two
 * stored limits, a time-to-live and a refresh interval. An empty or expired token is replaced
 * through TokenSync, which saves a new value and queues a background provider query. A token past
 * only the refresh interval is kept, but its timestamp is reset. Otherwise the token is returned
 * unchanged. The whole decision runs under a class lock, so concurrent callers cannot both find an
 * expired token and each issue a new one.
 */
package com.vivo.ad.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.decrypt_string;

public class TokenManager {

    /**
     * Passing null for prefs makes TokenPrefs fall back to the shared file from PrefsProvider.
     */
    public static String getToken(Context context, SharedPreferences prefs) {
        // The lock covers the read, the age check and any write, so the check-then-replace
        // sequence is not interleaved with another caller's.
        synchronized (TokenManager.class) {
            TokenPrefs tokenPrefs = TokenPrefs.create(context, prefs);
            long timestamp = System.currentTimeMillis();
            String token = tokenPrefs.getToken();
            long tokenTime = tokenPrefs.getTimestamp();
            // The age is in whole seconds. Math.abs makes a stored time in the future count as an
            // age too. With no stored time, the default of 0 gives an age near the current epoch
            // in seconds, which exceeds the defaults and forces a new token.
            long tokenAge = Math.abs(timestamp - tokenTime) / 1000;
            String result;
            // Missing or expired token: issue a new one and sync it in the background
            if (TextUtils.isEmpty(token) || tokenAge > tokenPrefs.getTokenTtl()) {
                result = TokenSync.requestToken(context, tokenPrefs, timestamp);
                // Checking the flag here skips building the message string when logging is off.
                if (DebugLog.enabled) {
                    DebugLog.info(decrypt_string.decrypt(new int[]{5084, 148, 181, 184, 185, 143, 185, 191, 169, 174, 185, 138, 189, 176, 169, 185, 145, 189, 178, 189, 187, 185, 174}), new StringBuilder().
                            append(decrypt_string.decrypt(new int[]{43771, 151, 154, 137, 156, 158, 219, 143, 147, 158, 149, 219, 181, 215, 219, 156, 158, 149, 158, 137, 154, 143, 158, 186, 149, 159, 175, 137, 154, 149, 136, 157, 158, 137, 175, 148, 186, 139, 139, 168, 143, 148, 137, 158, 219, 141, 154, 151, 142, 158, 198})).
                            append(result).
                            append(decrypt_string.decrypt(new int[]{47474, 94, 30, 19, 1, 6, 39, 1, 23, 38, 27, 31, 23, 79})).
                            append(tokenTime).
                            append(decrypt_string.decrypt(new int[]{51334, 170, 200, 187})).
                            append(tokenPrefs.getTokenTtl()).
                            toString());
                }
            } else if (tokenAge > tokenPrefs.getRefreshInterval()) {
                // Example with the defaults, a TTL of 28800 and a refresh interval of 14400. A
                // token read 18000 seconds after its last save is kept, and its age drops back to
                // 0. Because the TTL check uses the same timestamp, this also moves its expiry
                // forward, so a token read often enough is never replaced.
                tokenPrefs.saveTimestamp(timestamp);
                result = token;
                if (DebugLog.enabled) {
                    DebugLog.info(decrypt_string.decrypt(new int[]{39448, 80, 113, 124, 125, 75, 125, 123, 109, 106, 125, 78, 121, 116, 109, 125, 85, 121, 118, 121, 127, 125, 106}), new StringBuilder().
                            append(decrypt_string.decrypt(new int[]{11501, 129, 140, 159, 138, 136, 205, 153, 133, 140, 131, 205, 160, 193, 205, 152, 157, 137, 140, 153, 136, 161, 140, 158, 153, 184, 158, 136, 185, 132, 128, 136, 158, 153, 140, 128, 157, 205, 155, 140, 129, 152, 136, 208})).
                            append(result).
                            append(decrypt_string.decrypt(new int[]{34146, 78, 14, 3, 17, 22, 46, 3, 17, 22, 55, 17, 7, 54, 11, 15, 7, 95})).
                            append(tokenTime).
                            append(decrypt_string.decrypt(new int[]{13471, 179, 210, 162})).
                            append(tokenPrefs.getRefreshInterval()).
                            toString());
                }
            } else {
                // The age is within the refresh interval, so nothing is written.
                result = token;
                if (DebugLog.enabled) {
                    DebugLog.info(decrypt_string.decrypt(new int[]{15691, 3, 34, 47, 46, 24, 46, 40, 62, 57, 46, 29, 42, 39, 62, 46, 6, 42, 37, 42, 44, 46, 57}), new StringBuilder().
                            append(decrypt_string.decrypt(new int[]{60327, 212, 202, 198, 203, 203, 194, 213, 135, 211, 207, 198, 201, 135, 234, 139, 135, 195, 200, 135, 201, 200, 211, 207, 206, 201, 192, 135, 209, 198, 203, 210, 194, 154})).
                            append(result).
                            append(decrypt_string.decrypt(new int[]{13260, 224, 160, 173, 191, 184, 153, 191, 169, 152, 165, 161, 169, 241})).
                            append(tokenTime).
                            append(decrypt_string.decrypt(new int[]{29803, 71, 38, 86})).
                            append(tokenPrefs.getRefreshInterval()).
                            toString());
                }
            }
            return result;
        }
    }
}
