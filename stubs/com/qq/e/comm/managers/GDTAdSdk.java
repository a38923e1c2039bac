// Stand-in for the GDT SDK's front door: hands out its ad manager.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final IGDTAdManager MANAGER = new IGDTAdManager() {
    };

    public static IGDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
