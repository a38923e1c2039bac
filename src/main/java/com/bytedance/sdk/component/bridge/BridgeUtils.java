/*
 * Static helpers that build the bridge's error JSON and wrap script text, with a static debug
 * switch that changes what wrapScript produces.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import com.common.decrypt_string;

public class BridgeUtils {

    private static boolean debug = false;

    public static String getNamespace() {
        return decrypt_string.decrypt(new int[]{33410});
    }

    /**
     * Only a BridgeException contributes its code, and any other throwable gets "0". Example: a
     * BridgeException with code -4 yields the prefix, then "-4", then the suffix.
     */
    public static String formatError(Throwable throwable) {
        String errorCode = decrypt_string.decrypt(new int[]{58394, 97, 56, 121, 117, 126, 127, 56, 32});
        String code = "0";
        if (throwable instanceof BridgeException) {
            BridgeException exception = (BridgeException) throwable;
            code = String.valueOf(exception.code);
        }
        return errorCode + code + decrypt_string.decrypt(new int[]{47703, 42});
    }

    public static void setDebug(boolean d) {
        debug = d;
    }

    /**
     * A null or empty script returns a fixed string. With debug on, the script minus its first and
     * last characters is appended again inside the wrapper, so debug mode needs at least two
     * characters.
     */
    public static String wrapScript(String script) {
        if (TextUtils.isEmpty(script)) {
            return decrypt_string.decrypt(new int[]{45908, 47, 118, 55, 59, 48, 49, 118, 110, 101, 41});
        }
        String code;
        if (debug) {
            code = script.substring(1, script.length() - 1);
        } else {
            code = decrypt_string.decrypt(new int[]{64141});
        }
        String js = decrypt_string.decrypt(new int[]{28940, 119, 46, 111, 99, 104, 105, 46, 54, 61, 32, 46, 83, 83, 104, 109, 120, 109, 46, 54}) + script;
        if (!code.isEmpty()) {
            js += decrypt_string.decrypt(new int[]{63190, 250}) + code + decrypt_string.decrypt(new int[]{55392, 29});
        } else {
            js += decrypt_string.decrypt(new int[]{55392, 29});

        }
        return js;
    }

}
