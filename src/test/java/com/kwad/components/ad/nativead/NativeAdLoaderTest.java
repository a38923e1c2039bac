package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwad.sdk.api.KsLoadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    /**
     * Keeps the last answer. A field still null means that callback never ran.
     */
    private static final class Recorder implements KsLoadManager.NativeAdListener {
        List ads;
        Integer errorCode;
        String errorMsg;

        @Override
        public void onNativeAdLoad(List list) {
            ads = list;
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            errorMsg = msg;
        }
    }

    @Test
    public void loadFromResponseDeliversOneAdPerTemplate() {
        Recorder listener = new Recorder();
        // The response string is parsed directly, with no server. Two empty templates still yield
        // two ads.
        NativeAdLoader.loadNativeAd("{\"result\":1,\"adTemplateList\":[{},{}]}", listener);
        assertNull(listener.errorCode);
        assertEquals(2, listener.ads.size());
        assertEquals(NativeAdImpl.class, listener.ads.get(0).getClass());
    }

    @Test
    public void serverFailurePassesItsCodeAndMessage() {
        Recorder listener = new Recorder();
        // A result other than 1 passes both the server's code and its message to onError.
        NativeAdLoader.loadNativeAd("{\"result\":40003,\"errorMsg\":\"no fill\"}", listener);
        assertNull(listener.ads);
        assertEquals(Integer.valueOf(40003), listener.errorCode);
        assertEquals("no fill", listener.errorMsg);
    }
}
