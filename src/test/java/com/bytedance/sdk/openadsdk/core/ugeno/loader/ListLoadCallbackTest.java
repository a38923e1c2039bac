package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.event.CountdownTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.refresh.VideoNativeWidget;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListLoadCallbackTest {

    private final List<String> events = new ArrayList<>();

    /**
     * Builds a callback whose task points at a feed widget that records "confirmed" and "closed"
     * into events.
     */
    private ListLoadCallback newCallback() {
        Application app = RuntimeEnvironment.getApplication();
        BaseUgenoView view = new VideoNativeWidget(app, new FrameLayout(app), new CountdownTimer(), new AdInfo2(), "feed", 0);
        view.setCallback(new BaseUgenoView.PlaceholderListener() {
            @Override
            public void onConfirmed() {
                events.add("confirmed");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        });
        LoadTask task = new LoadTask();
        task.view = view;
        return new ListLoadCallback(task);
    }

    @Test
    public void batchUpdatesCountsAndConfirms() {
        ListLoadCallback callback = newCallback();
        BaseUgenoView view = callback.loader.view;
        // With 6 already counted and a batch of two, totalCount becomes 8, count becomes 2 and
        // height is set to 6.
        view.totalCount = 6;
        view.limit = 5;
        AdInfo2 ad = new AdInfo2() {
            @Override
            public JSONObject toJsonObject() {
                return new JSONObject();
            }
        };
        List<AdInfo2> batch = new ArrayList<>();
        batch.add(ad);
        // The same ad object is added twice, and both entries are counted with no de-duplication.
        batch.add(ad);
        callback.onAdLoaded(false, batch, true);
        assertEquals(2, view.count);
        assertEquals(8, view.totalCount);
        assertEquals(6, view.height);
        assertEquals(Collections.singletonList("confirmed"), events);
    }

    @Test
    public void emptyResultRetriesUntilCounterIsUsedThenCloses() {
        ListLoadCallback callback = newCallback();
        BaseUgenoView view = callback.loader.view;
        // A null list and an empty list both count as empty results, and each uses up one retry.
        callback.onAdLoaded(false, null, false);
        callback.onAdLoaded(false, new ArrayList<AdInfo2>(), false);
        // After two empty results the load counter is at 0, but nothing has been reported yet.
        assertEquals(0, view.loadCounter.get());
        assertEquals(Collections.<String>emptyList(), events);
        // A third empty result with the counter already at zero closes the placeholder.
        callback.onAdLoaded(false, null, false);
        assertEquals(Collections.singletonList("closed"), events);
    }
}
