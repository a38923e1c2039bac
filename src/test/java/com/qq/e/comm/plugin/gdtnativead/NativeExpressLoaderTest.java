package com.qq.e.comm.plugin.gdtnativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.video.ExpressVideoView;
import com.qq.e.comm.plugin.videoad.VideoAdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The native express loader: a load response becomes ads, players and express ad views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeExpressLoaderTest {

    /**
     * Field names of the load response, decoded once when the class loads and used to build
     * responses in the loader's format.
     */
    private static final String CODE = decrypt_string.decrypt(new int[]{50066, 224, 247, 230});
    private static final String POSITIONS = decrypt_string.decrypt(new int[]{13535, 187, 190, 171, 190});
    private static final String ADS = decrypt_string.decrypt(new int[]{36244, 248, 253, 231, 224});

    private final List<String> errors = new ArrayList<>();
    private final List<Object> loaded = new ArrayList<>();

    /**
     * Records the loader and the view list of a successful load, and each error as "code
     * reported".
     */
    private final BaseNativeExpressLoader.LoadListener listener = new BaseNativeExpressLoader.LoadListener() {
        @Override
        public void onAdsLoaded(boolean refresh, Object loader, Object ads, List<NativeExpressADView> views, Object extra) {
            loaded.add(loader);
            loaded.add(views);
        }

        @Override
        public void onError(int subCode, int code, boolean reported) {
            errors.add(code + " " + reported);
        }
    };

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    static NativeExpressLoader loader(boolean reuseViews, AdItem2 type, ADSize size) {
        final VideoOption option = new VideoOption.Builder().build();
        // "trace1" must match the key that response() files its entry under, or the loader finds
        // no entry.
        return new NativeExpressLoader(reuseViews, () -> option, RuntimeEnvironment.getApplication(), "pos1",
                "trace1", type, LoadParams.DEFAULT, size, false, new ReportInfo());
    }

    /** The loader reads its entry of the response under its trace id. */
    static JSONObject response(int code, JSONArray ads) throws Exception {
        // The top-level code is always 0. Only the per-entry code varies between tests.
        return new JSONObject().put(CODE, 0).put(POSITIONS, new JSONObject()
                .put("trace1", new JSONObject().put(CODE, code).put(ADS, ads)));
    }

    static JSONArray ads(int count) {
        JSONArray ads = new JSONArray();
        for (int i = 0; i < count; i++) {
            ads.put(new JSONObject());
        }
        return ads;
    }

    @Test
    public void rewardResponseKeepsOnlyTheFirstAdAndBuildsItsView() throws Exception {
        // Three ads come in, but a reward video keeps only the first.
        loader(false, AdItem2.REWARD_VIDEO, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT))
                .requestAds(response(0, ads(3)), listener, false);

        NativeExpressLoader.AdCollector collector = (NativeExpressLoader.AdCollector) loaded.get(0);
        List<?> views = (List<?>) loaded.get(1);
        assertEquals(1, collector.getAds().size());
        assertEquals(1, views.size());
        assertTrue(views.get(0) instanceof ExpressAdViewProxy);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void expressAdsGetExpressPlayersAndReusedViewsAreNotBuilt() throws Exception {
        // With reuseViews set, the listener gets null instead of a view list. The collector still
        // holds one player per ad.
        loader(true, AdItem2.NATIVE_EXPRESS, new ADSize(300, 200)).requestAds(response(0, ads(2)), listener, false);

        NativeExpressLoader.AdCollector collector = (NativeExpressLoader.AdCollector) loaded.get(0);
        assertEquals(2, collector.getViews().size());
        assertTrue(collector.getViews().get(1) instanceof ExpressVideoView);
        assertNull(loaded.get(1));
    }

    @Test
    public void failedResponseAndEmptyEntriesReachTheListenerAsErrors() throws Exception {
        NativeExpressLoader loader = loader(false, AdItem2.NATIVE_EXPRESS, new ADSize(300, 200));

        // A non-zero entry code is passed through unchanged, with reported false.
        loader.requestAds(response(5025, ads(1)), listener, false);
        // Entries that are not JSON objects yield no ads. This reaches the listener as 5004 with
        // reported true.
        loader.requestAds(response(0, new JSONArray().put(1).put("x")), listener, false);

        assertEquals(2, errors.size());
        assertEquals("5025 false", errors.get(0));
        assertEquals("5004 true", errors.get(1));
        // Neither failed response reached onAdsLoaded.
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void rewardAdCreatedFromOneEntryGetsItsPlayerAndView() throws Exception {
        NativeExpressLoader loader = loader(false, AdItem2.REWARD_VIDEO, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT));

        // A single entry, without requestAds, fills the collector and the ad view list directly.
        VideoAd ad = loader.createRewardAd(new JSONObject());

        assertSame(ad, loader.getCollector().getAds().get(0));
        assertTrue(loader.getCollector().getViews().get(0) instanceof VideoAdView);
        assertEquals(1, loader.getAdViews().size());
    }
}
