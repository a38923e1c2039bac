package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;

public class AbstractAdListener {

    private AdInfo defaultInfo;

    public AbstractAdListener() {
        defaultInfo = new AdInfo();
    }

    /**
     * A null info is replaced by the single AdInfo created with this listener.
     */
    public AdInfo getInfoOrDefault(AdInfo info) {
        return info == null ? defaultInfo : info;
    }
}
