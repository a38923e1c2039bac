// Stand-in for the vivo ad SDK's config request listener.
package com.vivo.mobilead.http;

import com.vivo.mobilead.model.AdConfig;

public interface SplashLoadListener {
    void onConfigLoaded(AdConfig config);

    void onFailed(int code, String msg);
}
