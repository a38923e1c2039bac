// Stand-in for the GDT SDK's splash resource load state.
package com.qq.e.comm.plugin.splash.load;

import com.qq.e.comm.plugin.download.DownloadError;

public class SplashLoadState {
    public int code;
    public SplashCallbackListener callback;

    public int getCode() {
        return code;
    }

    public void notifySuccess() {
        SplashCallbackListener listener = callback;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void notifyFailure(DownloadError error) {
        code = error.getCode();
        SplashCallbackListener listener = callback;
        if (listener != null) {
            listener.onFailure(error);
        }
    }
}
