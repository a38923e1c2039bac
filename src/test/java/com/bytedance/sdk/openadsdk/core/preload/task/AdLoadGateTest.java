package com.bytedance.sdk.openadsdk.core.preload.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadGateTest {

    /**
     * Counts prepareTask calls and lets each test choose its result.
     */
    private static class CountingGate extends AdLoadGate {
        int prepareCalls;
        boolean result = true;

        @Override
        public boolean prepareTask() {
            prepareCalls++;
            return result;
        }
    }

    private CountingGate gate;

    @Before
    public void setUp() {
        // The LoadState fields are static and shared across tests, so they are reset before and
        // after each test.
        LoadState.prepared = false;
        LoadState.active = false;
        gate = new CountingGate();
        gate.setContext(RuntimeEnvironment.getApplication());
        gate.setAdInfo(new AdInfo2());
    }

    @After
    public void tearDown() {
        LoadState.prepared = false;
        LoadState.active = false;
    }

    @Test
    public void preparedGateMarksTheSharedLoadState() {
        // A successful prepare runs prepareTask once and sets both shared flags.
        assertTrue(gate.checkAndPrepare());
        assertTrue(gate.prepareCalls == 1);
        assertTrue(LoadState.prepared);
        assertTrue(LoadState.active);
    }

    @Test
    public void missingAdPassesWithoutPreparing() {
        // Without an ad the gate lets the load pass but skips preparation.
        gate.setAdInfo(null);

        assertTrue(gate.checkAndPrepare());
        assertTrue(gate.prepareCalls == 0);
        assertFalse(LoadState.prepared);
    }

    @Test
    public void disabledGateRefuses() {
        // A disabled gate refuses before prepareTask is reached.
        gate.setEnabled(false);

        assertFalse(gate.checkAndPrepare());
        assertTrue(gate.prepareCalls == 0);
    }

    @Test
    public void failedPreparationLeavesTheLoadStateAlone() {
        // A false prepare leaves both shared flags unset.
        gate.result = false;

        assertFalse(gate.checkAndPrepare());
        assertFalse(LoadState.prepared);
        assertFalse(LoadState.active);
    }

    @Test
    public void preloadNeedsAnAd() {
        assertTrue(gate.canPreload());

        gate.setAdInfo(null);
        assertFalse(gate.canPreload());
    }
}
