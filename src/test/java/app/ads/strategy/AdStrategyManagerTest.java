package app.ads.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.soldevel.bx.AdStrategyData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.listener.AdType2;
import ads.listener.ListenerAdapter;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;

/** The strategy's rules: resume after a pause, show window, cooldown, daily cap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdStrategyManagerTest {
    private Activity activity;
    private AdStrategyManager strategy;
    private final List<String> failures = new ArrayList<>();
    private final ListenerAdapter listener = new ListenerAdapter() {
        @Override
        public void onFailed(int code, String msg) {
            failures.add(code + " " + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        // useProvider also resets AdStrategyManager, so the instance taken below carries no counts
        // or timestamps from earlier tests.
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
        ConfigMap config = new ConfigMap();
        // Every loadAd here uses TYPE_DEFAULT, so its position must be configured or the hub would
        // fail before showing anything.
        config.put("ad_pos_" + AdType2.TYPE_DEFAULT.name(), "pos-default");
        AdManager.getInstance().setConfigStore(config);
        strategy = AdStrategyManager.getInstance();
    }

    /**
     * Maps readable names onto AdStrategyData's setters: tsp is the minimum time away, cpr the
     * cooldown (both in seconds) and nad the daily cap. In these tests a cap of 0 blocks nothing.
     */
    private static AdStrategyData rules(int minAwaySeconds, int cooldownSeconds, int dailyCap) {
        AdStrategyData data = new AdStrategyData();
        data.setTsp(minAwaySeconds);
        data.setCpr(cooldownSeconds);
        data.setNad(dailyCap);
        return data;
    }

    @Test
    public void resumeAfterLongPauseShowsAnAd() {
        strategy.setStrategyData(rules(30, 60, 0));
        strategy.onAppResumed(activity); // first start: no pause recorded
        strategy.recordLastShowTime(activity);
        // 31 s of looper time exceeds the 30 s minimum away time, so the second resume shows an
        // ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(31_000));
        strategy.onAppResumed(activity);

        assertEquals(List.of("interstitial"), TestAds.RecordingAdSdk.calls);
        assertEquals("pos-default", TestAds.RecordingAdSdk.configs.get(0).getPlacementKey());
    }

    @Test
    public void shortPauseShowsNoAd() {
        strategy.setStrategyData(rules(30, 60, 0));
        strategy.recordLastShowTime(activity);
        // 5 s is under the 30 s minimum, so resuming shows nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        strategy.onAppResumed(activity);

        assertTrue(TestAds.RecordingAdSdk.calls.isEmpty());
    }

    @Test
    public void showWindowAndCooldownBlockTheNextAd() {
        strategy.setStrategyData(rules(30, 60, 0));
        strategy.loadAd(activity, AdType2.TYPE_DEFAULT.name(), listener);
        assertTrue(strategy.isWithinShowWindow());

        // The first ad's show window is still open, so this load is refused with -2 and never
        // reaches the provider.
        strategy.loadAd(activity, AdType2.TYPE_DEFAULT.name(), listener);
        TestAds.RecordingAdSdk.lastListener.onClosed();
        // 61 s after the close is past the 60 s cooldown, so the window is over and the third load
        // shows again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(61_000));
        assertFalse(strategy.isWithinShowWindow());
        strategy.loadAd(activity, AdType2.TYPE_DEFAULT.name(), listener);

        assertEquals(List.of("-2 ad window or cooldown"), failures);
        assertEquals(2, TestAds.RecordingAdSdk.calls.size());
    }

    @Test
    public void dailyCapStopsAds() {
        // With a 1 s cooldown, waiting 2 s clears it. Only the cap of 1 can then refuse the second
        // load, with -3.
        strategy.setStrategyData(rules(30, 1, 1));
        strategy.loadAd(activity, AdType2.TYPE_DEFAULT.name(), listener);
        TestAds.RecordingAdSdk.lastListener.onClosed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000));
        strategy.loadAd(activity, AdType2.TYPE_DEFAULT.name(), listener);

        assertEquals(1, strategy.getTodayShowCount(activity));
        assertEquals(List.of("-3 daily cap reached"), failures);
    }

    @Test
    public void noActivityOrStrategyData() {
        strategy.loadAd(null, AdType2.TYPE_DEFAULT.name(), listener);
        // Without strategy data neither the window nor the cooldown applies, so both loads reach
        // the provider.
        strategy.loadAd(activity, AdType2.TYPE_DEFAULT.name(), listener);
        strategy.loadAd(activity, AdType2.TYPE_DEFAULT.name(), listener); // no window or cooldown without data

        assertEquals(List.of("-1 no activity"), failures);
        assertEquals(2, TestAds.RecordingAdSdk.calls.size());
        // With no strategy data, the defaults are bid type 1 and inactive status.
        assertEquals(1, strategy.getBidType());
        assertFalse(strategy.isActiveStatus());
    }
}
