package com.qq.e.comm.plugin.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web view pool: what it hands out, which views it keeps per tag and which it destroys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewPoolTest {

    private Context app;
    private WebViewPool pool;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        pool = WebViewPool.getInstance();
    }

    @Test
    public void recycledViewIsHandedOutAgainOnTheNewContext() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        ExtendedWebView view = pool.obtain(first, "reuse");
        MutableContextWrapper wrapper = (MutableContextWrapper) view.getContext();
        assertSame(first, wrapper.getBaseContext());

        pool.recycle(view, "reuse");
        assertSame(app, wrapper.getBaseContext());

        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        assertSame(view, pool.obtain(second, "reuse"));
        assertSame(second, wrapper.getBaseContext());
        assertFalse(view.isDestroyed());
        // Taken out of the pool: the next caller gets a fresh view.
        assertNotSame(view, pool.obtain(second, "reuse"));
    }

    @Test
    public void landingPageViewsAndUntaggedViewsAreDestroyed() {
        ExtendedWebView landing = pool.obtain(app, "landing");
        landing.configureForPage(true);
        pool.recycle(landing, "landing");
        assertTrue(landing.isDestroyed());
        assertNotSame(landing, pool.obtain(app, "landing"));

        ExtendedWebView untagged = pool.obtain(app, "");
        pool.recycle(untagged, "");
        assertTrue(untagged.isDestroyed());
    }

    @Test
    public void aDestroyedPooledViewIsNotHandedOutAgain() {
        ExtendedWebView view = pool.obtain(app, "gone");
        pool.recycle(view, "gone");

        pool.destroyViews(view);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.isDestroyed());
        assertNotSame(view, pool.obtain(app, "gone"));
    }

    @Test
    public void aTagKeepsAtMostTwoViews() {
        ExtendedWebView a = pool.obtain(app, "cap");
        ExtendedWebView b = pool.obtain(app, "cap");
        ExtendedWebView c = pool.obtain(app, "cap");
        pool.recycle(a, "cap");
        pool.recycle(b, "cap");
        pool.recycle(c, "cap");

        assertFalse(a.isDestroyed());
        assertFalse(b.isDestroyed());
        assertTrue(c.isDestroyed());
        assertSame(a, pool.obtain(app, "cap"));
        assertSame(b, pool.obtain(app, "cap"));
    }
}
