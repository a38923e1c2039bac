package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.common.decrypt_string;
import com.soldevel.bx.AdStrategyData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;

/** Preloading the strategy's ad lists through the hub. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPreloaderTest {

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
        AdManager.getInstance().onActivityAttached(activity);
    }

    /** One list entry: ad type and the text id whose configured position it loads. */
    private static JSONObject item(int adType, int textId) throws Exception {
        JSONObject item = new JSONObject();
        item.put(decrypt_string.decrypt(new int[]{29777, 33, 37, 33}), adType);
        item.put(decrypt_string.decrypt(new int[]{11578, 89, 91, 83, 94}), textId);
        return item;
    }

    @Test
    public void preloadsEachListedTypeOnce() throws Exception {
        ConfigMap config = new ConfigMap();
        // Text ids 41 to 43 get positions. The fourth entry, type 9 with unconfigured id 44, must
        // produce no call.
        config.put("ad_pos_41", "pre-int");
        config.put("ad_pos_42", "pre-nat");
        config.put("ad_pos_43", "pre-rew");
        AdManager.getInstance().setConfigStore(config);
        JSONArray ids = new JSONArray().put(item(4, 41)).put(item(6, 42)).put(item(3, 43)).put(item(9, 44));
        JSONObject group = new JSONObject().put(decrypt_string.decrypt(new int[]{3194, 27, 22, 14}), ids);
        AdStrategyData.SltItem slt = new AdStrategyData.SltItem();
        slt.setAdc(new JSONArray().put(group).toString());
        AdStrategyData data = new AdStrategyData();
        data.setSlt(List.of(slt));
        AdStrategyManager.getInstance().setStrategyData(data);

        // Called twice: the second call must not reload while the first loads are pending, so only
        // three calls are made.
        AdPreloader.preloadAds(null);
        AdPreloader.preloadAds(null);

        assertEquals(List.of("load-interstitial pre-int", "load-native pre-nat", "load-reward pre-rew"),
                TestAds.RecordingAdSdk.calls);
        assertTrue(AdPreloader.getPendingAdIds().contains("pre-nat"));
        // A failure drops the position from the pending set, so a later preload can load it again.
        TestAds.RecordingAdSdk.lastListener.onFailed(1, "no fill");
        assertFalse(AdPreloader.getPendingAdIds().contains("pre-nat"));
    }

    @Test
    public void nothingToPreloadWithoutStrategy() {
        // With no strategy data, preloading makes no ad call and does not throw.
        AdPreloader.preloadAds(null);

        assertTrue(TestAds.RecordingAdSdk.calls.isEmpty());
    }
}
