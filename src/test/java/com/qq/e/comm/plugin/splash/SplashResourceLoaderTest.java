package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.splash.load.SplashCallbackListener;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Loading a splash ad's image and video: cached files make it ready, nothing usable fails it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashResourceLoaderTest {

    private SplashAd splashAd;
    private AdItem ad;
    private Recorder recorder;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        splashAd = new SplashAd(RuntimeEnvironment.getApplication(), "app", "pos", null);
        splashAd.reset();
        ad = new AdItem("app", "pos", null, "adpos", null, LoadParams.DEFAULT);
        recorder = new Recorder();
    }

    @Test
    public void aCachedImageMakesTheSplashReadyWhenThereIsNoVideo() throws Exception {
        ad.imageUrl = "http://127.0.0.1/splash.png";
        // Written where the loader looks for the cached image, so nothing is downloaded.
        File image = new File(FileUtil.getImageCacheDir(), FileUtil.getImageFileName(ad.imageUrl));
        write(image);
        // load returns only after startLoad, and the counts are checked at once, so a cached file
        // finishes synchronously.
        SplashResourceLoader loader = load();

        assertEquals(1, recorder.successes);
        assertEquals(0, recorder.failures);
        assertEquals(image, loader.getImageFile());
        // No video URL, so there is no video path.
        assertNull(loader.getVideoPath());
    }

    @Test
    public void aCachedVideoIsReadyAndGivesItsPath() throws Exception {
        ad.videoUrl = "http://127.0.0.1/splash.mp4";
        File video = FileUtil.getVideoFile(ad.videoUrl);
        write(video);
        SplashResourceLoader loader = load();

        assertEquals(1, recorder.successes);
        // The path given is the cached file's absolute path.
        assertEquals(video.getAbsolutePath(), loader.getVideoPath());
    }

    @Test
    public void anAdWithNeitherImageNorVideoFailsOnceWithTheImageCode() {
        SplashResourceLoader loader = load();
        // A second start in the same binding does nothing.
        loader.startLoad();

        // No success, and the failure is reported only once across both starts.
        assertEquals(0, recorder.successes);
        assertEquals(1, recorder.failures);
        // 5008 is the image failure code, even though neither an image nor a video was set.
        assertEquals(5008, recorder.code);
    }

    @Test
    public void afterAResetTheLoaderIsIdleAndStartsNothing() {
        SplashResourceLoader loader = new SplashResourceLoader(false);
        splashAd.setAd(ad);
        loader.bind(splashAd, recorder);
        // reset after bind leaves the loader idle, so the following startLoad calls back nothing.
        loader.reset();
        loader.startLoad();

        assertTrue(loader.isIdle());
        assertEquals(0, recorder.successes + recorder.failures);
    }

    private SplashResourceLoader load() {
        SplashResourceLoader loader = new SplashResourceLoader(false);
        splashAd.setAd(ad);
        loader.bind(splashAd, recorder);
        loader.startLoad();
        return loader;
    }

    private static void write(File file) throws Exception {
        // The cache directory may not exist yet in a fresh test environment.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
    }

    /**
     * Counts each outcome and keeps the code of the last failure.
     */
    private static class Recorder implements SplashCallbackListener {
        int successes;
        int failures;
        int code;

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailure(DownloadError error) {
            failures++;
            code = error.getCode();
        }
    }
}
