// Stand-in for the Kuaishou ad SDK class BooleanConfigItem (members from its callers).
package com.kwad.components.ad.interstitial.config;

public class BooleanConfigItem {
    public BooleanConfigItem() {
    }
}
