// Stand-in for the GDT SDK's load stage tried before the chain's own stages (not applicable here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

public class DefaultStage implements AdLoadStage {

    @Override
    public boolean isApplicable(AdRequest request) {
        return false;
    }

    @Override
    public boolean handle(AdRequest request, AdLoadListener listener) {
        return false;
    }
}
