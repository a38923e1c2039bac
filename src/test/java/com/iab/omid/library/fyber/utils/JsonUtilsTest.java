package com.iab.omid.library.fyber.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.fyber.adsession.OutputDeviceStatus;
import com.iab.omid.library.fyber.internal.FriendlyObstruction;
import com.iab.omid.library.fyber.internal.ViewObstructionRegistry;
import com.iab.omid.library.fyber.walking.ViewState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The view-state JSON the tree walk sends to the measurement script: rects in dp, the
 * comparison that decides whether a new state is sent, obstruction details and their rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonUtilsTest {

    @Test
    public void rectIsInDpAndComparedByValue() {
        // density is static and shared, so it is saved here and restored in finally for the other
        // tests.
        float saved = JsonUtils.density;
        JsonUtils.density = 2f;
        try {
            // At density 2, pixels are halved, so the 300 px width becomes 150 dp; the rect has
            // four entries.
            JSONObject rect = JsonUtils.toRectJson(10, 20, 300, 100);
            assertEquals(4, rect.length());
            assertTrue(rect.toString().contains("150"));
            assertTrue(JsonUtils.areViewDataEqual(rect, JsonUtils.toRectJson(10, 20, 300, 100)));
            // A 2 px height change (50 vs 51 dp) makes the data unequal, and null is never equal
            // to a rect.
            assertFalse(JsonUtils.areViewDataEqual(rect, JsonUtils.toRectJson(10, 20, 300, 102)));
            assertFalse(JsonUtils.areViewDataEqual(rect, null));
        } finally {
            JsonUtils.density = saved;
        }
    }

    @Test
    public void childViewsAndDeviceStatusTakePartInTheComparison() {
        JSONObject a = JsonUtils.toRectJson(0, 0, 50, 50);
        JSONObject b = JsonUtils.toRectJson(0, 0, 50, 50);
        // A child on one side only makes the data unequal; adding the same child to the other side
        // restores equality.
        JsonUtils.appendToArray(a, JsonUtils.toRectJson(1, 1, 5, 5));
        assertFalse(JsonUtils.areViewDataEqual(a, b));
        JsonUtils.appendToArray(b, JsonUtils.toRectJson(1, 1, 5, 5));
        assertTrue(JsonUtils.areViewDataEqual(a, b));

        // A different output device status alone makes otherwise equal data unequal.
        JsonUtils.putOutputDeviceStatus(a, OutputDeviceStatus.NOT_DETECTED);
        JsonUtils.putOutputDeviceStatus(b, OutputDeviceStatus.UNKNOWN);
        assertFalse(JsonUtils.areViewDataEqual(a, b));
    }

    @Test
    public void viewStateCarriesSessionIdsAndObstructionDetails() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        FriendlyObstruction obstruction = new FriendlyObstruction(view, FriendlyObstructionPurpose.CLOSE_AD, "close button");
        JSONObject json = new JSONObject();
        // The state carries the session id, purpose name, reason and view class name in four
        // top-level entries, one of them an array.
        JsonUtils.putViewState(json, new ViewState(obstruction, "session-1"));

        assertEquals(4, json.length());
        String text = json.toString();
        assertTrue(text.contains("session-1"));
        assertTrue(text.contains("CLOSE_AD"));
        assertTrue(text.contains("close button"));
        assertTrue(text.contains(View.class.getCanonicalName()));
        boolean hasArray = false;
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            hasArray |= json.get(keys.next()) instanceof JSONArray;
        }
        assertTrue(hasArray);
    }

    @Test
    public void obstructionsAreKeptOncePerViewAndReasonsAreChecked() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewObstructionRegistry registry = new ViewObstructionRegistry();
        registry.addObstruction(view, FriendlyObstructionPurpose.OTHER, "overlay");
        // Adding the same view twice keeps a single entry.
        registry.addObstruction(view, FriendlyObstructionPurpose.OTHER, "overlay");
        assertEquals(1, registry.getViews().size());
        try {
            // A reason this long is rejected with IllegalArgumentException, and the registry is
            // left unchanged.
            registry.addObstruction(new View(RuntimeEnvironment.getApplication()), FriendlyObstructionPurpose.OTHER,
                    "a reason that is much too long to be accepted by the registry rules");
            throw new AssertionError("long reason accepted");
        } catch (IllegalArgumentException expected) {
        }
        // Removing the view drops its only entry.
        registry.removeObstruction(view);
        assertEquals(0, registry.getViews().size());
    }
}
