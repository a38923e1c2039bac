// Stand-in for the GDT SDK's full-screen renderer factory.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class AdRendererFactory {
    private static final AdRendererFactory INSTANCE = new AdRendererFactory();

    public static AdRendererFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Hands on to the template manager's full-screen variant (2, as the interstitial dialog asks for
     * in full screen); no renderer when no template loads. The template lookup takes no such flag.
     */
    public AdRenderer create(Context context, AdInfo3 adInfo, boolean useTemplate) {
        DynamicLoadParams template = TemplateManager.getInstance().getTemplate(context, adInfo, 2);
        return template == null ? null : new AdRenderer(template.dynamicContainer, adInfo, template.adContext);
    }
}
