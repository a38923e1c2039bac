// Stand-in for the GDT SDK's server-to-server bidding adapter (implemented by each network's adapter).
package com.qq.e.mediation.interfaces;

import android.content.Context;

public interface IS2SAdapter {

    String getSDKVersion();

    String getBidderToken(Context context);
}
