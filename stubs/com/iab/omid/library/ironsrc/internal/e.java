// Stand-in for the Open Measurement SDK's friendly obstruction record.
package com.iab.omid.library.ironsrc.internal;

import android.view.View;

// The unity3d copy holds the record.
public class e extends com.iab.omid.library.unity3d.internal.e {
    public e(View view, String purpose, String reason) {
        super(view, purpose, reason);
    }
}
