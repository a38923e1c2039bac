package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad loader's closures: an ad unit's entry is cached and its completion waits for the retry
 * delay; a load caches the new request; a network check whose network was never loaded records
 * the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoaderClosuresTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final EventDispatcher2 reports = new EventDispatcher2();
    private final AdQualityLoader loader = new AdQualityLoader(null, null, "device-1", reports, null);

    @Test
    public void anAdUnitIsCachedAndItsCompletionWaitsForTheRetryDelay() {
        List<String> log = new ArrayList<>();
        Map<String, Object> handedOver = new HashMap<>();
        handedOver.put("banner-1", "pending");

        new AxClosure5(loader, "banner-1", context, "home", new ArrayList(), handedOver, () -> log.add("done")).run();

        assertTrue(AdQualityLoader.getCacheMap(loader).containsKey("banner-1"));
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdFilterRegistry.getInstance().getRetryDelay()));
        assertEquals(List.of("done"), log);
        assertTrue(handedOver.isEmpty());
    }

    @Test
    public void aLoadCachesTheNewRequestThenRunsTheNextStep() {
        List<String> log = new ArrayList<>();
        new AxClosure7(loader, context, "unit-7", null, "banner", "home", null, new BaseTask() {
            @Override
            public void run() {
                log.add("next");
            }
        }).run();

        assertEquals(List.of("next"), log);
        assertEquals("home", AdQualityLoader.getCacheMap(loader).get("unit-7").optString("placementId"));
    }

    @Test
    public void aNetworkNeverLoadedIsRecordedAsFailedAndALoadedOneIsLeftAlone() {
        AdRequest2 unchecked = new AdRequest2(context, "net-1", "user", "Net", null);
        AdRequest2 loaded = new AdRequest2(context, "net-2", "user", "Net", null);
        reports.addTask("net-1");
        reports.addTask("net-2");
        AdQualityLoader.getLoadedMap(loader).put("net-2", "seen");

        new AxClosure9x4(new AxClosure9(loader, unchecked)).run();
        new AxClosure9x4(new AxClosure9(loader, loaded)).run();

        assertTrue(reports.describeTask("net-1").contains(ReportType.FailureReason.EVENT_C.name()));
        assertFalse(reports.describeTask("net-2").contains(ReportType.FailureReason.EVENT_C.name()));
    }

    @Test
    public void theReportsAreAllDoneOnlyOnceEveryTaskIsDone() {
        reports.addTask("a");
        reports.addTask("b");
        new EventDispatcher2$3(reports, "a", ReportType.State.DONE).run();
        assertFalse(reports.isAllDone());

        new EventDispatcher2$3(reports, "b", ReportType.State.DONE).run();
        assertTrue(reports.isAllDone());
    }
}
