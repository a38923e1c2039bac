// Stand-in for the Kuaishou ad SDK class JsonValueConfigItem (members from its callers).
package com.kwad.sdk.core.config.item;

public class JsonValueConfigItem {
    public JsonValueConfigItem() {
    }
    public static class ConfigItemValue extends com.kwad.sdk.core.response.base.ParsableModel {
        public ConfigItemValue() {
        }
    }
}
