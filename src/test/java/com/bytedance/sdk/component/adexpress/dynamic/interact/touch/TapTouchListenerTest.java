package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapTouchListenerTest {
    /**
     * An array, so the anonymous callback can increment the count.
     */
    private final int[] taps = new int[1];
    private FrameLayout target;
    private TapTouchListener listener;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        target = new FrameLayout(activity);
        // Attached to a window, so the listener's post() runs.
        activity.setContentView(target, new ViewGroup.LayoutParams(200, 200));
        shadowOf(Looper.getMainLooper()).idle();
        // An explicit layout gives the target bounds of 0..200 without waiting for a layout pass.
        target.layout(0, 0, 200, 200);
        TouchCallback callback = new TouchCallback() {
            @Override
            public void onTap() {
                taps[0]++;
            }
        };
        listener = new TapTouchListener(callback, 10, target);
        // The target is taken over on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean touch(int action, float x, float y) {
        // A new event for each call, recycled once the listener has seen it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        try {
            return listener.onTouch(target, event);
        } finally {
            event.recycle();
        }
    }

    @Test
    public void quickTapInsideTheTargetFiresTheAction() {
        // Down and up a few pixels apart, both inside the 200 x 200 target, make one tap.
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_UP, 52, 51);
        assertEquals(1, taps[0]);
    }

    @Test
    public void touchStartingOutsideTheTargetFiresNothing() {
        // x = 350 lies outside the 200 px wide target.
        touch(MotionEvent.ACTION_DOWN, 350, 50);
        // The up event is not consumed and no tap is counted.
        assertFalse(touch(MotionEvent.ACTION_UP, 351, 50));
        assertEquals(0, taps[0]);
    }
}
