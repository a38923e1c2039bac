package com.valnezo.sdk.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valnezo.ActivityHolder;
import com.valnezo.AdContainer2;
import com.valnezo.AdInstance;
import com.valnezo.AdInstance2;
import com.valnezo.AnalyticsTracker2;
import com.valnezo.BannerListener;
import com.valnezo.CachedFileDownloader;
import com.valnezo.ControllerStateChecker;
import com.valnezo.LoadEvent;
import com.valnezo.LoadStatus;
import com.valnezo.SdkTypes;
import com.valnezo.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The controller holds ad calls until it is ready, and replaces itself with the fallback when a
 * load event fails.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {
    private final List<String> calls = new ArrayList<>();
    private SdkController controller;

    /**
     * Only init outcomes are recorded, so calls stays empty until an init is delivered.
     */
    private final BannerListener banner = new BannerListener() {
        @Override public void onBannerClick() { }
        @Override public void onBannerInitFailed(String error) { calls.add("init failed"); }
        @Override public void onBannerInitSuccess() { calls.add("init"); }
        @Override public void onBannerLoadFail(String errorMessage) { }
        @Override public void onBannerLoadSuccess(AdInstance2 instance, AdContainer2 adContainer) { }
        @Override public void onBannerShowSuccess() { }
    };

    private SdkController create() {
        controller = new SdkController(RuntimeEnvironment.getApplication(), new ActivityHolder(), null,
                TaskExecutor.INSTANCE, 0, new JSONObject(), "app", "user", new AnalyticsTracker2());
        return controller;
    }

    @After
    public void tearDown() {
        // Tests that never built a controller have nothing to tear down.
        if (controller == null) return;
        controller.destroy();
        // The controller takes the process-wide downloader; release it so later tests make their own.
        CachedFileDownloader.getInstance(null, TaskExecutor.INSTANCE, new JSONObject()).release();
    }

    @Test
    public void adCallsWaitUntilTheControllerIsReady() {
        SdkController sdk = create();
        // The controller is not ready yet, so this call has to be held back rather than dropped.
        sdk.initAd("placement", "uuid", new AdInstance(), banner);

        // Nothing has been delivered, and the placement is not available yet.
        assertTrue(calls.isEmpty());
        assertFalse(sdk.isAdAvailable("placement"));

        // Draining the main looper makes the controller ready and releases the held init.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        // The held call was delivered once, and it succeeded.
        assertEquals("init", calls.get(0));
    }

    @Test
    public void aFailedLoadEventSwapsInTheFallback() {
        SdkController sdk = create();
        // The controller is made ready first, so the load events below are judged on a ready
        // controller.
        shadowOf(Looper.getMainLooper()).idle();

        sdk.onLoadEvent(new LoadEvent(LoadStatus.LOADED, "stage"));
        // A LOADED event keeps the primary controller.
        assertEquals(SdkTypes.ControllerType.PRIMARY, sdk.getControllerType());

        sdk.onLoadEvent(new LoadEvent(LoadStatus.FAILED, "broken"));
        // A FAILED event drops the controller type to NONE.
        assertEquals(SdkTypes.ControllerType.NONE, sdk.getControllerType());
    }

    @Test
    public void theNavigationCheckRefusesWhileNoSessionIsReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The process-wide checker refuses to show while no session is ready, even for a live
        // activity.
        assertFalse(ControllerStateChecker.getInstance().canShow(activity));
    }
}
