/*
 * A task whose run releases the ad request it was built with.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class AxClosure6 extends BaseTask {
    private AdRequest2 adRequest;

    public AxClosure6(AdRequest2 adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        this.adRequest.release();
    }
}
