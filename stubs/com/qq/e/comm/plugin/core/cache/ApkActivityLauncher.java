// Stand-in for the GDT SDK's per-ad launcher kept in its registry (holds the ad it was bound to).
package com.qq.e.comm.plugin.core.cache;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class ApkActivityLauncher extends XteaState {

    private AdInfo3 ad;

    public void bind(AdInfo3 ad) {
        this.ad = ad;
    }
}
