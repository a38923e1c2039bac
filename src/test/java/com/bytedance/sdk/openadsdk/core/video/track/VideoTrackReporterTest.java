package com.bytedance.sdk.openadsdk.core.video.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bykv.vk.openvk.component.video.api.engine.VideoEngine;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoTrackReporterTest {

    private final List<Object> completed = new ArrayList<>();

    /**
     * Records the info and then the code, so each completion adds two entries in that order.
     */
    private VideoEngine.LoadCallback callback() {
        return new VideoEngine.LoadCallback() {
            @Override
            public void onComplete(VideoAdInfo info, int code) {
                completed.add(info);
                completed.add(code);
            }
        };
    }

    @Test
    public void videoWithoutDataCompletesWithNoDataCode() {
        VideoSource source = new VideoSource();
        source.setUrl("http://127.0.0.1/video.mp4");
        source.setMute(1);
        // The info has a URL and a mute flag but no data, so it completes at once with -100 and
        // the same info object.
        VideoAdInfo info = new VideoAdInfo("cache", source, null, 0, 0);

        VideoTrackReporter.playVideo(info, callback());

        assertEquals(2, completed.size());
        assertSame(info, completed.get(0));
        assertEquals(-100, completed.get(1));
    }

    @Test
    public void missingVideoInfoCompletesWithNoDataCode() {
        // A null info also completes with -100 and passes null back as the info.
        VideoTrackReporter.playVideo(null, callback());

        assertNull(completed.get(0));
        assertEquals(-100, completed.get(1));
    }
}
