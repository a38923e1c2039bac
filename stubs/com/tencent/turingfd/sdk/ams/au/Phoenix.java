// Stand-in for the Turing risk SDK's Phoenix.
package com.tencent.turingfd.sdk.ams.au;

import android.os.IBinder;

public class Phoenix {
    public String query(IBinder iBinder) {
        return null;
    }
}
