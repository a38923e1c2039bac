// Stand-in for the vivo ad SDK's retain dialog listener of interactive ads.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.model.AdConvertInfo;

public interface InteractiveRetainListener {
    void onRetain(AdConvertInfo adConvertInfo, int event);
}
