package sdk.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ads.listener.NativeAd;
import app.ads.strategy.AdManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import sdk.ads.listener.AdErrorInfo;
import sdk.ads.listener.AdInfo;
import sdk.ads.listener.AdListener;
import sdk.ads.listener.AdListenerDefaults;

/** The game host's ad controller: splash for the launcher, lifecycle, touches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdControllerTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    /** Records like the launcher's listener, which leaves on close or failure. */
    private final AdListener listener = new AdListener() {
        @Override public void onLoaded() { }
        @Override public void onRewardArrived(String rewardName, int amount) { AdListenerDefaults.onRewardArrived(this, rewardName, amount); }
        @Override public void onReward(String rewardName, int amount) { events.add("reward " + rewardName); }
        @Override public void onShow(AdInfo adInfo) { events.add("show " + adInfo.getPosId()); }
        @Override public void onClicked() { }
        @Override public void onSkip() { events.add("skip"); }
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onFailed(int code, String message) { events.add("failed " + code + " " + message); }
        @Override public void onNativeAdLoaded(NativeAd nativeAd) { AdListenerDefaults.onNativeAdLoaded(this, nativeAd); }
        @Override public void onAdError(AdErrorInfo errorInfo) { AdListenerDefaults.onAdError(this, errorInfo); }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
        // Every test reaches the controller through getInstance(), so recorded state is reset
        // before each one.
        TestAds.reset(AdController.class);
    }

    @Test
    public void splashShowsThenClosesOnce() {
        ConfigMap config = new ConfigMap();
        // The show event has to carry the value stored under ad_pos_splash.
        config.put("ad_pos_splash", "pos-splash");
        AdManager.getInstance().setConfigStore(config);

        AdController.getInstance().loadSplashAd(activity, "splash", listener);
        // These are fired straight at the provider's listener. Skip and close must each pass
        // through once, and a failure after close must be dropped.
        TestAds.RecordingAdSdk.lastListener.onSkip();
        TestAds.RecordingAdSdk.lastListener.onClosed();
        TestAds.RecordingAdSdk.lastListener.onFailed(1, "late");

        assertEquals(List.of("show pos-splash", "skip", "closed"), events);
        // The provider sees exactly one call, named by the type given to loadSplashAd.
        assertEquals(List.of("splash"), TestAds.RecordingAdSdk.calls);
    }

    @Test
    public void splashFailsWithoutPositionProviderOrActivity() throws Exception {
        // The second call also has no position yet reports -1, and the third reports -2. So the
        // activity and the provider are checked before the position.
        AdController.getInstance().loadSplashAd(activity, "splash", listener);
        AdController.getInstance().loadSplashAd(null, "splash", listener);
        TestAds.useProvider(null);
        AdController.getInstance().loadSplashAd(activity, "splash", listener);

        assertEquals(List.of("failed -3 no splash position", "failed -1 no activity", "failed -2 no ad provider"), events);
    }

    @Test
    public void lifecycleAndTouchesReachTheProvider() {
        AdController controller = AdController.getInstance();
        controller.init();
        controller.attachActivity(activity);
        controller.onCreate(activity);
        controller.onResume();
        // Only ACTION_DOWN is counted: the two events below give a touch count of 1.
        controller.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, 2, 0));
        controller.onUserInteraction();
        controller.onPause();
        // Only resume and pause reach the provider's record. Init, create, touches and user
        // interaction add nothing to it.
        controller.onResume();

        assertFalse(controller.getUniAdManager().isShowAdActive()); // no timed interstitials without an interval
        assertEquals(List.of("resume", "pause", "resume"), TestAds.RecordingAdSdk.calls);
        assertEquals(1, controller.getTouchCount());
        assertEquals(activity, AdManager.getInstance().getCurrentActivity());
    }
}
