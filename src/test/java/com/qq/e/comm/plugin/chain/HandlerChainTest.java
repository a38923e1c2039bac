package com.qq.e.comm.plugin.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** A click runs through the chain's handlers in order until one accepts it. */
public class HandlerChainTest {

    /**
     * Static because the chain makes its handlers from their classes. Cleared before each test.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Declines implements ChainHandler {
        public boolean canHandle(ClickContext c) { calls.add("declines"); return false; }
        /**
         * Never recorded, because canHandle already returns false.
         */
        public boolean handle(ClickContext c, ChainCallback cb) { calls.add("declines.handle"); return true; }
    }

    /**
     * Ready yet refusing. After it runs, the following handler sees firstInChain as false.
     */
    public static class ReadyButRefuses implements EventQueue {
        public boolean canHandle(ClickContext c) { return true; }
        public boolean handle(ClickContext c, ChainCallback cb) { calls.add("refuses first=" + c.firstInChain); return false; }
        public void applyFlag(boolean flag) { }
        public boolean isReady() { return true; }
    }

    public static class Accepts implements ChainHandler {
        public boolean canHandle(ClickContext c) { return true; }
        public boolean handle(ClickContext c, ChainCallback cb) { calls.add("accepts first=" + c.firstInChain); return true; }
    }

    public abstract static class CannotBeMade implements ChainHandler {
    }

    /**
     * Handlers run in the order their classes are added here.
     */
    static class Chain extends HandlerChain {
        @SafeVarargs
        Chain(Class<? extends ChainHandler>... classes) {
            for (Class<? extends ChainHandler> c : classes) {
                handlerClasses.add(c);
            }
        }
    }

    /**
     * Records whether the chain finished the click.
     */
    static class Click extends ClickContext {
        boolean finished;

        @Override
        public void finish() {
            finished = true;
        }
    }

    private int finishes;
    /**
     * Counts calls to the chain callback.
     */
    private final ChainCallback callback = () -> finishes++;

    @Before
    public void setUp() {
        calls.clear();
    }

    @Test
    public void firstAcceptingHandlerEndsTheChain() {
        Click click = new Click();
        new Chain(Declines.class, ReadyButRefuses.class, Accepts.class, Declines.class).handle(click, callback);

        // A ready handler that refuses makes the next one no longer the first in the chain.
        assertEquals(List.of("declines", "refuses first=true", "accepts first=false"), calls);
        // An accepted click is neither finished nor called back.
        assertFalse(click.finished);
        assertEquals(0, finishes);
    }

    @Test
    public void exhaustedChainFinishesTheClickAndCallsBackOnlyWhenAsked() {
        Click quiet = new Click();
        // When the chain runs out, the click is finished. No callback happens unless
        // notifyOnExhausted is set.
        new Chain(Declines.class).handle(quiet, callback);
        assertTrue(quiet.finished);
        assertEquals(0, finishes);

        Click asking = new Click();
        asking.notifyOnExhausted = true;
        // With notifyOnExhausted set, running out calls the callback exactly once.
        new Chain(Declines.class).handle(asking, callback);
        assertEquals(1, finishes);
    }

    @Test
    public void handlerThatCannotBeMadeAbortsTheChain() {
        Click click = new Click();
        click.notifyOnExhausted = true;
        // A class that cannot be made stops the whole chain. Accepts never runs, the click is not
        // finished and no callback happens, even though notifyOnExhausted is set.
        new Chain(CannotBeMade.class, Accepts.class).handle(click, callback);

        assertTrue(calls.isEmpty());
        assertFalse(click.finished);
        assertEquals(0, finishes);
    }
}
