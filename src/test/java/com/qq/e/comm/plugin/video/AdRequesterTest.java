package com.qq.e.comm.plugin.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A video ad's clicks open only once the player's controller is loaded, and each opened click fires 105. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRequesterTest {

    private final List<Integer> fired = new ArrayList<>();
    private VideoPlayer player;
    private AdInfo3 ad;
    private AdRequester requester;

    @Before
    public void setUp() {
        // Settings start from an empty object on every test, so nothing set by one test carries
        // into the next through them.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        player = new VideoPlayer("v.mp4", false);
        // Only the event code is kept and the arguments are dropped, so each assertion compares
        // plain code lists.
        player.setEventListener((event, args) -> fired.add(event));
        ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        requester = new AdRequester(RuntimeEnvironment.getApplication(), player, ad);
    }

    @Test
    public void urlClickNeedsAUrlAndALoadedController() {
        // No controller is loaded yet, so this click must fire nothing.
        requester.onClickUrl("u");
        player.controller = new VideoController("info");
        // A loaded controller is not enough: an empty url fires nothing either.
        requester.onClickUrl("");
        assertTrue(fired.isEmpty());

        requester.onClickUrl("u");
        assertEquals(List.of(105), fired);
    }

    @Test
    public void showWithoutControllerStopsBeforeTheClick() {
        ClickRequest click = new ClickRequest(ad);
        click.url = "u";
        // Without a controller, showAd stops before the click even though a url is set.
        requester.showAd(click);
        assertTrue(fired.isEmpty());

        player.controller = new VideoController("info");
        // Action types 1 and 5 each fire one 105, so the type does not change the outcome here.
        click.actionType = 1;
        requester.showAd(click);
        click.actionType = 5;
        requester.showAd(click);
        assertEquals(List.of(105, 105), fired);
    }
}
