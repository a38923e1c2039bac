package com.vivo.mobilead.unified.base.lottie.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.unified.base.lottie.ClickListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The interactive animation node tells swipes from taps and reports them by its action type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LottieViewTest {
    private final VafContext vafContext = new VafContext(RuntimeEnvironment.getApplication());
    private final List<String> clicks = new ArrayList<>();

    private final ClickListener listener = new ClickListener() {
        @Override
        public void onClick(LottieView view, boolean autoDownload, String actionValue, int rawX, int rawY, int x, int y) {
            clicks.add("tap");
        }

        @Override
        public void onSlideClick(LottieView view, boolean autoDownload, String actionValue, int clickType, double distance,
                                 int rawX, int rawY, int x, int y) {
            clicks.add("slide " + clickType);
        }
    };

    /** The string table here names no attributes, so every attribute id is 0 and the action type takes the value. */
    private LottieView renderedView(int actionType, ViewBase root) {
        LottieView view = (LottieView) new LottieView.ViewBuilder().build(vafContext, new ViewCache());
        // Attribute id 0 is set before render, so render already sees the action type.
        view.setAttribute(0, actionType);
        view.setClickListener(listener);
        // The root is passed to render. A slide type with no root hides itself, as a later test
        // shows.
        view.render(new AdModel(new JSONObject()), root);
        return view;
    }

    /**
     * Down and up are 50 ms apart at a fixed y of 10, so only the x distance tells a swipe from a
     * tap.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 10, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    @Test
    public void aSwipeOnASlideTypeReportsASlideClickAndATapIsSwallowed() {
        LottieView view = renderedView(2, new NativeViewBase(vafContext, new ViewCache()));

        // A 50 px drag on a slide type is reported as slide click type 1. A 2 px drag gives no
        // callback at all, not even a tap.
        drag(view.getNativeView(), 10, 60);
        drag(view.getNativeView(), 10, 12);

        assertEquals(List.of("slide 1"), clicks);
    }

    @Test
    public void theTouchHelperListensOnTheRootView() {
        View rootView = new View(RuntimeEnvironment.getApplication());
        // An instance initializer sets the native field, so the root has a real View to take the
        // touch listener.
        NativeViewBase root = new NativeViewBase(vafContext, new ViewCache()) {
            {
                __mNative = rootView;
            }
        };
        LottieView view = renderedView(1, root);

        assertNotNull(LottieView.getTouchHelper(view));
        // The touch helper is the very object installed as the root view's touch listener.
        assertSame(LottieView.getTouchHelper(view), shadowOf(rootView).getOnTouchListener());
    }

    @Test
    public void withoutARootASlideTypeHidesItselfButStillRenders() {
        // The view is built with no root, then rendered again with a fresh model, also with no
        // root.
        LottieView view = renderedView(2, null);
        AdModel model = new AdModel(new JSONObject());
        view.render(model, null);

        // The view is hidden, yet the model still counts as rendered.
        assertEquals(View.GONE, view.getNativeView().getVisibility());
        assertTrue(model.isRendered());
    }
}
