// Stand-in for the GDT SDK's registry of ads that carry dynamic extras.
package com.qq.e.comm.plugin.dynamic;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DynamicAdRegistry {
    private static final DynamicAdRegistry INSTANCE = new DynamicAdRegistry();
    private final List<AdInfo3> ads = new CopyOnWriteArrayList<>();

    public static DynamicAdRegistry getInstance() {
        return INSTANCE;
    }

    public void add(AdInfo3 adInfo) {
        ads.add(adInfo);
    }
}
