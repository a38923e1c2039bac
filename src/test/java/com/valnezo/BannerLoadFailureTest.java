package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.ironsourceads.AdSize;
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener;
import com.unity3d.ironsourceads.banner.BannerAdRequest;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerLoadFailureTest {

    /**
     * Builds banner adapter settings for whatever provider name is asked for, so no real network
     * configuration is needed.
     */
    private static final ProviderAdapterFactory PROVIDER = providerName -> {
        NetworkSettings settings = new NetworkSettings(providerName, providerName, providerName, "1", null, null, null, null, null);
        return new AdapterConfigWrapper(
                new AdapterConfig(settings, settings.getBannerSettings(), IronSource.AD_UNIT.BANNER), new AdConfigs2());
    };

    @Before
    public void setUp() {
        // The flag lives in a singleton, so it is set before each test and reset afterwards to
        // keep it from leaking into other tests.
        ConfigHolder.getInstance().parallelExecutionFlag().set(true);
    }

    @After
    public void tearDown() {
        ConfigHolder.getInstance().parallelExecutionFlag().set(false);
    }

    @Test
    public void failedBannerLoadReportsBothEventsThenTellsThePublisher() {
        List<Integer> tracked = new ArrayList<>();
        // One list shared by both listeners records how events and the publisher callback
        // interleave.
        List<String> order = new ArrayList<>();
        // The event factory lambda returns this recorder whatever the event data, so every tracked
        // event lands here.
        AdEvent2 analytics = new AdEvent2() {
            @Override
            public void track(int code, List<? extends InstanceParam> params) {
                tracked.add(code);
                order.add("event");
            }
        };
        List<IronSourceError> failures = new ArrayList<>();
        BannerAdLoaderListener publisher = new BannerAdLoaderListener() {
            @Override
            public void onBannerAdLoaded(BannerAdView bannerAdView) {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                failures.add(error);
                order.add("publisher");
            }
        };

        // A bidding banner without markup cannot load.
        new BannerLoadTask(new BannerAdRequest("3", "", AdSize.BANNER), publisher, PROVIDER,
                eventData -> analytics).getSource().start();
        // The failure reaches the publisher through the main looper, so nothing is asserted until
        // it has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        // Compared with the code the error factory produces, not with a literal number.
        assertEquals(AdErrorFactory.INSTANCE.createSeptendenaryError().getErrorCode(),
                failures.get(0).getErrorCode());
        // The request event and the failure event go out before the publisher hears of it.
        assertEquals(2, tracked.size());
        // Both events are tracked before the publisher is told of the failure.
        assertEquals(List.of("event", "event", "publisher"), order);
    }
}
