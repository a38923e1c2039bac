package com.qq.e.dl.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.layout.RecordingDataModel;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewSpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** Gestures bound in a template: touches reach the container's listener; swipe bypass rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchDispatcherTest {

    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String TEXT_NODE = decrypt_string.decrypt(new int[]{26415, 29});
    private static final String BINDINGS = decrypt_string.decrypt(new int[]{58323, 225, 226});
    private static final String KIND = decrypt_string.decrypt(new int[]{7569, 163, 163});
    private static final String COMMON = decrypt_string.decrypt(new int[]{5585, 227, 228});
    private static final String PAYLOAD = decrypt_string.decrypt(new int[]{2413, 15, 31, 9});

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    @Test
    public void touchesOnABoundViewReachTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        AdContext context = new AdContext(app);
        JSONObject binding = new JSONObject().put(KIND, 3)
                .put(COMMON, new JSONObject().put(PAYLOAD, new JSONObject()));
        JSONObject template = new JSONObject().put(NAME, TEXT_NODE)
                .put(BINDINGS, new JSONArray().put(binding));
        ContainerView container = (ContainerView) new ViewBuilder().buildView(context,
                new ViewSpec("t1", new TemplateParser().parse(template.toString())));
        RecordingDataModel model = new RecordingDataModel();
        container.bind(model);
        View view = container.getRootView();

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        boolean consumedUp = view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));

        assertEquals(2, model.dispatched.size());
        assertSame(view, model.dispatched.get(1).params.opt(decrypt_string.decrypt(new int[]{8228, 82, 77, 65, 83})));
        assertTrue(consumedUp);
    }

    @Test
    public void swipeIsBypassedWithoutAnEnabledConfig() throws Exception {
        String flag = decrypt_string.decrypt(new int[]{61710, 125, 119, 125});

        assertTrue(SwipeGesture.shouldBypass(null, null));
        assertTrue(SwipeGesture.shouldBypass(new JSONObject().put(flag, 0), null));
        assertFalse(SwipeGesture.shouldBypass(new JSONObject().put(flag, 1), null));
    }

    @Test
    public void swipeLongerThanTheRangeDistanceMatches() throws Exception {
        ActionEvent event = new ActionEvent(2, null);
        event.params = new JSONObject().put(decrypt_string.decrypt(new int[]{11256, 155, 138}), 50);
        SwipeGesture swipe = new SwipeGesture(event, false, 0);
        View view = new View(RuntimeEnvironment.getApplication());

        assertTrue(swipe.checkSwipe(view, touch(MotionEvent.ACTION_MOVE), new PointF(0, 0), new PointF(0, 200)));
        assertFalse(swipe.checkSwipe(view, touch(MotionEvent.ACTION_MOVE), new PointF(0, 0), new PointF(0, 20)));
    }
}
