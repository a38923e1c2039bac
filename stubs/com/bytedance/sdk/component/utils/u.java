// Stand-in for the Pangle ad SDK class u (members from its callers): encodes cached strings and decodes them back.
package com.bytedance.sdk.component.utils;

import java.nio.charset.StandardCharsets;

public class u {
    public u() {
    }
    public static String f(String plain) {
        if (plain == null) return null;
        return android.util.Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
    public static String z(String encoded) {
        if (encoded == null) return null;
        return new String(android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
    public static String u(org.json.JSONObject json) {
        return json == null ? null : f(json.toString());
    }
}
