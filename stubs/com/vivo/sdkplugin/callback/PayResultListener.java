// Stand-in for the vivo union SDK's PayResultListener.
package com.vivo.sdkplugin.callback;

import com.vivo.unionsdk.open.VivoPayInfo;

public interface PayResultListener {
    void onPayResult(VivoPayInfo vivoPayInfo);
}
