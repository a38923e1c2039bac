// Stand-in for the vivo virtual-view engine's view node (its action parameter).
package com.vivo.advv.vaf.virtualview.core;

public class ViewBase {
    private String actionParam;

    public String getActionParam() {
        return actionParam;
    }
}
