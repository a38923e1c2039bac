// Stand-in for the GDT SDK's stage of a click's load chain (one way of answering the click).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

public interface AdLoadStage {

    boolean isApplicable(AdRequest request);

    boolean handle(AdRequest request, AdLoadListener listener);
}
