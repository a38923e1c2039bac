// Stand-in for the vivo ad SDK's star rating node of a virtual-view template.
package com.vivo.mobilead.unified.base.lottie.view;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class RatingView extends ViewBase {
    private float rating;

    public RatingView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
