// Stand-in for the GDT SDK's splash load result callback.
package com.qq.e.comm.plugin.splash.result;

import com.qq.e.comm.plugin.error.SdkException;

public interface AdLoadCallback<T> {

    void onAdLoaded(T ad);

    void onError(SdkException e);
}
