package com.vivo.mobilead.player;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vivo.ad.model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExoVideoPlayerViewTest {

    @Test
    public void theCompletionReportCarriesTheBoundAdsPositionAndVideo() throws Exception {
        ExoVideoPlayerView view = new ExoVideoPlayerView(RuntimeEnvironment.getApplication());
        view.bindAdModel(new AdModel(new JSONObject().put("positionId", "pos-7")
                .put("videoInfo", new JSONObject().put("duration", 15).put("url", "https://cdn.example/v.mp4"))
                .put("linkInfo", new JSONObject().put("linkUrl", "https://landing.example/"))));

        view.onPlayComplete();

        // The report channel logs the report type, the position id and the source url.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdReportUtil");
        assertEquals("report 1 pos-7 https://cdn.example/v.mp4", logs.get(logs.size() - 1).msg);
    }
}
