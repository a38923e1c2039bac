package com.bytedance.adsdk.ugeno.tree.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.tree.TemplateRenderer;
import com.bytedance.adsdk.ugeno.yoga.widget.YogaViewComponent;
import com.common.decrypt_string;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A widget's repeating timer event ticks after layout and stops when the widget is released. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarouselTimerTest {
    private static final String MAIN = decrypt_string.decrypt(new int[]{11172, 198, 203, 192, 221});
    private static final String TYPE = decrypt_string.decrypt(new int[]{27100, 168, 165, 172, 185});
    private static final String ID = decrypt_string.decrypt(new int[]{52920, 209, 220});
    // The timer's own interval and repeat keys.
    private static final String INTERVAL = decrypt_string.decrypt(new int[]{63361, 232, 239, 245, 228, 243, 247, 224, 237});
    private static final String REPEAT = decrypt_string.decrypt(new int[]{52301, 63, 40, 61, 40, 44, 57});

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void releasedWidgetFiresNoMoreTimerEvents() throws Exception {
        JSONObject root = new JSONObject().put(TYPE, YogaViewComponent.class.getSimpleName())
                .put(ID, "root");
        BaseWidget<View> widget = new TemplateRenderer(RuntimeEnvironment.getApplication())
                .render(new JSONObject().put(MAIN, root), new JSONObject(), null);
        final List<NodeData> fired = new ArrayList<>();
        widget.setEventDispatcher((data, listener, failureListener) -> fired.add(data));
        NodeData timer = new NodeData();
        timer.setData(new JSONObject().put(INTERVAL, "100").put(REPEAT, true));
        widget.dataMap.put(9, timer);
        widget.render();
        widget.onLayoutComplete();
        advance(350);
        assertEquals(3, fired.size());

        widget.release();
        advance(1000);

        assertEquals(3, fired.size());
    }
}
