package app.ads.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.adapter.ToastAdAdapter;
import ads.listener.AdType2;
import ads.listener.InitCallback2;
import ads.listener.ListenerAdapter;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;

/** The ad hub: init with the channel's provider, routing of shows by type, ad type codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    /**
     * Records init outcomes in call order, so tests can assert the exact sequence of success and
     * failure messages.
     */
    private final InitCallback2 initCallback = new InitCallback2() {
        @Override
        public void onInitSuccess() {
            events.add("success");
        }

        @Override
        public void onInitFailed(String error) {
            events.add("failed " + error);
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        // Each test starts with fresh AdManager and AdStrategyManager singletons and the recording
        // provider as the channel's handler. Tests that need another provider call useProvider
        // again.
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
    }

    @Test
    public void initCreatesTheChannelProviderAndSucceeds() throws Exception {
        // This replaces the recording provider. useProvider resets the hub again, so init builds
        // everything from scratch.
        TestAds.useProvider(ToastAdAdapter.class);
        AdManager.getInstance().init(activity, initCallback, error -> events.add("error"));

        assertEquals(List.of("success"), events);
        assertTrue(AdManager.getInstance().getFallbackProvider() instanceof ToastAdAdapter);
        assertEquals(activity, AdManager.getInstance().getCurrentActivity());
    }

    @Test
    public void initFailsWithoutProviderOrActivity() throws Exception {
        TestAds.useProvider(null);
        // Without a provider, init reports twice with the same message: the error listener gets
        // the exception and the callback gets onInitFailed.
        AdManager.getInstance().init(activity, initCallback, error -> events.add("error " + error.getMessage()));
        // A null activity fails with its own message, and a null error listener must be accepted.
        AdManager.getInstance().init(null, initCallback, null);

        assertNull(AdManager.getInstance().getFallbackProvider());
        assertEquals(List.of("error no ad provider for this channel", "failed no ad provider for this channel",
                "failed no activity"), events);
    }

    @Test
    public void showAdUsesThePositionConfiguredForTheType() {
        ConfigMap config = new ConfigMap();
        // Positions are looked up under "ad_pos_" plus the type name. Only TYPE_SHOW gets one
        // here, so TYPE_CLICK must fail without reaching the provider.
        config.put("ad_pos_" + AdType2.TYPE_SHOW.name(), "pos-7");
        AdManager.getInstance().setConfigStore(config);

        AdManager.getInstance().showAd(activity, AdType2.TYPE_SHOW.name(), new ListenerAdapter() {
            @Override
            public void onFailed(int code, String msg) {
                events.add("failed " + msg);
            }
        });
        AdManager.getInstance().showAd(activity, AdType2.TYPE_CLICK.name(), new ListenerAdapter() {
            @Override
            public void onFailed(int code, String msg) {
                events.add("failed " + msg);
            }
        });

        // Only the TYPE_SHOW request reaches the provider, and it is shown as an interstitial.
        assertEquals(List.of("interstitial"), TestAds.RecordingAdSdk.calls);
        assertEquals("pos-7", TestAds.RecordingAdSdk.configs.get(0).getPlacementKey());
        assertEquals(List.of("failed no position for ad type TYPE_CLICK"), events);
    }

    @Test
    public void adTypeCodesAreNumbersOrZero() {
        // Whitespace is trimmed before parsing. Non-numeric text maps to 0 instead of throwing.
        assertEquals(5, AdManager.getInstance().parseAdType(" 5"));
        assertEquals(0, AdManager.getInstance().parseAdType("splash"));
    }
}
