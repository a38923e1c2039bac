// Stand-in for the vivo ad SDK's ad mark node of a virtual-view template.
package com.vivo.mobilead.unified.base.vaf.view;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class AdMarkView extends ViewBase {
    private AdModel adModel;

    public AdMarkView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }
}
