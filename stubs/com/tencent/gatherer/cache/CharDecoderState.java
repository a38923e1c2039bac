// Stand-in for the Tencent gatherer SDK's device facts.
package com.tencent.gatherer.cache;

import android.os.Build;

final class CharDecoderState {
    static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
