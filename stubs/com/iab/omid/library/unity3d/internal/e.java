// Stand-in for the Open Measurement SDK's friendly obstruction record.
package com.iab.omid.library.unity3d.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public class e {
    private final WeakReference<View> view;
    private final String viewClassName;
    private final String purpose;
    private final String reason;

    public e(View view, String purpose, String reason) {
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
        return purpose;
    }

    public String a() {
        return reason;
    }
}
