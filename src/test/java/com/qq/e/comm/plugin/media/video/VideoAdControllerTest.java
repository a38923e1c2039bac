package com.qq.e.comm.plugin.media.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.gdtnativead.NativeExpressLoader;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.video.VideoAdPresenter;
import com.qq.e.comm.plugin.video.VideoRenderer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The video ad controller a loaded ad's player builds: render, load result and container size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-mdpi")
public class VideoAdControllerTest {

    /**
     * Holds presenters and error codes in arrival order, so a test can check both how many
     * outcomes there were and which kind.
     */
    private final List<Object> results = new ArrayList<>();

    private final VideoRenderer.Listener listener = new VideoRenderer.Listener() {
        @Override
        public void onLoaded(VideoAdPresenter presenter) {
            results.add(presenter);
        }

        @Override
        public void onError(int code) {
            results.add(code);
        }
    };

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /** One plain ad of the given width, created by the loader's collector, and the controller its player builds. */
    private VideoRenderer controllerFor(int widthDp) throws Exception {
        NativeExpressLoader.AdCollector collector = new NativeExpressLoader.AdCollector(
                RuntimeEnvironment.getApplication(), widthDp, ADSize.AUTO_HEIGHT, new VideoOption.Builder().build());
        // Empty ad data gives a plain ad with no extra content.
        VideoAd ad = collector.create("trace1", "pos1", null, null, AdItem2.DEFAULT, new JSONObject(), LoadParams.DEFAULT);
        // The collector's first view belongs to the one ad it just created.
        return collector.getViews().get(0).createVideoView(RuntimeEnvironment.getApplication(), ad,
                ad.getVideoOption(), listener, new ReportInfo());
    }

    @Test
    public void loadedAdIsRenderedIntoTheCentredContainerAndReported() throws Exception {
        // 300 dp is below the 360 dp screen width, so the width is kept as given.
        VideoRenderer controller = controllerFor(300);

        controller.onLoadResult(false);

        FrameLayout container = (FrameLayout) controller.getView();
        assertEquals(1, container.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(300, params.width);
        // -2 is LayoutParams.WRAP_CONTENT.
        assertEquals(-2, params.height);
        // 17 is Gravity.CENTER, i.e. CENTER_HORIZONTAL (1) | CENTER_VERTICAL (16).
        assertEquals(17, params.gravity);
        assertEquals(1, results.size());
        // The listener gets the very presenter the controller keeps, and gets it only once.
        assertSame(controller.getPresenter(), results.get(0));
        controller.destroy();
    }

    @Test
    public void widthAtScreenWidthFallsBackToMatchParent() throws Exception {
        // At mdpi 1 dp is 1 px, so 360 equals the screen width exactly.
        VideoRenderer controller = controllerFor(360);

        controller.onLoadResult(true);

        // -1 is LayoutParams.MATCH_PARENT.
        assertEquals(-1, controller.getView().getLayoutParams().width);
    }
}
