// Stand-in for the Turing risk SDK's ITuringIoTFeatureMap.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import java.util.Map;

public class ITuringIoTFeatureMap {
    public Map<Integer, String> getFeatureMap(Context context) {
        return null;
    }
}
