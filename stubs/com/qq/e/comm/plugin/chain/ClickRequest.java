// Stand-in for the GDT SDK's click request (the ad clicked and how).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class ClickRequest {
    public final AdInfo3 ad;
    public int actionType;
    public String source;
    public boolean timed;
    public int area;
    public int clickType;

    public ClickRequest(AdInfo3 ad) {
        this.ad = ad;
    }
}
