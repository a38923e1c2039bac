// Stand-in for the GDT SDK's load stage run after all others (not applicable here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

public class LastStage implements AdLoadStage {

    @Override
    public boolean isApplicable(AdRequest request) {
        return false;
    }

    @Override
    public boolean handle(AdRequest request, AdLoadListener listener) {
        return false;
    }
}
