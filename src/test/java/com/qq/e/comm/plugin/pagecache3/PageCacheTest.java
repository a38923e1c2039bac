package com.qq.e.comm.plugin.pagecache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LooperWait;

/** One position's cached pages: loaded from its file, parsed, and reordered by the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class PageCacheTest {

    private static final String LIST_KEY = decrypt_string.decrypt(new int[]{59927, 123, 126, 100, 99});
    private static final String CONFIG_KEY = decrypt_string.decrypt(new int[]{20650, 201, 222, 216, 198, 245, 201, 197, 196, 204, 195, 205});
    private static final String RESULT_KEY = decrypt_string.decrypt(new int[]{24044, 141, 133, 136});
    private static final String ITEM_KEY = decrypt_string.decrypt(new int[]{58504, 235, 228});
    private static final String REQUESTED_KEY = decrypt_string.decrypt(new int[]{41674, 169, 166});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /**
     * The same id under both keys, so a server result can match it and ids() can read it back.
     */
    private static JSONObject page(String id) throws Exception {
        return new JSONObject().put(ITEM_KEY, id).put(REQUESTED_KEY, id);
    }

    private static List<String> ids(List<JSONObject> items) {
        List<String> ids = new ArrayList<>();
        for (JSONObject item : items) {
            ids.add(item.optString(ITEM_KEY));
        }
        return ids;
    }

    @Test
    public void pagesLoadFromTheFileAndFollowTheServerOrder() throws Exception {
        // The file name is the position id; the cache built for "pos-file" finds it under the
        // plugin home.
        File file = FileUtil.getPluginHomeFile("pos-file");
        // The parent folder may not exist yet in a fresh test app.
        file.getParentFile().mkdirs();
        JSONObject content = new JSONObject().put(LIST_KEY, new JSONArray().put(page("a")).put(page("b")).put(page("c")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.toString().getBytes(StandardCharsets.UTF_8));
        }

        PageCache cache = new PageCache("pos-file", new ReportInfo(), AdItem2.REWARD_VIDEO);
        // The file is read after the constructor returns, so wait until the cache reports ready.
        LooperWait.until(cache::isReady);
        assertTrue(cache.isReady());
        assertEquals(Arrays.asList("a", "b", "c"), ids(cache.getItems()));

        // the server keeps b and a, in that order, and drops c
        JSONArray result = new JSONArray().put(new JSONObject().put(RESULT_KEY, "b")).put(new JSONObject().put(RESULT_KEY, "a"));
        // The items go in as a separate copy, apart from the list the result rewrites.
        PageCache.applyServerResult(cache, result, new ArrayList<>(cache.getItems()));
        assertEquals(Arrays.asList("b", "a"), ids(cache.getItems()));
    }

    @Test
    public void parseKeepsObjectEntriesAndStoresThePositionConfig() throws Exception {
        PageCache cache = new PageCache("pos-parse", new ReportInfo(), AdItem2.REWARD_VIDEO);
        JSONObject config = new JSONObject().put("k", 1);
        JSONObject content = new JSONObject().put(CONFIG_KEY, config)
                .put(LIST_KEY, new JSONArray().put(page("a")).put(5).put(page("b")));

        // The non-object entry 5 is dropped and the order of the others is kept.
        assertEquals(Arrays.asList("a", "b"), ids(cache.parseBatch(content.toString()).getItems()));
        // The position's config is stored as that position's placement info.
        assertEquals(config.toString(), String.valueOf(ServiceLocator.getInstance().getSettings().getPlacementInfo("pos-parse")));
        // Malformed text gives an empty batch instead of an exception.
        assertTrue(cache.parseBatch("{not json").getItems().isEmpty());
        assertTrue(cache.parseBatch(new JSONObject().put(LIST_KEY, new JSONArray()).toString()).getItems().isEmpty());
    }
}
