// Stand-in for the Kuaishou ad SDK's TipsConfigItem (a JSON block of the server config).
package com.kwad.sdk.core.config.item;

public class TipsConfigItem extends JsonConfigItem {
    public TipsConfigItem() {
        super(null);
    }
}
