// Stand-in for the GDT SDK's full-screen renderer factory.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class AdRendererFactory {
    private static final AdRendererFactory INSTANCE = new AdRendererFactory();

    public static AdRendererFactory getInstance() {
        return INSTANCE;
    }

    /** The SDK's full-screen template renderer is not in this build, so no renderer is made. */
    public AdRenderer create(Context context, AdInfo3 adInfo, boolean useTemplate) {
        return null;
    }
}
