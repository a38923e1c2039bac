package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Feed pages, keyed reports, retries and connection probes: each answers its caller on the
 * thread and after the delay its own code picks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedAndRetryTasksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The worker is drained before the main looper, because work the worker posts to the main
     * thread only exists once the worker has run.
     */
    private static void idleWorker() {
        shadowOf(EventQueue.getWorkerHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRetriedPageAndAFailedOneBothAnswerTheCallbackOnTheMainThread() {
        List<Object> pages = Collections.synchronizedList(new ArrayList<>());
        FeedLoader.FeedCallback callback = records -> pages.add(records);
        FeedLoader loader = new FeedLoader(new FeedStore(), "feed", callback);

        // A retry of page 2 answers through the worker and then the main looper, so both must be
        // idled before the check.
        new FeedRetryTask(new FeedRetrier(loader), 2).run();
        idleWorker();
        assertEquals(List.of(List.of()), pages);

        // A failed page answers with an empty list at once, with no looper idled.
        new FeedLoadTask(loader, 3, callback).onError(new IllegalStateException("bad page"));
        assertEquals(List.of(List.of(), List.of()), pages);
    }

    @Test
    public void keysThatDifferOnlyInCaseShareOneReportEntry() {
        ReportSender sender = new ReportSender();
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        ReportTask next = new ReportTask() {
            @Override
            public void run() {
                log.add("next");
            }
        };

        // The key is lower-cased before it is stored, so "Banner" and "BANNER" end up as one
        // "banner" entry. The next task still runs for each call.
        new KeyedReportTask(sender, "Banner", context, null, next).run();
        new KeyedReportTask(sender, "BANNER", context, null, next).run();
        idleWorker();

        assertEquals(Set.of("banner"), ReportSender.getReportStore(sender));
        assertEquals(List.of("next", "next"), log);
    }

    @Test
    public void withRewardsOnByDefaultOnlyALoadThatHasNotLoadedIsRetriedNow() {
        List<String> log = new ArrayList<>();
        AdLoaderListener listener = new AdLoaderListener(new AdResponseData(new JSONObject()),
                new AdLoaderListener.RetryController() {
                    @Override
                    public void scheduleRetry() {
                        log.add("scheduled");
                    }

                    @Override
                    public void retryNow() {
                        log.add("now");
                    }
                });

        // Before onLoaded the action retries at once. After onLoaded it neither retries nor
        // schedules, so the log holds a single "now".
        new AdLoaderRetryAction(listener).run();
        listener.onLoaded();
        new AdLoaderRetryAction(listener).run();

        assertEquals(List.of("now"), log);
    }

    @Test
    public void aRefreshReloadsTheBoundControllersView() {
        List<String> log = new ArrayList<>();
        AdViewController controller = new AdViewController() {
            @Override
            public void onMessage(String tag, String path, String message, String extra) {
            }

            @Override
            public void dispatchEvent(String tag, String path, String code, String stackTrace, JSONObject data,
                                      boolean report) {
            }

            @Override
            public Loader getAdViewLoader() {
                // The loader is a lambda, so a refresh that reaches it shows up as one log entry.
                return () -> log.add("refresh");
            }
        };

        new AdViewRefreshAction(new AdViewBinder(controller)).run();

        assertEquals(List.of("refresh"), log);
    }

    @Test
    public void aFailedConnectionCheckProbesAgainOnlyAfterTheRetryDelayUnlessForced() {
        List<String> sent = new ArrayList<>();
        // sent::add collects every event the controller sends.
        AdController controller = new AdController(context, null, null, false, "device-1", sent::add);
        controller.dispatch("impression", new JSONObject());

        // An unforced 503 defers the resend: an immediate idle sends nothing, and the event goes
        // out only after the retry delay has passed.
        new ConnectionCheckCallback(controller, false).onResult(503);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdController.getRetryDelay(controller)));
        assertEquals(1, sent.size());

        controller.dispatch("click", new JSONObject());
        // With force set, the same failure resends at once, so the queued click goes out without
        // waiting.
        new ConnectionCheckCallback(controller, true).onResult(503);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sent.size());
    }

    @Test
    public void aStatsTrackerTakesItsTimesFromTheSessionOnceTheSettingsAreLoaded() {
        // The registry is initialised first, because the tracker takes its times from the session
        // held there.
        AdFilterRegistry.getInstance().init(context, null, null, null, null);

        StatsTracker tracker = new StatsTracker(1);

        // Robolectric's clock does not advance on its own here, so time A equals elapsedRealtime
        // exactly.
        assertEquals(SystemClock.elapsedRealtime(), StatsTracker.getTimeA(tracker));
        assertTrue(StatsTracker.getTimeB(tracker) > 0L);
    }
}
