// Stand-in for the vivo union SDK's handler of one named call.
package com.vivo.unionsdk.call.factory;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

public interface SdkHandler {
    void handle(ISdkClient sdkClient, SdkCall sdkCall);

    default void execute(ISdkClient sdkClient, SdkCall sdkCall) {
        handle(sdkClient, sdkCall);
    }
}
