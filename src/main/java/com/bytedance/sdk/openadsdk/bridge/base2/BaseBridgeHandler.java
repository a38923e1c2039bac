/*
 * Turns numeric bridge calls into playback-style operations on a subclass. call reads arguments
 * from positional ValueSet slots, invokes the matching abstract method, then gives afterCall a
 * chance to react. Subclasses supply start, stop, seek, sizing, progress and state, and only
 * getState yields a return value.
 */
package com.bytedance.sdk.openadsdk.bridge.base2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import app.value.set.ValueSetBuilder;

public abstract class BaseBridgeHandler implements Bridge {
    private ValueSet valueSet;

    public BaseBridgeHandler() {

    }

    private ValueSet createDefaultValues() {
        return ValueSetBuilder.create().build();
    }

    /**
     * Id 162101 returns the getState string at once, so afterCall does not run for it. Every other
     * id, unknown ones included, reaches afterCall and returns null. Ids that read arguments need
     * a non-null set; for example, 162109 takes position from slot 0, duration from slot 1 and
     * percent from slot 2.
     */
    @Override
    public <T> T call(int id, ValueSet set, Class<T> type) {
        switch (id) {
            case 162101:
                return (T) getState();
            case 162102:
                start();
                break;
            case 162103:
                long seek = set.longValue(0);
                seekTo(seek);
                break;
            case 162104:
                long startTime = set.longValue(0);
                startAt(startTime);
                break;
            case 162105:
                stop();
                break;
            case 162106:
                long stopTime = set.longValue(0);
                stopAt(stopTime);
                break;
            case 162107:
                release();
                break;
            case 162108:
                int width = set.intValue(0);
                int height = set.intValue(1);
                setSize(width, height);
                break;
            case 162109:
                long position = set.longValue(0);
                int duration = set.intValue(1);
                int percent = set.intValue(2);
                updateProgress(position, duration, percent);
                break;
        }
        afterCall(id, set, type);
        return null;
    }

    /**
     * Built on first use and cached, so later calls return the same instance.
     */
    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }

        return valueSet = createDefaultValues();
    }

    public abstract void start();

    public abstract void startAt(long start);

    public abstract void stop();

    public abstract void stopAt(long stop);

    public abstract void release();

    public abstract void seekTo(long seek);

    public abstract String getState();

    public abstract void setSize(int width, int height);

    public abstract void updateProgress(long position, int duration, int percent);

    public void afterCall(int id, ValueSet set, Class type) {
    }
}
