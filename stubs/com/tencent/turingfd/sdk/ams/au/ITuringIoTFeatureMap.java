// Stand-in for the Turing risk SDK's host-supplied feature map.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

import java.util.Map;

public interface ITuringIoTFeatureMap {
    Map<Integer, String> getFeatureMap(Context context);
}
