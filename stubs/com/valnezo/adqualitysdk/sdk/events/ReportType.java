// Stand-in for the ad quality SDK's per-ad report task, which records the steps and states it is given.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class ReportType {
    public enum State { EVENT_D, DONE }

    public enum Step { START, FINISH }

    public enum FailureReason { EVENT_A, EVENT_B, EVENT_C }

    private final String id;
    private final List<Object> history = new ArrayList<>();
    private State state;

    public ReportType(String id) {
        this.id = id;
    }

    public synchronized void executeStep(Step step) {
        history.add(step);
    }

    public synchronized void setState(State state) {
        this.state = state;
        history.add(state);
    }

    public synchronized void fail(FailureReason reason) {
        history.add(reason);
    }

    public synchronized void load(Object request) {
        history.add(request);
    }

    public synchronized boolean isDone() {
        return state == State.DONE;
    }

    public synchronized String describe() {
        return id + history;
    }
}
