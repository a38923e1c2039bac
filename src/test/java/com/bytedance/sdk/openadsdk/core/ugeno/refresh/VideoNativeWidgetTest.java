package com.bytedance.sdk.openadsdk.core.ugeno.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.event.CountdownTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.BaseUgenoView;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.ResourceLoadCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.ToastRunnable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoNativeWidgetTest {

    /**
     * A feed widget over a bare AdInfo2, which carries no template.
     */
    private VideoNativeWidget newWidget() {
        Application app = RuntimeEnvironment.getApplication();
        return new VideoNativeWidget(app, new FrameLayout(app), new CountdownTimer(), new AdInfo2(), "feed", 0);
    }

    @Test
    public void requestDataWithoutTemplateReportsFailure() {
        VideoNativeWidget widget = newWidget();
        final List<Integer> failures = new ArrayList<>();
        widget.setRenderListener(new BaseUgenoView.RenderListener() {
            @Override
            public void onFail(int code) {
                failures.add(code);
            }

            @Override
            public void onSuccess(View view) {
            }
        });
        // With no template the listener gets exactly one failure, -1, yet templates still ends up
        // holding 2 entries.
        widget.requestData();
        assertEquals(List.of(-1), failures);
        assertEquals(2, widget.templates.size());
    }

    @Test
    public void remainingCountUsesSmallerOfCountAndLimitAndNeverGoesNegative() {
        VideoNativeWidget widget = newWidget();
        // Remaining is totalCount minus min(count, limit), floored at 0: 10 - 3 = 7, 10 - min(8,
        // 5) = 5, and 4 - min(6, 5) = -1 becomes 0.
        widget.totalCount = 10;
        widget.limit = 5;
        widget.count = 3;
        assertEquals(7, widget.getRemainingCount());
        widget.count = 8;
        assertEquals(5, widget.getRemainingCount());
        widget.totalCount = 4;
        widget.count = 6;
        assertEquals(0, widget.getRemainingCount());
    }

    @Test
    public void downwardScrollAndExposureAreRecordedOnce() throws Exception {
        VideoNativeWidget widget = newWidget();
        // An upward scroll (negative dy) is not counted; the first downward scroll is.
        widget.onScrolled(0, -4);
        assertEquals(0, widget.showCount.get());
        widget.onScrolled(0, 4);
        assertEquals(1, widget.showCount.get());

        JSONObject data = new JSONObject().put("id", 1);
        // Exposure is keyed by the data's hashCode, so the same item seen at two positions is
        // recorded once.
        RecyclerItem item = new RecyclerItem(data, 0);
        widget.onItemExposed(null, 0, null, item);
        widget.onItemExposed(null, 1, null, item);
        assertEquals(1, widget.visibilityMap.size());
        assertTrue(widget.visibilityMap.get(data.hashCode()));
    }

    @Test
    public void promptResultShowsToast() {
        VideoNativeWidget widget = newWidget();
        ResourceLoadCallback callback = new ResourceLoadCallback(widget, new AdInfo2(), null);
        // Running the toast step with an empty message still shows exactly one toast.
        new ToastRunnable(callback, false, "").run();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
