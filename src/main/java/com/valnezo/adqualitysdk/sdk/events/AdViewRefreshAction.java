/*
 * Task that, when run, asks the loader of the bound view's controller to refresh.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class AdViewRefreshAction extends BaseTask {
    private AdViewBinder owner;

    public AdViewRefreshAction(AdViewBinder adViewBinder) {
        this.owner = adViewBinder;
    }

    @Override
    public final void run() {
        AdViewController.getLoader(this.owner.controller).refresh();
    }
}
