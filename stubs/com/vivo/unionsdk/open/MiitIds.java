// Stand-in for the vivo union SDK's MiitIds.
package com.vivo.unionsdk.open;

import android.content.Context;

public class MiitIds {
    public static void getDeviceAvalidIds(Context context) {
    }
}
