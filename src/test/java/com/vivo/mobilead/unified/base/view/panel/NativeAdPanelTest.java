package com.vivo.mobilead.unified.base.view.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native ad panel fills the template's rating text from the app's score, clamped to 4..5. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdPanelTest {
    /**
     * The only view name the template root answers to; any other name finds nothing.
     */
    private static final String RATING_TEXT = decrypt_string.decrypt(new int[]{17630, 172, 191, 170, 183, 176, 185, 144, 171, 179, 236});

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final VafContext vafContext = new VafContext(activity);
    private final NativeText ratingText = new NativeText(vafContext, new ViewCache());

    /**
     * Binds the panel to a root that returns the rating text only for that name, then fills it
     * from the given ad.
     */
    private NativeAdPanel bind(JSONObject ad) {
        ViewBase root = new ViewBase(vafContext, new ViewCache()) {
            @Override
            public ViewBase findViewBaseByName(String name) {
                return RATING_TEXT.equals(name) ? ratingText : null;
            }
        };
        NativeAdPanel panel = new NativeAdPanel(activity);
        panel.bindViews(null, root);
        panel.bindAd(new AdModel(ad), "src", null, 0, 1);
        panel.bindAdInfo(activity);
        return panel;
    }

    @Test
    public void lowScoreShowsAsFour() throws Exception {
        bind(new JSONObject().put("appInfo", new JSONObject().put("score", 3.2)));

        // The score 3.2 is below the lower bound of 4, so it is raised and shown as 4.0, with one
        // decimal.
        assertEquals("4.0", ratingText.getText());
    }

    @Test
    public void withoutAppInfoTheRatingTextIsHidden() {
        bind(new JSONObject());

        // With no appInfo the text is never set, and the view is left hidden.
        assertNull(ratingText.getText());
        assertEquals(2, ratingText.getVisibility());
    }
}
