package com.qq.e.comm.plugin.adcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.adinfo.AdPositionConfig;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash ads preloaded into a per-position cache file, read back and filtered for today. */
@RunWith(RobolectricTestRunner.class)
public class TimeStatsManagerTest {

    // The response keys the manager reads.
    private static final String RET = decrypt_string.decrypt(new int[]{46212, 246, 225, 240});
    private static final String DATA = decrypt_string.decrypt(new int[]{2039, 147, 150, 131, 150});
    private static final String POS_RET = decrypt_string.decrypt(new int[]{17899, 153, 142, 159});
    private static final String LIST = decrypt_string.decrypt(new int[]{62966, 154, 159, 133, 130});

    /**
     * Shared singleton. Each test uses its own position ids so that cached entries do not cross
     * between tests.
     */
    private final TimeStatsManager manager = TimeStatsManager.getInstance();

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @Test
    public void aResponseIsCachedAndReadBackAsTheAdsOfItsPosition() throws Exception {
        // posRet 0 marks the position's entry as usable. Ads come back in list order.
        dispatch("pos-a", 0, ad(1), ad(2));

        List<AdItem> ads = manager.fetchAds("app", "pos-a", null, null, AdItem2.SPLASH, LoadParams.DEFAULT);
        assertEquals(2, ads.size());
        assertEquals(1, ads.get(0).json.optInt("n"));
        assertEquals(2, ads.get(1).json.optInt("n"));
        // Nothing was dispatched for this position, so the result is an empty list, not null.
        assertTrue(manager.fetchAds("app", "pos-other", null, null, AdItem2.SPLASH, LoadParams.DEFAULT).isEmpty());
    }

    @Test
    public void aFailedResponseKeepsTheEarlierCache() throws Exception {
        dispatch("pos-b", 0, ad(1), ad(2), ad(3));
        // A nonzero position code such as 5004 leaves the cached three ads untouched.
        dispatch("pos-b", 5004, ad(9));
        // A position entry without ads is refused as well.
        dispatch("pos-b", 0);

        assertEquals(3, manager.fetchAds("app", "pos-b", null, null, AdItem2.SPLASH, LoadParams.DEFAULT).size());
    }

    @Test
    public void onlyAdsWithACachedImageAndATodayComponentPassTheFilter() throws Exception {
        // noImage never gets a cached file. notToday has a cached image but only a past-day
        // component.
        AdItem noImage = item("http://127.0.0.1/none.png", component(today()));
        AdItem notToday = item("http://127.0.0.1/old.png", component("1999-01-01"));
        AdPositionConfig todays = component(today());
        // kept has a past-day and a today component, and the filter must drop the past one.
        AdItem kept = item("http://127.0.0.1/kept.png", component("1999-01-01"), todays);
        cacheImage(notToday);
        cacheImage(kept);

        // The filter also edits each kept item's component list in place.
        List<AdItem> result = TimeStatsManager.filterValidAds(Arrays.asList(noImage, notToday, kept));

        assertEquals(1, result.size());
        assertEquals(kept, result.get(0));
        // Only today's component stays on the ad.
        assertEquals(Arrays.asList(todays), kept.getComponentList());
        // Null input gives an empty list.
        assertTrue(TimeStatsManager.filterValidAds(null).isEmpty());
    }

    /**
     * Wraps one position entry (its posRet and ad list) in a response with top-level code 0, then
     * dispatches it as a splash response.
     */
    private void dispatch(String posId, int posRet, JSONObject... ads) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject ad : ads) {
            list.put(ad);
        }
        JSONObject pos = new JSONObject().put(POS_RET, posRet).put(LIST, list);
        JSONObject response = new JSONObject().put(RET, 0).put(DATA, new JSONObject().put(posId, pos));
        TimeStatsManager.dispatchAdResponse(manager, response, AdItem2.SPLASH, LoadParams.DEFAULT, "app", posId,
                null, null, null, 1);
    }

    private static JSONObject ad(int n) throws Exception {
        return new JSONObject().put("n", n);
    }

    private static AdItem item(String imageUrl, AdPositionConfig... components) {
        AdItem item = new AdItem("app", "pos-c", null, null, null, LoadParams.DEFAULT);
        item.imageUrl = imageUrl;
        item.setComponentList(new ArrayList<AdPositionConfig>(Arrays.asList(components)));
        return item;
    }

    /**
     * A component's day is carried as its name.
     */
    private static AdPositionConfig component(String day) {
        AdPositionConfig config = new AdPositionConfig();
        config.setName(day);
        return config;
    }

    // The day in the form and zone the filter compares with.
    private static String today() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(decrypt_string.decrypt(new int[]{12169, 206, 196, 221, 162, 177})));
        return new SimpleDateFormat(decrypt_string.decrypt(new int[]{43634, 11, 11, 11, 11, 95, 63, 63, 95, 22, 22}), Locale.US)
                .format(calendar.getTime());
    }

    /**
     * Writes a one-byte file at the path where the image cache keeps this URL's image.
     */
    private static void cacheImage(AdItem item) throws Exception {
        File file = new File(FileUtil.getImageCacheDir(), FileUtil.getImageFileName(item.getImageUrl()));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1});
        out.close();
    }
}
