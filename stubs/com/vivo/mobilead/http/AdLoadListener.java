// Stand-in for the vivo ad SDK's ad request listener.
package com.vivo.mobilead.http;

import com.vivo.ad.model.AdModel;

import java.util.List;

public interface AdLoadListener {
    void onAdLoaded(List<AdModel> ads);

    void onAdFailed(int code, String msg);
}
