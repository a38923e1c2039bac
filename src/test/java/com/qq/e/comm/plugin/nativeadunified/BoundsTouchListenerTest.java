package com.qq.e.comm.plugin.nativeadunified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A press clicks the view only if it is released without having left the view's bounds or been
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundsTouchListenerTest {

    private View view;
    private BoundsTouchListener listener;
    private final AtomicInteger clicks = new AtomicInteger();

    @Before
    public void setUp() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);
        // Bounds run from (0, 0) to (100, 50); (120, 10) is 20 px past the right edge.
        view.layout(0, 0, 100, 50);
        view.setOnClickListener(v -> clicks.incrementAndGet());
        listener = new BoundsTouchListener(parent);
    }

    /**
     * The event is recycled in finally, so it returns to the pool even if onTouch throws.
     */
    private boolean touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        try {
            return listener.onTouch(view, event);
        } finally {
            event.recycle();
        }
    }

    @Test
    public void aPressReleasedInsideTheBoundsClicks() {
        // Returning true on DOWN keeps the rest of the gesture coming to this listener.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // The corner (100, 50) still counts as inside, so the right and bottom edges are included.
        touch(MotionEvent.ACTION_MOVE, 100, 50);
        touch(MotionEvent.ACTION_UP, 100, 50);
        assertEquals(1, clicks.get());
    }

    @Test
    public void leavingTheBoundsOrCancellingLosesThePress() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 120, 10);
        // Coming back inside does not restore the press.
        touch(MotionEvent.ACTION_MOVE, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        // A fresh press, then a cancel, so the second UP must not click either.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_CANCEL, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertEquals(0, clicks.get());
    }
}
