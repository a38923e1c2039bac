// Stand-in for the Kuaishou ad SDK class PairConfigItem (members from its callers).
package com.kwad.sdk.core.config.item;

public class PairConfigItem {
    public PairConfigItem() {
    }
    public static class ConfigItem {
        public java.lang.String firstValue;
        public java.lang.String secondValue;
        public ConfigItem() {
        }
    }
}
