/*
 * Wraps one SharedPreferences instance and reads and writes the token, its save time in
 * milliseconds, and two limits in seconds: a time-to-live defaulting to 28800 and a refresh
 * interval defaulting to 14400. Writes go through apply, so they show in memory at once and reach
 * disk asynchronously.
 */
package com.vivo.ad.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TokenPrefs {
    @NonNull
    private SharedPreferences preferences;

    private TokenPrefs(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A null preferences argument is replaced with PrefsProvider's shared file. The context is
     * only used in that case.
     */
    public static TokenPrefs create(Context context, @Nullable SharedPreferences preferences) {
        if (preferences == null) {
            preferences = PrefsProvider.getPrefs(context);
        }
        return new TokenPrefs(preferences);
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    public long getRefreshInterval() {
        return getPreferences().getLong(decrypt_string.decrypt(new int[]{32194, 145, 135, 129, 151, 144, 135, 157, 151, 146, 134, 131, 150, 135, 157, 150, 139, 143, 135, 157, 142, 139, 143, 139, 150, 157, 145, 135, 129, 141, 140, 134}), 14400);
    }

    @Nullable
    public String getToken() {
        // Returns null when no token has been saved.
        return getPreferences().getString(decrypt_string.decrypt(new int[]{65353, 26, 12, 10, 28, 27, 12, 22, 5, 8, 26, 29, 22, 26, 12, 10, 28, 27, 12, 22, 31, 8, 5, 28, 12}), null);
    }

    public long getTimestamp() {
        // Returns 0 when nothing has been saved, which TokenManager then treats as a very old
        // token.
        return getPreferences().getLong(decrypt_string.decrypt(new int[]{49131, 184, 174, 168, 190, 185, 174, 180, 167, 170, 184, 191, 180, 190, 184, 174, 180, 191, 162, 166, 174, 184, 191, 170, 166, 187}), 0L);
    }

    /**
     * A value of zero or below, such as the -1 that TokenSync uses when a reply field is absent,
     * leaves that stored limit unchanged. If both values are non-positive, no editor is opened at
     * all.
     */
    public void saveTimes(long tokenTtl, long refreshInterval) {
        if (tokenTtl > 0 || refreshInterval > 0) {
            SharedPreferences.Editor editor = getPreferences().edit();
            if (tokenTtl > 0) {
                editor.putLong(decrypt_string.decrypt(new int[]{20980, 167, 177, 183, 161, 166, 177, 171, 166, 177, 161, 167, 177, 171, 160, 189, 185, 177, 171, 167, 177, 183, 187, 186, 176}), tokenTtl);
            }
            if (refreshInterval > 0) {
                editor.putLong(decrypt_string.decrypt(new int[]{64645, 214, 192, 198, 208, 215, 192, 218, 208, 213, 193, 196, 209, 192, 218, 209, 204, 200, 192, 218, 201, 204, 200, 204, 209, 218, 214, 192, 198, 202, 203, 193}), refreshInterval);
            }
            // A single apply writes both limits together.
            editor.apply();
        }
    }

    public void saveTimestamp(long timestamp) {
        getPreferences().edit().putLong(decrypt_string.decrypt(new int[]{30123, 248, 238, 232, 254, 249, 238, 244, 231, 234, 248, 255, 244, 254, 248, 238, 244, 255, 226, 230, 238, 248, 255, 234, 230, 251}), timestamp).apply();
    }

    public long getTokenTtl() {
        return getPreferences().getLong(decrypt_string.decrypt(new int[]{65414, 213, 195, 197, 211, 212, 195, 217, 212, 195, 211, 213, 195, 217, 210, 207, 203, 195, 217, 213, 195, 197, 201, 200, 194}), 28800);
    }

    /**
     * The token and its timestamp go into one edit, so a reader never sees a new token paired with
     * the old time.
     */
    public void saveToken(String token, long timestamp) {
        getPreferences().edit().putString(decrypt_string.decrypt(new int[]{8134, 149, 131, 133, 147, 148, 131, 153, 138, 135, 149, 146, 153, 149, 131, 133, 147, 148, 131, 153, 144, 135, 138, 147, 131}), token).putLong(decrypt_string.decrypt(new int[]{3345, 66, 84, 82, 68, 67, 84, 78, 93, 80, 66, 69, 78, 68, 66, 84, 78, 69, 88, 92, 84, 66, 69, 80, 92, 65}), timestamp).apply();
    }
}
