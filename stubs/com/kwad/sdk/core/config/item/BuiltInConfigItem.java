// Stand-in for the Kuaishou ad SDK's BuiltInConfigItem (a JSON block of the server config).
package com.kwad.sdk.core.config.item;

public class BuiltInConfigItem extends JsonConfigItem {
    public BuiltInConfigItem() {
        super(null);
    }
}
