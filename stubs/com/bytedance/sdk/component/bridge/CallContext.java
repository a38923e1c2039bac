// Stand-in for the Pangle JS bridge's call context.
package com.bytedance.sdk.component.bridge;

import android.content.Context;

public class CallContext {
    public String url;
    public Context context;
    public MethodHandler handler;

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }
}
