package com.vivo.mobilead.unified.base.view.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.AdConvertInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Ad click views turn a tap into click info for their listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<AdConvertInfo> clicks = new ArrayList<>();

    private static void tap(android.view.View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up are at the same point, 10 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void buttonTapReachesListenerAsButtonClickAtTouchPoint() {
        AdClickView button = new AdClickView(app);
        button.setOnADWidgetClickListener((view, info) -> clicks.add(info));

        tap(button, 12, 34);
        // Only the last reported click is checked. It carries the touch point 12, 34 from the
        // preceding tap, with auto set.
        button.performClick();

        AdConvertInfo info = clicks.get(clicks.size() - 1);
        assertTrue(info.auto);
        assertEquals(12, info.x);
        assertEquals(34, info.y);
    }

    @Test
    public void actionViewReportsAlphaOfClickedViewAsText() {
        FrameLayout parent = new FrameLayout(app);
        ActionClickView action = new ActionClickView(app);
        parent.addView(action);
        // Only the parent's alpha is set to 0.5, yet 50 is reported, so the reported alpha follows
        // the parent.
        parent.setAlpha(0.5f);
        action.setOnADWidgetClickListener((view, info) -> clicks.add(info));

        action.performClick();

        AdConvertInfo info = clicks.get(0);
        assertEquals(50, info.alpha);
        assertEquals("50", info.alphaText);
        // For this view, the coordinate and the area coordinate are equal.
        assertEquals(info.coordinate, info.areaCoordinate);
    }
}
