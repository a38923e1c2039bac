// Stand-in for the Kuaishou ad SDK's DefaultedConfigItem (a JSON block of the server config).
package com.kwad.sdk.core.config.item;

public class DefaultedConfigItem extends JsonConfigItem {
    public DefaultedConfigItem() {
        super(null);
    }
}
