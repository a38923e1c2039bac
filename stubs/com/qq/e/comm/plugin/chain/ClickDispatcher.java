// Stand-in for the GDT SDK's click dispatcher (runs a click request through the click chain).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.chain.listener.ClickListener;
import com.qq.ads.comm.plugin.util.Logger2;

public class ClickDispatcher {

    public static void open(ClickRequest request, ClickListener listener) {
        Logger2.debug("click open", request.url, request.actionType);
    }

    /**
     * Opens the click without its landing data.
     */
    public static void openDirect(ClickRequest request, ClickListener listener) {
        Logger2.debug("click open direct", request.url, request.actionType);
    }

    /**
     * Runs built click parameters through the click chain.
     */
    public static void dispatch(ClickParams params, ClickListener listener) {
        Logger2.debug("click dispatch", params.enterFrom, params.clickMode);
    }
}
