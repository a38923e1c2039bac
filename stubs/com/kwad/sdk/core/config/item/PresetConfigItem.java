// Stand-in for the Kuaishou ad SDK's PresetConfigItem (a JSON block of the server config).
package com.kwad.sdk.core.config.item;

public class PresetConfigItem extends JsonConfigItem {
    public PresetConfigItem() {
        super(null);
    }
}
