package app.browser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.common.decrypt_string;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.login.sdk.SdkManager;

/** The in-app browser: opening a page by URL and its JS bridge back to the game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserActivityTest {
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(game);
    }

    private static Intent open(int mode, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        // The mode and page URL travel as extras under keys BrowserActivity reads, so these keys
        // must match the activity's.
        intent.putExtra(decrypt_string.decrypt(new int[] {6054, 210, 223, 214, 195}), mode);
        intent.putExtra(decrypt_string.decrypt(new int[] {41951, 170, 173, 179, 146, 140, 155, 148}), url);
        return intent;
    }

    @Test
    public void opensTheUrlAndGoesBackToTheGame() throws Exception {
        // The URL carries surrounding spaces, which the activity trims before loading.
        ActivityController<BrowserActivity> controller =
                Robolectric.buildActivity(BrowserActivity.class, open(BrowserActivity.MODE_URL, " http://127.0.0.1/page ")).setup();
        BrowserActivity browser = controller.get();

        assertEquals("http://127.0.0.1/page", shadowOf(browser.webView).getLastLoadedUrl());
        // The bridge is registered on the WebView under a fixed JS name. The cast checks that it
        // is a BrowserActivity.JsBridge.
        Object bridge = shadowOf(browser.webView).getJavascriptInterface(
                decrypt_string.decrypt(new int[] {20188, 150, 189, 170, 189, 175, 191, 174, 181, 172, 168}));
        ((BrowserActivity.JsBridge) bridge).back2Game();
        // Drains the main looper so whatever back2Game posts has run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void unknownModeLoadsNothing() {
        // 0 is not a known mode, so nothing is loaded even with a valid URL.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open(0, "http://127.0.0.1/x")).setup().get();

        assertEquals(null, shadowOf(browser.webView).getLastLoadedUrl());
    }
}
