package com.vivo.mobilead.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The SDK's preference store, as the game's init writes the screen size into it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPUtilTest {

    @Before
    public void setUp() {
        // The store is initialized before clear. Clearing it drops values that earlier tests in
        // the same process left behind.
        SPUtil.init(RuntimeEnvironment.getApplication());
        SPUtil.clear();
    }

    @Test
    public void storesValuesUnderTheJoinedKey() {
        // "screen" and "width" are joined into a single key.
        SPUtil.setInt("screen", "width", 1080);
        SPUtil.setString("ad", "id", "x1");

        assertEquals(1080, SPUtil.getInt("screen", "width", 0));
        assertEquals("x1", SPUtil.getString("ad", "id", null));
        // the two parts are joined with no separator
        assertEquals(1080, SPUtil.getInt("scree", "nwidth", 0));
    }

    @Test
    public void nestedMapRoundTrips() {
        Map<String, Map<String, String>> data = new HashMap<>();
        // Inner values are strings; the count is stored as "3".
        data.put("pos1", Collections.singletonMap("count", "3"));

        SPUtil.putHashMapData("limits", data);

        // The nested map comes back under the same outer and inner keys.
        assertEquals("3", SPUtil.getHashMapData("limits").get("pos1").get("count"));
    }

    @Test
    public void missingMapIsNull() {
        // A map never stored answers null, not an empty map.
        assertNull(SPUtil.getHashMapData("none"));
    }
}
