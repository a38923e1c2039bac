package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.mediation.LevelPlay;
import com.valnezo.environment.ContextProvider;
import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.valnezo.mediationsdk.ads.nativead.internal.InternalNativeAdListener;
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterNativeAdInterface;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.valnezo.mediationsdk.adunit.adapter.listener.NativeAdListener;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.NetworkSettings;
import com.valnezo.mediationsdk.model.Placement;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    /** A network adapter that answers each load at once with the given ad. */
    private static class FakeNativeAdapter extends BaseAdAdapter<Object, AdapterAdListener> implements AdapterNativeAdInterface {
        /**
         * Every load returns these same instances, so the assertions can compare by identity.
         */
        final AdapterNativeAdData ad = new AdapterNativeAdData();
        final AdapterNativeAdViewBinder binder = new AdapterNativeAdViewBinder();
        int loads;
        int destroys;

        @Override
        public void loadAd(AdData adData, Activity activity, NativeAdListener listener) {
            loads++;
            // Success is reported from inside loadAd, before it returns.
            listener.onAdLoadSuccess(ad, binder);
        }

        @Override
        public void destroyAd(AdData adData) {
            destroys++;
        }
    }

    private static class RecordingListener implements InternalNativeAdListener {
        final List<AdapterNativeAdData> loaded = new ArrayList<>();
        final List<IronSourceError> failed = new ArrayList<>();

        @Override
        public void onNativeAdLoaded(AdInfo adInfo, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
            loaded.add(data);
        }

        @Override
        public void onNativeAdLoadFailed(IronSourceError error) {
            failed.add(error);
        }
    }

    private final NetworkSettings provider = new NetworkSettings("NetA", "NetA", "NetA", "1", null, null, null, null, null);
    private final NativeAdManager manager = new NativeAdManager(Collections.singletonList(provider),
            new AdConfigs(1, 30_000L, false, new ConfigSettings2(), new AuctionSettings(), 0, 0L, false, false, false),
            "user", PublisherDataHolder.getInstance(), null);
    private final RecordingListener listener = new RecordingListener();

    @Test
    public void aPlacementWithoutANameEndsInALoadErrorWithNoRequest() {
        manager.setNativeAdListener(listener);

        // A null placement fails before any request is made; the error is reported synchronously,
        // with no looper idling.
        manager.loadPlacement(null);

        assertEquals(1, listener.failed.size());
        assertNotNull(listener.failed.get(0).getErrorMessage());
    }

    @Test
    public void aCappedPlacementEndsInALoadError() {
        // The timer belongs to the SdkCore singleton, so this capping lasts for the rest of the
        // process; a name no other test uses keeps it from affecting other tests.
        AdTimer capping = SdkCore.getInstance().getAdTimer();
        capping.getCappedAd("capped-native", LevelPlay.AdFormat.NATIVE_AD, CappingType.CAPPING,
                new LimitedAdConfig(true, 1, AdFormat2.MINUTE));
        // One recorded impression under this config is enough to cap the placement.
        capping.recordImpression("capped-native", LevelPlay.AdFormat.NATIVE_AD);
        manager.setNativeAdListener(listener);

        // The placement name must match the one capped above.
        manager.loadPlacement(new Placement(1, "capped-native", false, "", 0, null));

        assertEquals(1, listener.failed.size());
        // Capping stops the load before the adapter, so nothing is loaded.
        assertEquals(0, listener.loaded.size());
    }

    @Test
    public void aLoadedSmashHandsItsAdToTheListenerAndADestroyClearsIt() {
        manager.setNativeAdListener(listener);
        // The provider holds the activity weakly; the fence below keeps it alive.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // loadAd takes an activity, so one is set in the provider before loading.
        ContextProvider.getInstance().updateActivity(activity);
        FakeNativeAdapter adapter = new FakeNativeAdapter();
        // The smash is built directly around the fake adapter, which skips the placement checks.
        NativeAdSmash smash = manager.createAdSmash(provider, adapter, 1, "auction", new AdItem());

        smash.loadAd();
        // The load result reaches the listener only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.loaded.size());
        assertSame(adapter.ad, listener.loaded.get(0));
        assertSame(adapter.ad, smash.getNativeAdData());

        // Only one destroy is expected across both attempts: after the first one, no loaded ad is
        // left to destroy.
        manager.attemptLoad();
        manager.attemptLoad();
        assertEquals(1, adapter.destroys);
        Reference.reachabilityFence(activity);
    }
}
