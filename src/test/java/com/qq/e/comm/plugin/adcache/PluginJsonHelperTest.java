package com.qq.e.comm.plugin.adcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A placement's cache info saved from one response is copied into the next one. */
@RunWith(RobolectricTestRunner.class)
public class PluginJsonHelperTest {

    /**
     * The save side reads the info under one key, and the put side writes it under another.
     */
    private static final String SAVE_KEY = decrypt_string.decrypt(new int[]{38636, 143, 152, 158, 128, 179, 143, 131, 130, 138, 133, 139});
    private static final String PUT_KEY = decrypt_string.decrypt(new int[]{48357, 134, 145, 151, 137, 186, 134, 138, 139, 131, 140, 130});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @Test
    public void savedCacheInfoIsCopiedIntoTheNextResponseOfThatPlacementOnly() throws Exception {
        PluginJsonHelper helper = new PluginJsonHelper();
        JSONObject info = new JSONObject().put("v", 3);
        // Cache info is stored per placement id.
        helper.saveCacheInfo("pos-1", new JSONObject().put(SAVE_KEY, info));

        JSONObject next = new JSONObject();
        helper.putCacheInfo("pos-1", next);
        // JSONObject has no value equality, so this asserts that the very object saved was put
        // into the next response.
        assertEquals(info, next.opt(PUT_KEY));

        JSONObject other = new JSONObject();
        helper.putCacheInfo("pos-2", other);
        // A different placement gets nothing copied.
        assertFalse(other.has(PUT_KEY));
    }
}
