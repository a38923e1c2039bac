package com.bytedance.adsdk.ugeno.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimationParserTest {
    private static final String DURATION = decrypt_string.decrypt(new int[]{48094, 186, 171, 172, 191, 170, 183, 177, 176});
    private static final String KEYFRAMES = decrypt_string.decrypt(new int[]{42837, 62, 48, 44, 51, 39, 52, 56, 48, 38});
    private static final String TIME = decrypt_string.decrypt(new int[]{39547, 20, 29, 29, 8, 30, 15});

    @Test
    public void framesBecomeTimeOrderedValuesPerProperty() throws Exception {
        // The frames are given out of time order and carry different properties.
        JSONArray frames = new JSONArray()
                .put(new JSONObject().put(TIME, 1).put("alpha", "1").put("scaleX", "2"))
                .put(new JSONObject().put(TIME, 0).put("alpha", "0"));
        // Keyframes are grouped by property, each with its own map sorted by time.
        LottieConfig config = AnimationParser.parseInfo(new JSONObject().put(DURATION, 500).put(KEYFRAMES, frames));

        assertEquals(500, config.getDuration());
        TreeMap<Float, String> alpha = config.getKeyframes().get("alpha");
        assertEquals(2, alpha.size());
        // Time 0 comes first although it was given second.
        assertEquals(Float.valueOf(0f), alpha.firstKey());
        assertEquals("1", alpha.get(1f));
        // scaleX appears in one frame only, so its map has a single entry.
        assertEquals(1, config.getKeyframes().get("scaleX").size());
        // An empty keyframe array gives null, not an empty map.
        assertNull(AnimationParser.parseKeyframes(new JSONArray()));
    }

    @Test
    public void repeatCountCountsExtraPlays() {
        // 4 plays mean 3 extra repeats. 0 gives 1, and any negative count gives -1.
        assertEquals(3, AnimationParser.toRepeatCount(4));
        assertEquals(1, AnimationParser.toRepeatCount(0));
        assertEquals(-1, AnimationParser.toRepeatCount(-5));
    }
}
