/*
 * Lazily opens one private SharedPreferences file and returns that same instance to every later
 * caller.
 */
package com.vivo.ad.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;
import androidx.annotation.NonNull;

public class PrefsProvider {
    private static volatile SharedPreferences prefs;

    @NonNull
    public static SharedPreferences getPrefs(Context context) {
        // This is double-checked locking. The volatile field lets the unlocked check see a fully
        // set instance, and the second check inside the lock stops two threads from opening it
        // twice.
        if (prefs == null) {
            synchronized (PrefsProvider.class) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences(decrypt_string.decrypt(new int[]{37067, 184, 174, 168, 190, 185, 174, 148, 170, 187, 187, 184, 191, 164, 185, 174, 148, 168, 170, 168, 163, 174}), Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }
}
