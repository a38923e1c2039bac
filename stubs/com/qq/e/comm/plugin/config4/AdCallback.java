// Stand-in for the GDT SDK's ad position info (placement id, ad type and the settings it reads).
package com.qq.e.comm.plugin.config4;

import com.qq.e.comm.plugin.core.data.ConfigReader;

public class AdCallback {

    public final String posId;
    public final AdItem2 adItem;
    public final ConfigReader settings;

    public AdCallback(String posId, AdItem2 adItem, ConfigReader settings) {
        this.posId = posId;
        this.adItem = adItem;
        this.settings = settings;
    }
}
