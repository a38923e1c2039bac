package com.bytedance.sdk.openadsdk.core.download.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadHandlerTest {

    @Test
    public void withoutAppInfoNoStatusIsTracked() {
        // The ad has no app info, so the status stays 1 and the download is not direct.
        AdDownloadHandler handler = new AdDownloadHandler(RuntimeEnvironment.getApplication(), new AdInfo2(), "feed");

        assertEquals(1, handler.getDownloadStatus());
        assertFalse(handler.isDirectDownload());
    }

    @Test
    public void appInfoStartsStatusTracking() {
        AdInfo2 ad = new AdInfo2();
        // A unique key plus report info that carries a URL starts tracking, and the status then
        // reads 0.
        ad.setUniqueKey("1");
        AdVideoInfo appInfo = new AdVideoInfo();
        appInfo.setEventUrl("http://127.0.0.1/app.apk");
        ad.setReportInfo(appInfo);

        AdDownloadHandler handler = new AdDownloadHandler(RuntimeEnvironment.getApplication(), ad, "feed");

        assertEquals(0, handler.getDownloadStatus());
    }
}
