// Stand-in for the Kuaishou ad SDK class ConfigItem (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ConfigItem extends com.kwad.sdk.core.response.base.ParsableModel {
    public ConfigItem() {
    }
}
