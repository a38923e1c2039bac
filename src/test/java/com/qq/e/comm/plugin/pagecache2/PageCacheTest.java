package com.qq.e.comm.plugin.pagecache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page-cache load falls back to the cached page when the network brings none. */
@RunWith(RobolectricTestRunner.class)
public class PageCacheTest {

    @Test
    public void aLoadWithoutNetworkPagesIsServedFromTheFilledCache() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        PageCache<AdInfo3> cache = PageCache.getInstance("c1", new ReportInfo(), AdItem2.SPLASH);
        ReportContext context = new ReportContext(AdItem2.SPLASH, "c1");
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.SPLASH, null, null);
        ad.preloadData = "page";
        PageCache.setCachedResponse(cache, new JSONObject());
        cache.setCacheListener(cached -> { }).preload(ad, new AdItem(), context, LoadParams.DEFAULT, null, new ReportInfo());

        final List<Object> results = new ArrayList<>();
        cache.load(new AdItem(), context, LoadParams.DEFAULT, new ReportInfo(), new PageCache.PageCallback<AdInfo3>() {
            public AdInfo3 parse(JSONObject response) {
                return new AdInfo3("app", "pos", null, "adpos", AdItem2.SPLASH, null, null);
            }

            public void onSuccess(AdInfo3 data) {
                results.add(data);
            }

            public void onError(AdError error) {
                results.add(error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof AdInfo3 && ((AdInfo3) results.get(0)).fromCache);
    }
}
