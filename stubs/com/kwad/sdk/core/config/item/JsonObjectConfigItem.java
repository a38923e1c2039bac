// Stand-in for the Kuaishou ad SDK class JsonObjectConfigItem (members from its callers).
package com.kwad.sdk.core.config.item;

public class JsonObjectConfigItem {
    public JsonObjectConfigItem() {
    }
    public static class ConfigItem extends com.kwad.sdk.core.response.base.ParsableModel {
        public ConfigItem() {
        }
    }
}
