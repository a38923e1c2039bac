package com.qq.e.comm.plugin.adloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.adconfig.AdItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A loader loads the placement the settings query holds for its posId through the page cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdLoaderTest {

    private static final String POS_ID = "pos-a";

    static class Loader extends BaseAdLoader<Object> {
        final List<Object> ready = new ArrayList<>();

        Loader(Context context, String posId) {
            super(context, posId);
        }

        @Override
        public int extractPrice(Object f) {
            return 0;
        }

        @Override
        public Object createAd(AdItem item) {
            // The ad made for a page cache entry is the entry itself.
            return item;
        }

        @Override
        public void handleAdFailure(Object f, int errorCode) {
        }

        @Override
        public void handleAdFailureWithReason(Object f, int errorCode, String desc) {
        }

        @Override
        public String getAdIdentifier(Object f) {
            return null;
        }

        @Override
        public void onAdReady(Object f) {
            ready.add(f);
        }
    }

    private Context context;

    @Before
    public void holdAConfigWithOnePlacement() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(context, new JSONObject());
        // One primary item, the page cache's R source.
        JSONObject placement = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{64113, 28, 20, 21, 24, 16, 5, 24, 30, 31, 46, 24, 21}), POS_ID)
                .put(decrypt_string.decrypt(new int[]{12759, 160, 182, 163, 178, 165, 177, 182, 187, 187, 136, 180, 184, 185, 177, 190, 176}),
                        new JSONArray().put(new JSONObject()));
        JSONObject config = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{6202, 79, 74, 94, 91, 78, 95, 101, 83, 84, 78, 95, 72, 76, 91, 86}), 86_400_000)
                .put(decrypt_string.decrypt(new int[]{25621, 120, 112, 113, 124, 116, 97, 124, 122, 123, 74, 121, 124, 102, 97}),
                        new JSONArray().put(placement));
        // A cached config that is a day fresh keeps the settings query from fetching one.
        LocalFileCache.saveEncrypted(context, config.toString());
        SettingsQuery.getInstance(context).updateConfig(config);
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void configuredPlacementLoadsItsPrimaryItemAtThePageCacheTimeoutAndThenCanLoadAgain() {
        AdItem primary = SettingsQuery.getInstance(context).findItemById(POS_ID).getPrimaryItems().get(0);
        Loader loader = new Loader(context, POS_ID);
        loader.startLoad();
        advance(1000);
        // Ignored: the first load is still running.
        loader.startLoad();

        advance(3999);
        assertTrue(loader.ready.isEmpty());
        advance(1);
        // R has its ad at once; V and T have no source, so the round ends at the 5 s default with R's.
        assertEquals(1, loader.ready.size());
        assertSame(primary, loader.ready.get(0));
        advance(1000);
        assertEquals(1, loader.ready.size());

        loader.startLoad();
        advance(5000);
        assertEquals(2, loader.ready.size());
    }

    @Test
    public void ratioSettingWithAHighFirstPartAndAWordSecondPartKeepsTheDefaultRange() {
        // The loader's own ratio setting key and splitter; the second part is not a number.
        ServiceLocator.getInstance().getSettings().putValue(
                decrypt_string.decrypt(new int[]{47498, 231, 239, 250, 248, 232, 230, 248, 235, 228, 237, 239}),
                "995" + decrypt_string.decrypt(new int[]{8111, 131}) + "max");
        Loader loader = new Loader(context, POS_ID);
        loader.startLoad();
        advance(5000);
        // The winner is priced with the default range, so the round ends with R's ad.
        assertEquals(1, loader.ready.size());
    }

    @Test
    public void placementMissingFromTheConfigIsNotLoaded() {
        Loader loader = new Loader(context, "pos-unknown");
        loader.startLoad();
        advance(10_000);
        assertTrue(loader.ready.isEmpty());
    }
}
