// Stand-in for the GDT SDK's native payload guard applied to finished report events.
package com.qq.ads.comm.plugin.util;

public class ProtectionManager {

    /**
     * The guard runs in the SDK's native library, which is not shipped here; the event is left as
     * built.
     */
    public static JsonBuilder protect(JsonBuilder event, String scene) {
        return event;
    }
}
