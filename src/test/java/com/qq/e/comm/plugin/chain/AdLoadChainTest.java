package com.qq.e.comm.plugin.chain;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A click's load stages run in order until one handles it; a skipping stage marks the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadChainTest {

    /**
     * Static because the chain makes the stages from their classes, so the test holds no instance
     * to ask. Cleared before each test.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Not applicable and marked skipped, so its handle never runs. Stages after it see pending as
     * false.
     */
    public static class Skips implements RetryableStage {
        public boolean isApplicable(AdRequest r) { calls.add("skips pending=" + r.pending); return false; }
        public boolean handle(AdRequest r, AdLoadListener l) { return true; }
        public boolean isSkipped() { return true; }
    }

    public static class Refuses implements AdLoadStage {
        public boolean isApplicable(AdRequest r) { return true; }
        public boolean handle(AdRequest r, AdLoadListener l) { calls.add("refuses pending=" + r.pending); return false; }
    }

    public static class Handles implements AdLoadStage {
        public boolean isApplicable(AdRequest r) { return true; }
        public boolean handle(AdRequest r, AdLoadListener l) { calls.add("handles"); return true; }
    }

    /**
     * Abstract, so the chain cannot make it. Unlike in HandlerChain, the chain passes over it and
     * goes on.
     */
    public abstract static class CannotBeMade implements AdLoadStage {
    }

    @Before
    public void setUp() {
        calls.clear();
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /**
     * The varargs take raw Class objects, hence the unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private static void load(Class... stages) {
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.NATIVE, null, LoadParams.DEFAULT);
        // The load listener is null. None of these stages uses it.
        new AdLoadChain(stages).load(new AdRequest.Builder(ad).build(), null);
    }

    @Test
    public void stagesRunUntilOneHandlesTheClick() {
        // The Refuses after Handles never runs, because the chain stops at the first stage that
        // handles the click.
        load(Refuses.class, CannotBeMade.class, Skips.class, Refuses.class, Handles.class, Refuses.class);

        // A stage that cannot be made is passed over; once one skipped, later ones see no longer pending.
        assertEquals(List.of("refuses pending=true", "skips pending=true", "refuses pending=false", "handles"), calls);
    }
}
