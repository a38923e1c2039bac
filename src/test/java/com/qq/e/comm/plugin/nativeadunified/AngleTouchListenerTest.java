package com.qq.e.comm.plugin.nativeadunified;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdResponse;
import com.qq.e.comm.plugin.adinfo.AdSettings;
import com.qq.e.comm.plugin.config4.AdItem2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A gesture-bound ad view clicks only for drags whose direction lies inside the configured angle
 * range; a one-shot gesture is used once.
 */
@RunWith(RobolectricTestRunner.class)
public class AngleTouchListenerTest {

    private int clicks;
    private int gestures;

    private AngleTouchListener listener(int flags, boolean once) throws Exception {
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        ad.flags = flags;
        ad.gestureOnce = once;
        AdExtras extras = new AdExtras("key");
        extras.config = new AdResponse(new JSONObject());
        extras.config.settings = new AdSettings(new JSONObject());
        // Only an upward drag (screen angles 225 to 315) counts.
        extras.config.settings.extras = new JSONArray("[225, 315]");
        ad.extras = extras;
        NativeAdHost host = new NativeAdHost();
        // Gesture callbacks are counted apart from clicks, so a gesture click can be told from a
        // plain tap.
        host.gestureCallback = () -> gestures++;
        return new AngleTouchListener(ad, 10, host);
    }

    /**
     * Starts at (100, 100). Screen y grows downward, so moving to y = -100 is straight up (270
     * degrees) and moving to y = 300 is straight down (90 degrees).
     */
    private void drag(AngleTouchListener l, View v, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        l.onTouch(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        l.onTouch(v, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        l.onTouch(v, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void gestureClicksOnlyWhenTheDragIsInsideAnAngleRange() throws Exception {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setOnClickListener(view -> clicks++);
        AngleTouchListener l = listener(2, false);
        // 90 degrees is outside 225 to 315, so no click.
        drag(l, v, 100, 300);
        assertEquals(0, clicks);
        drag(l, v, 100, -100);
        assertEquals(1, clicks);
    }

    @Test
    public void oneShotGestureFallsBackToTapsAfterItsFirstClick() throws Exception {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setOnClickListener(view -> clicks++);
        AngleTouchListener l = listener(2, true);
        drag(l, v, 100, -100);
        assertEquals(1, gestures);
        // Once the gesture has fired, a downward drag still clicks, but as a tap: clicks reach 2
        // while gestures stay at 1.
        drag(l, v, 100, 300);
        assertEquals(2, clicks);
        assertEquals(1, gestures);
    }
}
