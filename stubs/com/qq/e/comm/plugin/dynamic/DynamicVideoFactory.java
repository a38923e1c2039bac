// Stand-in for the GDT SDK's factory of dynamic video presenters.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class DynamicVideoFactory {

    private static final DynamicVideoFactory INSTANCE = new DynamicVideoFactory();

    public static DynamicVideoFactory getInstance() {
        return INSTANCE;
    }

    /** No video template container is built on this host, so no presenter is made. */
    public DynamicVideoPresenter createVideoPresenter(Context context, AdInfo3 adInfo, boolean autoPlay, boolean isLanding) {
        return null;
    }
}
