// Stand-in for the vivo ad SDK's host of a rendered template (its view and virtual-view context).
package com.vivo.mobilead.model;

import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

public class AdViewHost {
    private View view;
    private VafContext vafContext;

    public AdViewHost(View view, VafContext vafContext) {
        this.view = view;
        this.vafContext = vafContext;
    }

    public View getView() {
        return view;
    }

    public VafContext getVafContext() {
        return vafContext;
    }

    public void release() {
        view = null;
        vafContext = null;
    }
}
