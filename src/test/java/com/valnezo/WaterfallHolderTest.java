package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnezo.mediationsdk.AdUnitInstance;
import com.valnezo.mediationsdk.LoadWhileShowSupportState;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaterfallHolderTest {

    /**
     * Passes false as the last argument. The one instance built with true is not blocked even with
     * nothing showing.
     */
    private static AdUnitInstance instance(String name, String network, String key, LoadWhileShowSupportState state) {
        return new AdUnitInstance(name, network, key, state, false);
    }

    private static CopyOnWriteArrayList<AdUnitInstance> list(AdUnitInstance... instances) {
        return new CopyOnWriteArrayList<>(Arrays.asList(instances));
    }

    // The expiry runs on the holder's own java.util.Timer, which no test clock drives: a marker
    // scheduled on that timer after the expiry's time runs once the expiry has run.
    private static void awaitExpiry(WaterfallHolder holder, int delay) throws Exception {
        Field field = WaterfallHolder.class.getDeclaredField("timer");
        field.setAccessible(true);
        CountDownLatch ran = new CountDownLatch(1);
        ((Timer) field.get(holder)).schedule(new TimerTask() {
            @Override
            public void run() {
                ran.countDown();
            }
        }, delay + 1);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void loadWhileShowingIsBlockedOnlyForTheShowingNetworkOrInstance() {
        // listedNet is the holder's listed network. 1000 is the expiry delay in ms.
        WaterfallHolder holder = new WaterfallHolder(Collections.singletonList("listedNet"), 1000);
        AdUnitInstance showing = instance("inst1", "netA", "w1", LoadWhileShowSupportState.NONE);

        // With nothing showing, null is not blocked, nor is the instance built with true, but an
        // ordinary instance is.
        assertFalse(holder.isBlocked(null));
        assertFalse(holder.isBlocked(new AdUnitInstance("x", "netA", "w1", LoadWhileShowSupportState.NONE, true)));
        assertTrue(holder.isBlocked(instance("inst2", "netA", "w1", LoadWhileShowSupportState.NONE)));

        holder.setCurrentInstance(showing);

        // While inst1 on netA shows, another netA instance may load but a netB one may not. Among
        // netA instances, BY_NETWORK may load and BY_INSTANCE may not.
        assertFalse(holder.isBlocked(instance("inst2", "netA", "w1", LoadWhileShowSupportState.NONE)));
        assertTrue(holder.isBlocked(instance("inst2", "netB", "w1", LoadWhileShowSupportState.NONE)));
        assertFalse(holder.isBlocked(instance("inst1", "netA", "w1", LoadWhileShowSupportState.LOAD_WHILE_SHOW_BY_NETWORK)));
        assertTrue(holder.isBlocked(instance("inst3", "netA", "w1", LoadWhileShowSupportState.LOAD_WHILE_SHOW_BY_INSTANCE)));
        AdUnitInstance listed = instance("inst4", "listedNet", "w1", LoadWhileShowSupportState.LOAD_WHILE_SHOW_BY_INSTANCE);
        // A BY_INSTANCE instance on listedNet stays blocked until a listedNet instance is the one
        // showing.
        assertTrue(holder.isBlocked(listed));
        holder.setCurrentInstance(instance("inst5", "listedNet", "w1", LoadWhileShowSupportState.NONE));
        assertFalse(holder.isBlocked(listed));
        // Making another instance current releases the one that was showing.
        assertTrue(showing.isReleased());
    }

    @Test
    public void newWaterfallReleasesTheOldOneAndItsListExpiresTwoRoundsLater() throws Exception {
        WaterfallHolder holder = new WaterfallHolder(Collections.emptyList(), 50);
        AdUnitInstance a = instance("a", "n1", "w1", LoadWhileShowSupportState.NONE);
        AdUnitInstance b = instance("b", "n2", "w2", LoadWhileShowSupportState.NONE);

        // Adding w2 releases w1's instances at once. w2's are kept until w3 arrives and then
        // expire after the 50 ms delay.
        holder.addInstances(list(a), "w1");
        holder.addInstances(list(b), "w2");
        assertTrue(a.isReleased());
        assertFalse(b.isReleased());
        holder.addInstances(list(instance("c", "n3", "w3", LoadWhileShowSupportState.NONE)), "w3");
        awaitExpiry(holder, 50);

        assertTrue(b.isReleased());
        // After the expiry, only the current and the previous waterfall remain.
        assertEquals(new HashSet<>(Arrays.asList("w2", "w3")), holder.instanceLists.keySet());
        assertEquals("w3", holder.getCurrentKey());
    }

    @Test
    public void showingInstanceKeepsItsWaterfallAndTheOtherListExpiresInstead() throws Exception {
        WaterfallHolder holder = new WaterfallHolder(Collections.emptyList(), 50);
        AdUnitInstance showing = instance("a", "n1", "w1", LoadWhileShowSupportState.NONE);
        AdUnitInstance other = instance("b", "n2", "w1", LoadWhileShowSupportState.NONE);

        holder.addInstances(list(showing, other), "w1");
        holder.setCurrentInstance(showing);
        // w1 holds the showing instance, so it outlives two newer waterfalls. w2 expires instead,
        // while w1's other instance is released.
        holder.addInstances(list(instance("c", "n3", "w2", LoadWhileShowSupportState.NONE)), "w2");
        holder.addInstances(list(instance("d", "n4", "w3", LoadWhileShowSupportState.NONE)), "w3");
        awaitExpiry(holder, 50);

        assertTrue(other.isReleased());
        assertFalse(showing.isReleased());
        assertEquals(new HashSet<>(Arrays.asList("w1", "w3")), holder.instanceLists.keySet());
    }
}
