package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.NetworkSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdCreatorTest {

    /**
     * Both callbacks are ignored. The tests inspect the source the creator builds.
     */
    private static final RewardedAdLoaderListener LISTENER = new RewardedAdLoaderListener() {
        @Override
        public void onRewardedAdLoaded(RewardedAd rewardedAd) {
        }

        @Override
        public void onRewardedAdLoadFailed(IronSourceError error) {
        }
    };

    private static ProviderAdapterFactory provider(String name) {
        NetworkSettings settings = new NetworkSettings(name, name, name, "1", null, null, null, null, null);
        // Whatever provider name is asked for, this returns the same rewarded-video adapter
        // settings, built from a NetworkSettings named after name.
        return providerName -> new AdapterSettings(
                new AdapterConfig(settings, settings.getRewardedVideoSettings(), IronSource.AD_UNIT.REWARDED_VIDEO),
                new AdConfigs3());
    }

    private static Startable source(String adm, ProviderAdapterFactory factory) throws Exception {
        // The source shows which path the creator took: an ad instance, or a load task holding the
        // error.
        return new RewardedAdCreator(new RewardedAdRequest("7", adm), LISTENER, factory,
                new AdEventFactory(IronSource.AD_UNIT.REWARDED_VIDEO)).getSource();
    }

    @After
    public void tearDown() {
        // The flag is shared through ConfigHolder's singleton, so it is reset after each test.
        ConfigHolder.getInstance().getFlag().set(false);
    }

    @Test
    public void configuredProviderGivesAnAdInstanceNamedAfterIt() throws Exception {
        ConfigHolder.getInstance().getFlag().set(true);

        Startable source = source("", provider("SuperAwesome"));

        assertTrue(source instanceof RewardedAdInstance);
        AdInstanceConfig config = ((RewardedAdInstance) source).getAdInstanceConfig();
        assertEquals("SuperAwesome", config.getAdSourceNameForEvents());
    }

    @Test
    public void sdkNotInitializedFailsBeforeTheProviderIsChecked() throws Exception {
        // The provider is unknown as well, yet the error is the octodenary one, so the flag is
        // checked before the provider.
        ConfigHolder.getInstance().getFlag().set(false);

        Startable source = source("", new NoOpProviderFactory());

        assertTrue(source instanceof RewardedLoadTask);
        assertEquals(AdErrorFactory.INSTANCE.createOctodenaryError().getErrorCode(),
                ((RewardedLoadTask) source).getError().getErrorCode());
    }

    @Test
    public void unknownProviderBecomesALoadFailure() throws Exception {
        ConfigHolder.getInstance().getFlag().set(true);

        Startable source = source("", new NoOpProviderFactory());

        assertTrue(source instanceof RewardedLoadTask);
        assertEquals(AdErrorFactory.INSTANCE.createQuindenaryError().getErrorCode(),
                ((RewardedLoadTask) source).getError().getErrorCode());
    }

    @Test
    public void markupGivenToANonBiddingProviderIsRejected() throws Exception {
        ConfigHolder.getInstance().getFlag().set(true);

        // A non-empty adm with this provider is turned into a load task carrying the
        // quattuordenary error instead of an ad instance.
        Startable source = source("markup", provider("SuperAwesome"));

        assertTrue(source instanceof RewardedLoadTask);
        assertEquals(AdErrorFactory.INSTANCE.createQuattuordenaryError().getErrorCode(),
                ((RewardedLoadTask) source).getError().getErrorCode());
    }
}
