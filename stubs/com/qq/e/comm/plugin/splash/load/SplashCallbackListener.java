// Stand-in for the GDT SDK's splash resource load listener.
package com.qq.e.comm.plugin.splash.load;

import com.qq.e.comm.plugin.download.DownloadError;

public interface SplashCallbackListener {

    void onSuccess();

    void onFailure(DownloadError error);
}
