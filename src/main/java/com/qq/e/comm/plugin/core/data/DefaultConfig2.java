/*
 * A JsonRecord filled with fixed default values as soon as it is constructed. putBaseValues writes
 * four integer entries and putTimeouts writes two more; the remaining setup steps add nothing.
 * Each value goes through put, so a later put on the same key replaces it.
 */
package com.qq.e.comm.plugin.core.data;

import com.common.decrypt_string;

public class DefaultConfig2 extends JsonRecord {

    public DefaultConfig2() {
        super();
        initDefaults();
    }

    /**
     * The order matters only for shared keys: a later step would overwrite an earlier one.
     */
    private void initDefaults() {
        putBaseValues();
        putTimeouts();
        setupNetwork();
        setupExtra();
        setupPrefs();
    }

    private void putBaseValues() {
        // Values are boxed as Integer objects, so get returns an Integer for these keys.
        put(decrypt_string.decrypt(new int[]{62615, 240, 242, 227, 246, 243, 200, 229, 242, 231, 248, 229, 227, 200, 228, 246, 250, 231, 251, 254, 249, 240, 200, 229, 246, 227, 242}), new Integer(1));
        put(decrypt_string.decrypt(new int[]{36516, 193, 220, 212, 197, 192, 251, 214, 193, 212, 203, 214, 208, 251, 215, 197, 201, 212, 200, 205, 202, 195, 251, 214, 197, 208, 193}), new Integer(1));
        put(decrypt_string.decrypt(new int[]{47960, 59, 52, 51, 57, 60, 7, 42, 61, 40, 55, 42, 44, 7, 43, 57, 53, 40, 52, 49, 54, 63, 7, 42, 57, 44, 61}), new Integer(100));
        put(decrypt_string.decrypt(new int[]{32956, 218, 208, 211, 203, 227, 223, 211, 210, 200, 206, 211, 208}), new Integer(1));
    }

    private void putTimeouts() {
        // Stores 3000 and 5000 as Integers; no unit is attached here.
        put(decrypt_string.decrypt(new int[]{4120, 107, 104, 116, 71, 116, 108, 113, 117, 125}), new Integer(3000));
        put(decrypt_string.decrypt(new int[]{51352, 235, 232, 244, 199, 253, 224, 232, 236, 241, 245, 253}), new Integer(5000));
    }

    private void setupNetwork() {
    }

    private void setupPrefs() {
    }

    private void setupExtra() {
    }
}
