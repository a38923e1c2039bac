// Stand-in for the GDT SDK's load step of a click request.
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

public interface AdLoadStep {

    void load(AdRequest request, AdLoadListener listener);
}
