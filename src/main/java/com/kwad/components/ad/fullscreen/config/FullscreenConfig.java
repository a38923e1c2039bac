/*
 * Holds three integer configuration items, each built with a key from decrypt_string and a default
 * value of 0, 5 and 0 in turn. The empty init method is annotated so that ConfigManager's
 * initConfigList is its invoker.
 */
package com.kwad.components.ad.fullscreen.config;

import com.common.decrypt_string;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class FullscreenConfig {

    public static IntConfigItem pageShowLimitFirst = new IntConfigItem(decrypt_string.decrypt(new int[]{40646, 160, 179, 170, 170, 181, 165, 180, 163, 163, 168, 149, 173, 175, 182, 146, 191, 182, 163}), 0);

    /**
     * Defaults to 5 when the configuration supplies no value, unlike the other two items, which
     * default to 0.
     */
    public static IntConfigItem pageShowLimit = new IntConfigItem(decrypt_string.decrypt(new int[]{16774, 224, 243, 234, 234, 245, 229, 244, 227, 227, 232, 213, 237, 239, 246, 213, 238, 233, 241, 210, 239, 235, 227}), 5);

    public static IntConfigItem pageShowLimitSecond = new IntConfigItem(decrypt_string.decrypt(new int[]{11543, 113, 98, 123, 123, 68, 116, 101, 114, 114, 121, 68, 127, 118, 124, 114, 90, 118, 111, 84, 120, 98, 121, 99}), 0);

    /**
     * The body does nothing, but calling any static method loads the class, which creates the
     * three static items.
     */
    @InvokeBy(
            invokerClass = ConfigManager.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
