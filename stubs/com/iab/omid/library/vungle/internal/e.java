// Stand-in for the Open Measurement SDK's friendly obstruction record.
package com.iab.omid.library.vungle.internal;

import android.view.View;

import com.iab.omid.library.vungle.adsession.FriendlyObstructionPurpose;

// The unity3d copy holds the record; the purpose is kept by its name, which b() returns.
public class e extends com.iab.omid.library.unity3d.internal.e {
    public e(View view, FriendlyObstructionPurpose purpose, String reason) {
        super(view, purpose == null ? null : purpose.name(), reason);
    }
}
