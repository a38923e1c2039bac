package com.qq.e.comm.plugin.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Which handler chain a click gets: ad flags first, then primary mode, extra target, the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerFactoryTest {

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static ClickContext click() {
        ClickContext click = new ClickContext();
        click.adData = new AdInfo3("app", null, null, null, AdItem2.NATIVE, null, LoadParams.DEFAULT);
        return click;
    }

    @Test
    public void adFlagsComeBeforePrimaryModeAndTheRest() {
        // directChain wins over reducedChain and primaryMode.
        ClickContext direct = click();
        direct.adData.directChain = true;
        direct.adData.reducedChain = true;
        direct.primaryMode = true;
        // Fully qualified because the Robolectric Config annotation is imported under the same
        // simple name.
        com.qq.e.comm.plugin.chain.Config chain = HandlerFactory.createFor(direct);
        assertTrue(chain instanceof DynamicChain);
        // The dynamic chain tries deep link, then market, then app store, in that order.
        assertEquals(List.of(DeepLinkHandler.class, MarketHandler.class, AppStoreHandler.class),
                ((HandlerChain) chain).handlerClasses);

        // Without directChain, reducedChain comes next and still outranks primaryMode.
        ClickContext reduced = click();
        reduced.adData.reducedChain = true;
        reduced.primaryMode = true;
        assertTrue(HandlerFactory.createFor(reduced) instanceof HandlerFactory.ReducedChain);

        ClickContext primary = click();
        primary.adData.simpleChain = true;
        primary.primaryMode = true;
        primary.multiAllowed = true;
        // The multi-handler chain also needs the setting, which is off by default.
        assertTrue(HandlerFactory.createFor(primary) instanceof HandlerFactory.StandardChain);

        ClickContext extra = click();
        extra.adData.simpleChain = true;
        // A non-null extra target turns the simple flag into the extended chain.
        extra.extraTarget = "target";
        assertTrue(HandlerFactory.createFor(extra) instanceof HandlerFactory.ExtendedChain);

        ClickContext simple = click();
        simple.adData.simpleChain = true;
        assertTrue(HandlerFactory.createFor(simple) instanceof HandlerFactory.SimpleChain);
        // With no flags at all, the click gets the basic chain.
        assertTrue(HandlerFactory.createFor(click()) instanceof HandlerFactory.BasicChain);
    }
}
