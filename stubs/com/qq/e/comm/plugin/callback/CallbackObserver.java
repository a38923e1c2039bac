// Stand-in for the GDT SDK's host-bound event observer: the host-bound callback under the name its callers use.
package com.qq.e.comm.plugin.callback;

import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.ViewHolderHost;

public abstract class CallbackObserver<T> extends PairCallback<T> {

    public CallbackObserver(ViewHolderHost host) {
        super(host);
    }
}
