// Stand-in for the Kuaishou ad SDK's FixedKeyConfigItem (a JSON block of the server config).
package com.kwad.sdk.core.config.item;

public class FixedKeyConfigItem extends JsonConfigItem {
    public FixedKeyConfigItem() {
        super(null);
    }
}
