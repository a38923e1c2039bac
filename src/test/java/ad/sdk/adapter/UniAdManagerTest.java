package ad.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import ads.listener.AdType2;
import app.ads.strategy.AdManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;

/** Pacing: the timed interstitial, daily counts and cooldowns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniAdManagerTest {
    private final UniAdManager pacing = new UniAdManager();

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
        AdManager.getInstance().onActivityAttached(activity);
        ConfigMap config = new ConfigMap();
        // The timer shows at the TYPE_DEFAULT position, so that position must be configured.
        config.put("ad_pos_" + AdType2.TYPE_DEFAULT.name(), "pos-timed");
        AdManager.getInstance().setConfigStore(config);
    }

    @Test
    public void showTimerShowsAnInterstitialEachInterval() {
        pacing.setShowIntervalSeconds(30);
        pacing.startShowTimer();
        // Nothing is shown before the full 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(TestAds.RecordingAdSdk.calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("interstitial"), TestAds.RecordingAdSdk.calls);

        // endShowAd stops the timer. Four more intervals pass with no further show.
        pacing.endShowAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(1, TestAds.RecordingAdSdk.calls.size());
    }

    @Test
    public void dailyCountsArePersistedPerPosition() {
        // getDailyShowCount2 reads back what saveDailyShowCount stored (3). getDailyShowCount
        // reads the click count, which two increments bring to 2.
        pacing.saveDailyShowCount(5, 3);
        pacing.incrementDailyClickCount(5);
        pacing.incrementDailyClickCount(5);

        // A fresh instance sees both counts, so they are persisted rather than held in fields.
        UniAdManager reloaded = new UniAdManager();
        assertEquals(Integer.valueOf(3), reloaded.getDailyShowCount2(5));
        assertEquals(2, reloaded.getDailyShowCount(5));
        // A position never saved reads as 0, not null.
        assertEquals(Integer.valueOf(0), reloaded.getDailyShowCount2(6));
    }

    @Test
    public void cooldownCountsWholeSecondsExceptForBuiltInTypes() {
        long now = System.currentTimeMillis();

        // 2.5 s counts as 2 whole seconds, not rounded up to 3.
        assertTrue(pacing.isWithinCooldown("pos-x", now - 2_500, 3));
        // Exactly 3 s elapsed ends a 3-second cooldown.
        assertFalse(pacing.isWithinCooldown("pos-x", now - 3_000, 3));
        // TYPE_DEFAULT is never in cooldown, even when shown this instant.
        assertFalse(pacing.isWithinCooldown(AdType2.TYPE_DEFAULT.name(), now, 3));
        // With no last-show time there is no cooldown.
        assertFalse(pacing.isWithinCooldown("pos-x", null, 3));
    }
}
