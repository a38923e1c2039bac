package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.decrypt_string;
import com.unity3d.mediation.LevelPlayAdSize;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * These qualifiers give both tests a 411 x 731 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-420dpi")
public class BannerSizeResolverTest {

    /** Init response whose banner section allows 15 % of the screen height and three sizes. */
    private static SdkInitResponse initResponse() throws Exception {
        // Built innermost first, each level wrapping the previous one; 15 and the three size names
        // are the values the comment above describes.
        JSONObject banner = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{46649, 84, 88, 65, 106, 90, 75, 92, 92, 87, 113, 92, 80, 94, 81, 77, 105, 92, 75, 90, 92, 87, 77, 88, 94, 92}), 15)
                .put(decrypt_string.decrypt(new int[]{8665, 184, 189, 184, 169, 173, 176, 175, 188, 159, 184, 181, 181, 187, 184, 186, 178, 138, 176, 163, 188, 170}),
                        new JSONArray().put("BANNER").put("LARGE").put("MEDIUM_RECTANGLE"));
        JSONObject formats = new JSONObject().put(decrypt_string.decrypt(new int[]{51975, 101, 102, 105, 105, 98, 117}), banner);
        JSONObject adUnits = new JSONObject().put(decrypt_string.decrypt(new int[]{8239, 78, 75, 105, 64, 93, 66, 78, 91, 92}), formats);
        JSONObject root = new JSONObject().put(decrypt_string.decrypt(new int[]{1102, 45, 33, 32, 40, 39, 41, 59, 60, 47, 58, 39, 33, 32, 61}), adUnits);
        // Empty Configs: only the banner section of the response matters here.
        return new SdkInitResponse(new InitResponseWrapper(new InitResponse(root)), new SdkInitResponse.Configs());
    }

    @Test
    public void picksTheLargestSizeThatFitsTheWidthAndAdaptiveHeight() throws Exception {
        // The bidding factory is a shared singleton, so this configuration outlives the test; the
        // other test resets it with onConfigFailed.
        SdkCore.getInstance().getBiddingFactory().onConfigured(initResponse());
        Context context = RuntimeEnvironment.getApplication();

        // The cap is 15 % of 731 dp, about 109.65 dp, enough for LARGE at 90 but not for
        // MEDIUM_RECTANGLE.
        LevelPlayAdSize size = new BannerSizeResolver(new AdSizeTools()).getBannerSize(context, 320);

        // 15 % of 731 dp leaves LARGE (320x90) and BANNER (320x50); the adaptive height 50 picks BANNER.
        assertEquals(320, size.getWidth());
        assertEquals(50, size.getHeight());
        assertTrue(size.isAdaptive());
        // The adaptive size keeps BANNER as its fallback.
        assertEquals(LevelPlayAdSize.BANNER, size.getFallbackAdSize());
    }

    @Test
    public void noSizeBeforeTheInitConfigArrives() {
        SdkCore.getInstance().getBiddingFactory().onConfigFailed();

        // Without an init config the resolver returns null rather than a default size.
        assertNull(new BannerSizeResolver(new AdSizeTools()).getBannerSize(RuntimeEnvironment.getApplication(), 320));
    }
}
