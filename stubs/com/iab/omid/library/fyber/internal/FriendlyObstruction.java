// Stand-in for the Open Measurement SDK's friendly obstruction record.
package com.iab.omid.library.fyber.internal;

import android.view.View;

import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;

// The unity3d copy holds the record, the purpose by its name; this one keeps the fyber names.
public class FriendlyObstruction extends com.iab.omid.library.unity3d.internal.e {
    public FriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        super(view, purpose == null ? null : purpose.name(), detailedReason);
    }

    public WeakReference<View> getViewReference() {
        return c();
    }

    public String getViewClassName() {
        return d();
    }

    public String getPurposeName() {
        return b();
    }

    public String getDetailedReason() {
        return a();
    }
}
