package com.bytedance.sdk.openadsdk.core.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.render.AdRenderCallback;
import com.bytedance.sdk.component.adexpress.render.LoadResultListener;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicClickTrackerTest {

    /**
     * Keeps the last onClick arguments; a null view and a type of -1 mean no click was reported.
     */
    private static class RecordingCallback implements AdRenderCallback {
        View view;
        int type = -1;
        ClickInfo info;

        @Override
        public int getDynamicType() {
            return 0;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public void render(LoadResultListener listener) {
        }

        @Override
        public void onClick(View view, int type, ClickInfo clickInfo) {
            this.view = view;
            this.type = type;
            this.info = clickInfo;
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now; the event is recycled once dispatch returns.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchedViewIsReportedWithItsClickTypeAndTheTrackedTouch() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        // The tag is the click type: tag 2 is reported as type 2 and clickType "2".
        button.setTag(2);
        container.addView(button);
        DynamicClickTracker tracker = new DynamicClickTracker(new AdInfo2(), new WeakReference<>(container));
        RecordingCallback callback = new RecordingCallback();
        tracker.setRenderListener(callback);
        // onShow attaches tracking to the container, so the touches below are recorded.
        tracker.onShow(container);

        // Down is at (10,20) and up is at (30,40); downX keeps 10 and upY keeps 40, each from its
        // own event.
        touch(container, MotionEvent.ACTION_DOWN, 10f, 20f);
        touch(container, MotionEvent.ACTION_UP, 30f, 40f);
        tracker.onViewTouched(button, null);

        assertSame(button, callback.view);
        assertEquals(2, callback.type);
        assertEquals("2", callback.info.clickType);
        assertEquals(10, callback.info.downX);
        assertEquals(40f, (Float) callback.info.upY, 0f);
    }

    @Test
    public void firstTouchAfterBindingIsSwallowedAndUntaggedViewReportsNothing() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        button.setTag(3);
        DynamicClickTracker tracker = new DynamicClickTracker(new AdInfo2(), new WeakReference<>(container));
        RecordingCallback callback = new RecordingCallback();
        tracker.setRenderListener(callback);
        // After binding, the first touched view is swallowed and reports nothing.
        tracker.bindInteract(true, null);

        tracker.onViewTouched(button, null);
        assertNull(callback.view);

        // An untagged view reports nothing, and the next tagged touch gets through with type 3.
        tracker.onViewTouched(new View(RuntimeEnvironment.getApplication()), null);
        assertNull(callback.view);

        tracker.onViewTouched(button, null);
        assertEquals(3, callback.type);
    }
}
