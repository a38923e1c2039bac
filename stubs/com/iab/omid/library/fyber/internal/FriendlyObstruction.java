// Stand-in for the Open Measurement SDK's friendly obstruction record.
package com.iab.omid.library.fyber.internal;

import android.view.View;

import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;

public class FriendlyObstruction {
    private final WeakReference<View> viewReference;
    private final String viewClassName;
    private final FriendlyObstructionPurpose purpose;
    private final String detailedReason;

    public FriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        this.viewReference = new WeakReference<>(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }

    public WeakReference<View> getViewReference() {
        return viewReference;
    }

    public String getViewClassName() {
        return viewClassName;
    }

    public String getPurposeName() {
        return purpose == null ? null : purpose.name();
    }

    public String getDetailedReason() {
        return detailedReason;
    }
}
