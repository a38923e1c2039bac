package com.vivo.mobilead.identifier.util;

import com.common.decrypt_string;

import vivo.util.VLog;

/**
 * Debug log helper
 */
public final class DebugLog {

    /**
     * Never set in this class, so logging stays off unless changed here.
     */
    private static boolean debugEnabled;

    public static void logDebug(Object message) {
        if (!debugEnabled) {
            // don't print anything
            return;
        }
        // A null message is swapped for a decrypted placeholder so toString does not throw.
        if (message == null) {
            message = decrypt_string.decrypt(new int[]{41424, 236, 190, 165, 188, 188, 238});
        }
        String messageStr = message.toString();
        VLog.d(decrypt_string.decrypt(new int[]{37960, 7, 9, 1, 12}), messageStr);
    }
}
