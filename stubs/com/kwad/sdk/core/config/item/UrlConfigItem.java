// Stand-in for the Kuaishou ad SDK's URL config item.
package com.kwad.sdk.core.config.item;

public class UrlConfigItem extends StringConfigItem {
    public UrlConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
