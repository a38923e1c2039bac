// Stand-in for the GDT SDK's factory of dynamic video presenters.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class DynamicVideoFactory {

    private static final DynamicVideoFactory INSTANCE = new DynamicVideoFactory();

    public static DynamicVideoFactory getInstance() {
        return INSTANCE;
    }

    /** The presenter sits on the ad's template container; none when no template loads for the ad. */
    public DynamicVideoPresenter createVideoPresenter(Context context, AdInfo3 adInfo, boolean autoPlay, boolean isLanding) {
        DynamicLoadParams template = TemplateManager.getInstance().getTemplate(context, adInfo, 1);
        return template == null ? null : new DynamicVideoPresenter(template.dynamicContainer, adInfo);
    }
}
