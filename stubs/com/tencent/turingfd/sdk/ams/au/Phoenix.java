// Stand-in for the Turing risk SDK's binder query base.
package com.tencent.turingfd.sdk.ams.au;

import android.os.IBinder;

public abstract class Phoenix {
    public abstract String query(IBinder binder) throws Exception;
}
