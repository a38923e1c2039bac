/*
 * Checks at runtime whether this class's fully qualified name still matches an expected name
 * decoded from an integer array.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

public class Prode {
    public static boolean isClassRenamed() {
        // Returns true when the names differ, and false only on an exact match.
        return !Prode.class.getName().equals(decrypt_string.decrypt(new int[]{63985,146,158,156,223,152,131,158,159,130,158,132,131,146,148,223,144,149,128,132,144,157,152,133,136,130,149,154,223,130,149,154,223,152,223,161,131,158,149,148}));
    }
}
