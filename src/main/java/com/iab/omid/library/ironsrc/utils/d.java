/*
 * Logging helpers that share one fixed tag. Info and warning messages are written only when the
 * library flag com.iab.omid.library.ironsrc.a.a is set and the message is non-empty.
 */
package com.iab.omid.library.ironsrc.utils;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public final class d
{
    public static void a(final String msg) {
        if (com.iab.omid.library.ironsrc.a.a && !TextUtils.isEmpty((CharSequence)msg)) {
            Log.i(decrypt_string.decrypt(new int[] { 24753, 254, 252, 248, 245, 253, 248, 243 }), msg);
        }
    }
    
    /**
     * Unlike the other two, this logs whenever an exception is given, even with the flag off.
     */
    public static void a(final String s, final Exception ex) {
        if ((com.iab.omid.library.ironsrc.a.a && !TextUtils.isEmpty((CharSequence)s)) || ex != null) {
            Log.e(decrypt_string.decrypt(new int[] { 49160, 71, 69, 65, 76, 68, 65, 74 }), s, (Throwable)ex);
        }
    }
    
    public static void b(final String msg) {
        if (com.iab.omid.library.ironsrc.a.a && !TextUtils.isEmpty((CharSequence)msg)) {
            Log.w(decrypt_string.decrypt(new int[] { 36539, 244, 246, 242, 255, 247, 242, 249 }), msg);
        }
    }
}
