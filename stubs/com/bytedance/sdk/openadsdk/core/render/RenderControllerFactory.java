// Stand-in for the Pangle ad SDK's factory of an ad view's render controller; it registers the click and tracking components.
package com.bytedance.sdk.openadsdk.core.render;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.interact.check.RenderController;
import com.bytedance.sdk.openadsdk.core.interact.check.action.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.interact.check.action.DeepLinkClickHandler;
import com.bytedance.sdk.openadsdk.core.interact.check.action.NativeClickHandler;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.render.interact.action.ActionDispatcher;
import com.bytedance.sdk.openadsdk.core.render.interact.action.VideoActionHandler;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding;

public class RenderControllerFactory {
    public static RenderController create(AdInfo2 adInfo, Context context, TrackerManager manager, boolean fullScreen) {
        manager.register(MapEventTracker.class, new MapEventTracker(adInfo, context));
        manager.register(TrackerBinding.class, new TrackerBinding(adInfo, context));
        TimeTracker timeTracker = new TimeTracker();
        timeTracker.setAdInfo(adInfo);
        timeTracker.setContext(context);
        manager.register(TimeTracker.class, timeTracker);
        manager.register(ActionDispatcher.class, new ActionDispatcher());
        manager.register(VideoActionHandler.class, new VideoActionHandler());
        manager.register(AdActionHandler.class, new AdActionHandler());
        manager.register(DeepLinkClickHandler.class, new DeepLinkClickHandler(adInfo, context, manager));
        manager.register(NativeClickHandler.class, new NativeClickHandler(adInfo, context));
        return new RenderController();
    }
}
