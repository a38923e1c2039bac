// Stand-in for the Open Measurement SDK's volume observer factory.
package com.iab.omid.library.ironsrc.devicevolume;

import android.content.Context;
import android.os.Handler;

public class e {
    public d a(Handler handler, Context context, a calculator, c listener) {
        return new d(handler, context, calculator, listener);
    }
}
