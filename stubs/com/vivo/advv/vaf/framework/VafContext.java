// Stand-in for the vivo virtual-view engine's context (owns the view manager).
package com.vivo.advv.vaf.framework;

public class VafContext {
    private final ViewManager viewManager = new ViewManager();

    public ViewManager getViewManager() {
        return viewManager;
    }
}
