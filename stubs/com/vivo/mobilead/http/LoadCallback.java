// Stand-in for the vivo ad SDK's preload listener.
package com.vivo.mobilead.http;

import com.vivo.ad.model.AdError;

public interface LoadCallback {
    void onSuccess();

    void onFailure(AdError error);
}
