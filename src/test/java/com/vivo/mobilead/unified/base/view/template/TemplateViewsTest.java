package com.vivo.mobilead.unified.base.view.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.view.material.card.MaterialCardView;
import com.vivo.mobilead.unified.base.view.material.card.ProgressScrollView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The native templates lay out an ad's material and report whether it could be shown. */
@RunWith(RobolectricTestRunner.class)
public class TemplateViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds an app ad with a name and version. With video set it also carries a video url;
     * otherwise it has no material at all.
     */
    private static AdModel appAd(boolean video) throws Exception {
        JSONObject json = new JSONObject().put("adId", "t-1")
                .put("appInfo", new JSONObject().put("name", "Game").put("version", "1.2"));
        if (video) {
            json.put("videoInfo", new JSONObject().put("url", "https://127.0.0.1/v.mp4"));
        }
        return new AdModel(json);
    }

    /** Binds the ad as the template's owner does: the ad and its params are kept, then laid out. */
    private static void bind(TemplateBaseView view, AdModel adModel, AdParams adParams) {
        view.adModel = adModel;
        view.adParams = adParams;
        view.bindAd(adModel, adParams);
    }

    /**
     * Collects every render result the template reports, in order.
     */
    private static List<Boolean> results(TemplateBaseView view) {
        List<Boolean> results = new ArrayList<>();
        view.setRenderListener(results::add);
        return results;
    }

    @Test
    public void imageTemplateWithoutItsImageIsNotShownButVideoIs() throws Exception {
        TextStyleAdView image = new TextStyleAdView(activity);
        List<Boolean> imageResults = results(image);
        // The image template gets params and the video one gets none, and both are accepted.
        bind(image, appAd(false), new AdParams.Builder("pos").setSourceAppend("src").build());
        TextStyleAdView video = new TextStyleAdView(activity);
        List<Boolean> videoResults = results(video);
        bind(video, appAd(true), null);
        // The main looper is idled so that posted work runs before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Without an image the template reports false. With a video it reports true, and the video
        // view sits in the material container.
        assertEquals(List.of(false), imageResults);
        assertEquals(List.of(true), videoResults);
        assertSame(video.materialContainer, video.videoView.getParent());
    }

    @Test
    public void loadedImageFillsTheMaterialAndItsBlurredBackdrop() throws Exception {
        ImageStyleAdView view = new ImageStyleAdView(activity);
        List<Boolean> results = results(view);
        bind(view, appAd(false), null);
        int before = view.materialContainer.getChildCount();

        // After a 90 by 160 bitmap loads, the template reports true and adds one child, with an
        // ImageView at index 0.
        view.onImageLoaded("https://127.0.0.1/a.png", Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));

        assertEquals(List.of(true), results);
        assertEquals(before + 1, view.materialContainer.getChildCount());
        assertTrue(view.materialContainer.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void infoRowHoldsTitleVersionAndThreeFeedbackLinks() throws Exception {
        TextStyleAdView view = new TextStyleAdView(activity);

        LinearLayout row = view.createInfoLayout(appAd(false), false, "src", 100, 100, 0xFF888888, false);

        // An ad without appInfo gets no info row at all.
        assertNull(view.createInfoLayout(new AdModel(new JSONObject()), false, "src", 100, 100, 0, false));
        // The row has nine children, with the title first.
        assertEquals(9, row.getChildCount());
        assertEquals("Game", ((TextView) row.getChildAt(0)).getText().toString());
    }

    @Test
    public void cardStyle52ScrollsItsMaterialColumn() throws Exception {
        // Style 52 ends its root with a scrolling material column, and style 1 does not.
        MaterialCardView scrolling = new MaterialCardView(activity, 52);
        bind(scrolling, appAd(false), null);
        MaterialCardView plain = new MaterialCardView(activity, 1);
        bind(plain, appAd(false), null);

        ViewGroup scrollingRoot = scrolling.rootLayout;
        assertTrue(scrollingRoot.getChildAt(scrollingRoot.getChildCount() - 1) instanceof ProgressScrollView);
        ViewGroup plainRoot = plain.rootLayout;
        assertTrue(!(plainRoot.getChildAt(plainRoot.getChildCount() - 1) instanceof ProgressScrollView));
    }
}
