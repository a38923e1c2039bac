// Stand-in for the GDT SDK's stage of a click's load chain (one way of answering the click).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

public interface AdLoadStage {

    // A stage that does not answer the request is not applicable, so the chain goes on.
    default boolean isApplicable(AdRequest request) {
        return false;
    }

    default boolean handle(AdRequest request, AdLoadListener listener) {
        return false;
    }
}
