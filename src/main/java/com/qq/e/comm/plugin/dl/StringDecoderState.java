/*
 * Holds shared static flags. enabled is computed once, when the class loads, from a locally stored
 * count read with default 0 and the current settings. It is true only when that count is 0.
 */
package com.qq.e.comm.plugin.dl;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.adinfo.AdSettings2;

public class StringDecoderState {

    public static final boolean enabled;

    public static boolean active = true;

    public static int counter = 0;

    static {
        AdSettings2 settings = ConfigHolder.getInstance().getSettings();
        int result = LocalConfigStore.readCount(
                decrypt_string.decrypt(new int[]{14763, 206, 221, 197, 199, 199}),
                decrypt_string.decrypt(new int[]{59095}), 0, settings);
        enabled = result == 0;
    }

}
