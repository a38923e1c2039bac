// Stand-in for the Open Measurement SDK's e.
package com.iab.omid.library.unity3d.internal;

import android.content.Context;
import android.os.Handler;

public class e {
    public void a(Handler handler, Context context, a aValue, h hValue) {
    }
    public void a(Handler handler, Context context, a aValue, h hValue) {
    }
    public void a(Handler handler, Context context, a aValue, h hValue) {
    }
}
