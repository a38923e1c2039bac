// Stand-in for the Open Measurement SDK's friendly obstruction record.
package com.iab.omid.library.vungle.internal;

import android.view.View;

import com.iab.omid.library.vungle.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;

public class e {
    private final WeakReference<View> view;
    private final String viewClassName;
    private final FriendlyObstructionPurpose purpose;
    private final String reason;

    public e(View view, FriendlyObstructionPurpose purpose, String reason) {
        this.view = new WeakReference<>(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.reason = reason;
    }

    public WeakReference<View> c() {
        return view;
    }

    public String d() {
        return viewClassName;
    }

    public String b() {
        return purpose == null ? null : purpose.name();
    }

    public String a() {
        return reason;
    }
}
