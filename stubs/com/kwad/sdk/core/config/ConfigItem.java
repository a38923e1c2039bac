// Stand-in for the Kuaishou ad SDK class ConfigItem (members from its callers).
package com.kwad.sdk.core.config;

public class ConfigItem {
    public ConfigItem() {
    }
}
