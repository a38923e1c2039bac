// Stand-in for the GDT SDK's base click listener bound to one ad.
package com.qq.e.comm.plugin.chain.listener;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class DefaultClickListener implements ClickListener {
    protected AdInfo3 adModel;

    public void setAdModel(AdInfo3 adModel) {
        this.adModel = adModel;
    }
}
