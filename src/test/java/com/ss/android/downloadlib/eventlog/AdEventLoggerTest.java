package com.ss.android.downloadlib.eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.model.EventModel;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdEventLoggerTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private final List<EventModel> sent = new ArrayList<>();

    @Before
    public void setUp() {
        DownloadConfigs.setContext(RuntimeEnvironment.getApplication());
        DownloadConfigs.setAppInfoConfig(new AppInfoConfig());
        // Only onEnabledModel is overridden, so every event that reaches the configured listener
        // lands in the list.
        DownloadConfigs.setDownloadConfig(new DownloadConfig() {
            @Override
            public void onEnabledModel(EventModel model) {
                sent.add(model);
            }
        });
    }

    /**
     * The id is used as the ad id and the bundle id, and inside the log extra and the URL, so each
     * field of an event can be traced back to its bundle. Without a controller the bundle is
     * incomplete.
     */
    private ModelBundle bundle(long id, boolean withController) {
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(id).setIsAd(true).setLogExtra("log-" + id)
                .setDownloadUrl("https://example.com/app-" + id + ".apk").build();
        return new ModelBundle(id, model, new AdDownloadEventConfig.Builder().setClickButtonTag("game_ad").build(),
                withController ? new AdDownloadController.Builder().build() : null);
    }

    @Test
    public void anAdEventReachesTheConfiguredListenerWithTheAdsData() {
        AdEventLogger.getInstance().sendEventWithValue("download_status", 3, bundle(21L, true));

        assertEquals(1, sent.size());
        EventModel event = sent.get(0);
        assertEquals("game_ad", event.getTag());
        assertEquals("download_status", event.getLabel());
        assertEquals(21L, event.getId());
        assertEquals(3L, event.getExtValue());
        assertEquals("log-21", event.getLogExtra());
        assertEquals("https://example.com/app-21.apk", event.getDownloadUrl());
        assertTrue(event.isAd());
    }

    @Test
    public void anEventOfAnIncompleteBundleIsDropped() {
        // The bundle has no controller, so the event is dropped before it reaches the listener.
        AdEventLogger.getInstance().sendEventWithValue("download_status", 3, bundle(22L, false));

        assertTrue(sent.isEmpty());
    }
}
