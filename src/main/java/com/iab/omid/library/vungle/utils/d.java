/*
 * Thin wrappers over android.util.Log with a fixed tag. Info and warning messages are logged only
 * when the flag a.a is set and the message is non-empty.
 */
package com.iab.omid.library.vungle.utils;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public final class d {
    public static void a(String str) {
        if (com.iab.omid.library.vungle.a.a && !TextUtils.isEmpty(str)) {
            Log.i(decrypt_string.decrypt(new int[]{19274, 5, 7, 3, 14, 6, 3, 8}), str);
        }
    }

    public static void a(String str, Exception exc) {
        // An exception is logged even when the flag is off or the message is empty.
        if ((com.iab.omid.library.vungle.a.a && !TextUtils.isEmpty(str)) || exc != null) {
            Log.e(decrypt_string.decrypt(new int[]{28371, 156, 158, 154, 151, 159, 154, 145}), str, exc);
        }
    }

    public static void b(String str) {
        if (com.iab.omid.library.vungle.a.a && !TextUtils.isEmpty(str)) {
            Log.w(decrypt_string.decrypt(new int[]{2974, 209, 211, 215, 218, 210, 215, 220}), str);
        }
    }
}
