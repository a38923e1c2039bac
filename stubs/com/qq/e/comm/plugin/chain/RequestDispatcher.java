// Stand-in for the GDT SDK's click request dispatcher (runs the plugin's load chain for the request).
package com.qq.e.comm.plugin.chain;

import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

public class RequestDispatcher {

    public static void dispatch(AdRequest request, AdLoadListener listener) {
        ThreadUtil.execute(new LoadTask(request, new AdLoadChain(null), listener));
    }

    /** A preload runs the same chain; the request's own flags tell the stages it is a preload. */
    public static void preload(AdRequest request, AdLoadListener listener) {
        dispatch(request, listener);
    }
}
