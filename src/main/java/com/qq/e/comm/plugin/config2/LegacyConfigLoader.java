/*
 * Concrete PluginMetaBase with type code 1. Its config address is read from the shared settings,
 * and its fallback config text is a fixed literal. As a result, load() either uses the cache or a
 * fetch from that address, or falls back to the literal.
 */
package com.qq.e.comm.plugin.config2;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class LegacyConfigLoader extends PluginMetaBase {
    @Override
    public int getType() {
        // This code is passed to EventReporter when the config request returns a status other than
        // 200.
        return 1;
    }

    @Override
    public String getConfigValue() {
        ServiceLocator locator = ServiceLocator.getInstance();
        // The second argument is the default used when the setting is absent; an empty result
        // makes load() skip the cache and network and use getPluginKey directly.
        return locator.getSettings().getString(decrypt_string.decrypt(new int[]{20079, 14, 6, 28, 24, 3, 26}),
                decrypt_string.decrypt(new int[]{33935}));
    }

    @Override
    public String getPluginKey() {
        // Fallback text given to readCache whenever there is no address, no cache file name, no
        // cached file, or no usable response; it goes through CipherUtil.encryptString and is
        // parsed as JSON there.
        return decrypt_string.decrypt(new int[]{
                31886, 217, 182, 199, 204, 207, 226, 226, 212, 237, 249, 209, 247, 189,
                232, 223, 199, 239, 214, 223, 188, 204, 252, 199, 220, 187, 229, 255,
                235, 222, 189, 183, 217, 228, 196, 209, 212, 195, 207, 230, 230, 188,
                202, 224, 252, 244, 234, 191, 231, 163, 227, 232, 197, 198, 214, 225,
                231, 163, 249, 183, 197, 212, 189, 197, 216, 216, 230, 234, 244, 224,
                187, 188, 252, 204, 232, 182, 225, 237, 236, 252, 199, 223, 214, 250,
                235, 246, 251, 228, 254, 255, 205, 186, 235, 225, 219, 251, 253, 216,
                222, 212, 225, 203, 215, 194, 244, 204, 235, 201, 228, 222, 252, 249,
                202, 237, 225, 207, 182, 233, 194, 186, 250, 195, 194, 234, 220, 218,
                233, 202, 209, 204, 187, 187, 246, 226, 190, 255, 190, 198, 187, 215,
                191, 199, 253, 209, 203, 249, 246, 195, 182, 226, 217, 207, 228, 226,
                219, 228, 228, 234, 217, 237, 186, 204, 226, 190, 233, 233, 253, 209,
                163, 221, 185, 221, 237, 182, 217, 212, 224
        });
    }
}
