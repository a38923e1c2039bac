// Stand-in for the GDT SDK's splash click event (the click request it came from).
package com.qq.e.comm.plugin.splash.event;

import com.qq.e.comm.plugin.chain.ClickRequest;

public class ClickEvent {
    public final ClickRequest request;

    public ClickEvent(ClickRequest request) {
        this.request = request;
    }
}
