package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unity3d.ironsourceads.AdSize;
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener;
import com.unity3d.ironsourceads.banner.BannerAdRequest;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.NetworkSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerLoadTaskTest {

    private static final BannerAdLoaderListener LISTENER = new BannerAdLoaderListener() {
        @Override
        public void onBannerAdLoaded(BannerAdView bannerAdView) {
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError error) {
        }
    };

    private static final ProviderAdapterFactory PROVIDER = providerName -> {
        NetworkSettings settings = new NetworkSettings(providerName, providerName, providerName, "1", null, null, null, null, null);
        return new AdapterConfigWrapper(
                new AdapterConfig(settings, settings.getBannerSettings(), IronSource.AD_UNIT.BANNER), new AdConfigs2());
    };

    /**
     * Only markup and size vary; the instance id "3", the listener and the banner event factory
     * stay fixed.
     */
    private static Startable source(String adm, AdSize size) {
        return new BannerLoadTask(new BannerAdRequest("3", adm, size), LISTENER, PROVIDER,
                new AdEventFactory(IronSource.AD_UNIT.BANNER)).getSource();
    }

    @Before
    public void setUp() {
        // The flag is shared singleton state; tearDown puts it back to false.
        ConfigHolder.getInstance().parallelExecutionFlag().set(true);
    }

    @After
    public void tearDown() {
        ConfigHolder.getInstance().parallelExecutionFlag().set(false);
    }

    @Test
    public void biddingBannerWithMarkupAndSizeGivesABannerTask() {
        Startable source = source("markup", AdSize.BANNER);

        // getSource() only chooses the task; nothing is started, so just its type is checked.
        assertTrue(source instanceof BannerAdTask);
    }

    @Test
    public void bannerWithoutSizeFailsTheLoad() {
        // Markup is present, so the missing size is the only reason for failure.
        Startable source = source("markup", null);

        assertTrue(source instanceof AdLoadFailureTask);
        // A bad request gives a failure task carrying the error rather than an exception.
        assertEquals(AdErrorFactory.INSTANCE.createDuodenaryError().getErrorCode(),
                ((AdLoadFailureTask) source).getError().getErrorCode());
    }
}
