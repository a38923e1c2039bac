package com.qq.e.comm.plugin.gdtnativead.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A native ad's web page loader: what it loads, and which page events its state changes send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageLoaderTest {

    /**
     * One object serves as both sink and view, so a single list shows how sink events and page
     * loads interleave.
     */
    private static class Events implements PageEventSink, PageViewContract {
        final List<String> sent = new ArrayList<>();

        public AdInfo3 getAd() { return null; }
        public String getPageId() { return "page"; }
        public void reportEvent(int eventId) { sent.add("event " + eventId); }
        public void reportUrl(String url) { sent.add("url " + url); }
        public void onOpen() { sent.add("open"); }
        public void onShow() { sent.add("show"); }
        public void onHide() { sent.add("hide"); }
        public void onClose() { sent.add("close"); }
        public void onFocusLost() { sent.add("focus lost"); }
        public void onFocusGained() { sent.add("focus gained"); }
        public void loadUrl(String url) { sent.add("load " + url); }
    }

    @Test
    public void loadsOnceAndTheLoadBlocksTheErrorCheck() {
        Events events = new Events();
        PageLoader loader = new PageLoader(events);
        loader.setView(events);

        loader.load("u1");
        loader.load("u2");

        // The second load is ignored: only u1 is reported and loaded.
        assertEquals(List.of("url u1", "load u1"), events.sent);
        // A page whose load has started fails the error check and reports event 9001.
        assertFalse(loader.checkLoadError());
        assertEquals("event 9001", events.sent.get(2));
    }

    @Test
    public void exposedPageReportsCloseOnceAndPassesTheErrorCheck() {
        Events events = new Events();
        PageLoader loader = new PageLoader(events);

        assertFalse(loader.checkLoadError());
        loader.expose();
        loader.expose();
        // After exposure the check passes, and the second expose adds no further close or focus
        // event.
        assertTrue(loader.checkLoadError());

        assertEquals(List.of("event 9000", "close", "focus gained"), events.sent);
    }

    @Test
    public void destroyReportsHideUnlessExposedAndFocusLostAfterAReloadNotClosed() {
        Events events = new Events();
        PageLoader loader = new PageLoader(events);
        loader.setView(events);

        // reloadPage opens the page and loads it by its page id, "page".
        loader.reloadPage();
        // The page was never exposed, so destroy reports hide. It was reloaded and not closed, so
        // it reports focus lost.
        loader.destroy();

        assertEquals(List.of("open", "load page", "hide", "focus lost"), events.sent);
    }
}
