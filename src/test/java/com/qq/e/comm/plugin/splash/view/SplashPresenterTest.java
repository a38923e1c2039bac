package com.qq.e.comm.plugin.splash.view;

import static org.junit.Assert.assertEquals;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.splash.SplashAd;
import com.qq.e.comm.plugin.splash.event.ClickEvent;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash video presenter with no template for the ad: the calls pass through and the listener hears dismiss and action. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    private int dismissed;
    private int actions;

    @Test
    public void withoutAVideoTemplateThereIsNoContainerAndTheListenerStillHearsDismissAndAction() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        SplashAd splashAd = new SplashAd(RuntimeEnvironment.getApplication(), "app", "pos-v", null);
        splashAd.reset();
        // Unlike the other splash tests, this ad gets null where they pass "adpos".
        splashAd.setAd(new AdItem("app", "pos-v", null, null, null, LoadParams.DEFAULT));

        SplashPresenter presenter = new SplashPresenter(splashAd, new PresenterView.Listener() {
            @Override
            public void dismiss() {
                dismissed++;
            }

            @Override
            public void onSplashClick(ClickEvent event) {
            }

            @Override
            public void onPlayerEvent(int type, int state, int value) {
            }

            @Override
            public void onAction() {
                actions++;
            }
        }, false);

        // With no container these calls have nothing to act on. The test only needs them not to
        // throw.
        presenter.onProgress(1000);
        presenter.onDownloaded(new File("video"));
        presenter.startPlay();
        presenter.stop(false);

        // Dismiss and action still reach the listener, exactly once each.
        presenter.dismiss();
        presenter.onAction();
        assertEquals(1, dismissed);
        assertEquals(1, actions);
    }
}
