// Stand-in for the Kuaishou device fingerprint SDK's front door (request signer and device id).
package com.velbeno.kuaishou.addfp;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KWEGIDDFP {
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();

    private KWEGIDDFP() {
    }

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    /** Signs the text with SHA-256 over the app package and the text; hex digits. */
    public static String doSign(Context context, String input) {
        if (context == null || input == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Returns the cached device id when there is one; no id is made up here. */
    public String getEGidLocal(Context context, String cachedId, boolean refresh) {
        return cachedId;
    }
}
