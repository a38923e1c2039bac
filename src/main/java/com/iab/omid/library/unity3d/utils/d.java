/*
 * Writes log lines through android.util.Log under decoded tags. Info messages are written only
 * when com.iab.omid.library.unity3d.a.a is set and the text is non-empty. Error messages are
 * written under the same condition, or whenever an exception is supplied.
 */
package com.iab.omid.library.unity3d.utils;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public final class d {
    public static void a(String str) {
        if (com.iab.omid.library.unity3d.a.a && !TextUtils.isEmpty(str)) {
            int[] encodedTag = {11766, 185, 187, 191, 178, 186, 191, 180};
            Log.i(decrypt_string.decrypt(encodedTag), str);
        }
    }

    public static void a(String str, Exception exc) {
        // an exception is logged even when debug logging is off
        if ((com.iab.omid.library.unity3d.a.a && !TextUtils.isEmpty(str)) || exc != null) {
            int[] encodedTag = {28166, 73, 75, 79, 66, 74, 79, 68};
            Log.e(decrypt_string.decrypt(encodedTag), str, exc);
        }
    }
}
