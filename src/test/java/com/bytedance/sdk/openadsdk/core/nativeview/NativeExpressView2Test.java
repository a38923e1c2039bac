package com.bytedance.sdk.openadsdk.core.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.ag.receiver.ExpressRenderBridge;
import com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender;
import com.bytedance.sdk.openadsdk.ag.sender.ExpressRenderSender;
import com.bytedance.sdk.openadsdk.bridge.api.config.AdSlot;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressView2Test {

    /**
     * A slot that only supplies the express size. The render reports these width and height values
     * back.
     */
    private static AdSlot slot(final float width, final float height) {
        return new AdSlot() {
            @Override
            public float getExpressWidth() {
                return width;
            }

            @Override
            public float getExpressHeight() {
                return height;
            }
        };
    }

    @Test
    public void renderWithoutTemplateReportsContainerAtRequestedSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object[]> rendered = new ArrayList<>();
        NativeExpressView2 expressView = new NativeExpressView2(activity, new AdInfo2(), 5, slot(300f, 250f), true);
        expressView.setExpressListener(new ExpressRenderSender(new ExpressRenderBridge(new TTNativeAd.ExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean success) {
                rendered.add(new Object[]{view, width, height, success});
            }
        })));
        FrameLayout container = new FrameLayout(activity);

        // The container must be handed over before startRender. Otherwise there is nothing for the
        // render to report.
        expressView.renderWithView(container, new View(activity), new AdInteractionSender(null));
        expressView.startRender();

        // The render reports exactly once: the container at the slot's 300 x 250, with the success
        // flag false.
        assertEquals(1, rendered.size());
        assertSame(container, rendered.get(0)[0]);
        assertEquals(300f, rendered.get(0)[1]);
        assertEquals(250f, rendered.get(0)[2]);
        assertEquals(false, rendered.get(0)[3]);
    }

    @Test
    public void titleTakesAppNameBeforePlayableUrl() {
        // The title is the event name from the report info when one is set, and falls back to the
        // playable URL otherwise.
        AdInfo2 withApp = new AdInfo2();
        AdVideoInfo app = new AdVideoInfo();
        app.setEventName("Sample App");
        withApp.setReportInfo(app);
        withApp.setPlayableUrl("play/index.html");
        AdInfo2 withoutApp = new AdInfo2();
        withoutApp.setPlayableUrl("play/index.html");

        // A null context is enough here, because getTitle and getControlBridge are called without
        // any view being built.
        assertEquals("Sample App", new NativeExpressView2(null, withApp, 5, slot(0f, 0f), false).getTitle());
        assertEquals("play/index.html", new NativeExpressView2(null, withoutApp, 5, slot(0f, 0f), false).getTitle());
    }

    @Test
    public void controlBridgeOnlyForVideoSlotsAndReused() {
        AdInfo2 video = new AdInfo2();
        // Slot type 4 gets a control bridge and slot type 1 gets none.
        video.setAdSlotType(4);
        AdInfo2 banner = new AdInfo2();
        banner.setAdSlotType(1);
        NativeExpressView2 videoView = new NativeExpressView2(null, video, 5, slot(0f, 0f), false);

        assertNotNull(videoView.getControlBridge());
        // The bridge is created once, and the same instance comes back on every later call.
        assertSame(videoView.getControlBridge(), videoView.getControlBridge());
        assertNull(new NativeExpressView2(null, banner, 5, slot(0f, 0f), false).getControlBridge());
    }
}
