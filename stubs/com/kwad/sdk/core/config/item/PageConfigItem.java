// Stand-in for the Kuaishou ad SDK's PageConfigItem (a JSON block of the server config).
package com.kwad.sdk.core.config.item;

public class PageConfigItem extends JsonConfigItem {
    public PageConfigItem() {
        super(null);
    }
}
