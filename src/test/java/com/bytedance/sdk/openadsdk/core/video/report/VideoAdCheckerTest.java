package com.bytedance.sdk.openadsdk.core.video.report;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoAdCheckerTest {

    @Test
    public void liveClickReportTaskRuns() throws Exception {
        final CountDownLatch read = new CountDownLatch(1);
        AdInfo2 ad = new AdInfo2() {
            @Override
            public String getClickId() {
                read.countDown();
                return null;
            }
        };

        VideoAdChecker.reportLiveClick("live", ad, 5L);

        assertTrue(read.await(5, TimeUnit.SECONDS));
    }
}
