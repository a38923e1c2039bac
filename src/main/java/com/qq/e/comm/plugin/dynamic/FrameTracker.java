/*
 * Turns sensor progress into start, progress, end and completion events on the data model held by
 * container. loadParams builds the SensorTracker, registers this object as its listener and stores
 * it as player, so that tracker's callbacks arrive in onProgress and onComplete. onProgress times
 * how long progress has stayed at or above ratio, and once ready it sends onStart to each
 * notifying candidate on the first frame and onProgress on later frames. onComplete sends one
 * dispatch for currentNode with the elapsed time and final stats. onReset and stop call
 * flushPending, which closes an open run with onEnd.
 */
package com.qq.e.comm.plugin.dynamic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config3.AdConfigReader;
import com.qq.e.comm.plugin.sensor.SensorCallback;
import com.qq.e.comm.plugin.sensor.SensorTracker;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.FrameListener;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.gesture.ActionEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FrameTracker
extends PlayerController
implements FrameListener,
SensorCallback {
    /**
     * Each registered callback gets every onProgress, every onReset, and each onComplete that
     * passes tryResume, before this class does its own handling.
     */
    @Deprecated
    private final List<SensorCallback> listeners = new ArrayList<SensorCallback>();
    /**
     * Set by the first ready frame so onStart is sent once, with later frames sent as
     * progress. flushPending clears it by cancelling.
     */
    private boolean pendingFlush = false;
    /**
     * Only loadParams reads this, to decide whether to set a threshold, so markStarted must run
     * before loadParams to have any effect.
     */
    private boolean started = false;

    /**
     * Each key is written plain and, when the event has a suffix, once more with the suffix. The
     * long value is written only at a ratio of 1.0, i.e. from onComplete.
     */
    private void putFrameStats(ActionEvent actionEvent, float f, int n, int n2, int n3, long l) {
        boolean bl = !TextUtils.isEmpty(actionEvent.suffix);
        this.putValue(actionEvent, decrypt_string.decrypt(new int[]{41011, 71, 85}), Float.valueOf(f), bl);
        this.putValue(actionEvent, decrypt_string.decrypt(new int[]{61854, 234, 230}), n, bl);
        this.putValue(actionEvent, decrypt_string.decrypt(new int[]{15821, 185, 180}), n2, bl);
        this.putValue(actionEvent, decrypt_string.decrypt(new int[]{50349, 217, 215}), n3, bl);
        if (f >= 1.0f) {
            this.putValue(actionEvent, decrypt_string.decrypt(new int[]{54817, 79, 85}), l, bl);
        }
    }

    private void putValue(ActionEvent actionEvent, String string2, Object object, boolean bl) {
        actionEvent.put(string2, object);
        if (bl) {
            actionEvent.put(string2 + actionEvent.suffix, object);
        }
    }

    /**
     * Does nothing unless container is set, its model is still alive and a start was sent. If the
     * model has been collected, pendingFlush stays true.
     */
    private void flushPending() {
        WeakReference<DataModel> container = this.container;
        if (container != null && this.pendingFlush) {
            DataModel dataModel = container.get();
            if (dataModel != null) {
                this.pendingFlush = false;
                for (Map.Entry<Component, ActionEvent> entry : this.candidates.entrySet()) {
                    if (!entry.getValue().notifiesListener) continue;
                    dataModel.onEnd(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @Override
    public void onUpdate() {
    }

    /**
     * Worked example with ratio 0.5: f 0.3 clears paused; f 0.6 sets paused and records startTime;
     * f 0.7 keeps that startTime; f 0.2 clears paused, so the next crossing records a new time.
     */
    @Override
    public void onProgress(int n, int n2, int n3, int n4, float f) {
        DataModel dataModel = this.container.get();
        if (dataModel == null) {
            return;
        }
        for (SensorCallback sensorCallback : this.listeners) {
            sensorCallback.onProgress(n, n2, n3, n4, f);
        }
        if (f < this.ratio) {
            this.paused = false;
        } else if (!this.paused) {
            this.paused = true;
            this.startTime = System.currentTimeMillis();
            String message = decrypt_string.decrypt(new int[]{27658, 101, 100, 94, 125, 99, 121, 126, 42, 103, 71, 101, 126, 99, 101, 100, 89, 126, 107, 120, 126, 94, 99, 103, 111, 42, 55, 42}) + this.startTime;
            Logger2.logMessage(decrypt_string.decrypt(new int[]{20662, 209, 210, 194, 233, 194, 215, 209, 233, 197, 211, 216, 197, 217, 196}), message);
        }
        // The timing above runs even before ready; only the candidate events wait for it.
        if (!this.ready) {
            return;
        }
        if (this.pendingFlush) {
            for (Map.Entry<Component, ActionEvent> entry : this.candidates.entrySet()) {
                if (!entry.getValue().notifiesListener) continue;
                // The long stat passed here is 0, so if f reaches 1.0 the long key is written as
                // 0; only onComplete supplies a real value.
                this.putFrameStats(entry.getValue(), f, n, n2, n3, 0L);
                dataModel.onProgress(entry.getKey(), entry.getValue(), f);
            }
        } else {
            // Set before the loop, so every later ready frame takes the progress branch until
            // flushPending clears it.
            this.pendingFlush = true;
            for (Map.Entry<Component, ActionEvent> entry : this.candidates.entrySet()) {
                if (!entry.getValue().notifiesListener) continue;
                this.putFrameStats(entry.getValue(), f, n, n2, n3, 0L);
                dataModel.onStart(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns with no effect if the model is gone or tryResume fails. The elapsed time is now
     * minus startTime, e.g. startTime 1000 and now 1750 give 750. Only the current state for
     * currentNode is dispatched, not each candidate.
     */
    @Override
    public void onComplete(int n, int n2, int n3, int n4, long l) {
        DataModel dataModel = this.container.get();
        if (dataModel == null) {
            return;
        }
        if (!this.tryResume()) {
            return;
        }
        for (SensorCallback sensorCallback : this.listeners) {
            sensorCallback.onComplete(n, n2, n3, n4, l);
        }
        ActionEvent actionEvent = this.getCurrentState();
        long l2 = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(decrypt_string.decrypt(new int[]{63118, 225, 224, 218, 249, 231, 253, 250, 205, 225, 227, 254, 226, 235, 250, 235, 174, 227, 225, 250, 231, 225, 224, 203, 224, 234, 218, 231, 227, 235, 174, 179, 174}));
        stringBuilder.append(l2);
        Logger2.logMessage(decrypt_string.decrypt(new int[]{14077, 154, 153, 137, 162, 137, 156, 154, 162, 142, 152, 147, 142, 146, 143}), stringBuilder.toString());
        actionEvent.put(decrypt_string.decrypt(new int[]{56321, 108, 110, 117, 104, 110, 111, 69, 116, 115, 96, 117, 104, 110, 111}), l2 - this.startTime);
        // A ratio of 1.0 makes putFrameStats write the long value l as well.
        this.putFrameStats(actionEvent, 1.0f, n, n2, n3, l);
        dataModel.onDispatch(this.currentNode, actionEvent);
    }

    @Override
    @Deprecated
    public void addListener(SensorCallback sensorCallback) {
        this.listeners.add(sensorCallback);
    }

    @Override
    public void markStarted() {
        this.started = true;
    }

    @Override
    @Deprecated
    public void removeListener(SensorCallback sensorCallback) {
        this.listeners.remove(sensorCallback);
    }

    @Override
    public void onReset() {
        for (SensorCallback sensorCallback : this.listeners) {
            sensorCallback.onReset();
        }
        // Listeners are told first, then any open run gets its onEnd.
        this.flushPending();
    }

    /**
     * player is replaced even when the factory returns null. A threshold is set only after
     * markStarted. A max count of 0 or less falls back to the delay count, e.g. max 0 and delay 3
     * give 3.
     */
    @Override
    public void loadParams() {
        super.loadParams();
        int n = AdConfigReader.getDelayCount(this.tracker, this.fallbackState);
        SensorTracker sensorTracker = SensorTracker.SensorTrackerFactory.create(n, AdConfigReader.getRefreshCount(this.tracker, this.fallbackState), AdConfigReader.getPlacementValue(this.tracker));
        if (sensorTracker != null) {
            AdConfigReader.reportEvent(this.tracker, sensorTracker, decrypt_string.decrypt(new int[]{4490, 249, 254, 235, 248, 254, 222, 253, 227, 249, 254}));
            sensorTracker.setListener(this);
            if (this.started) {
                int n3 = AdConfigReader.getMaxCount(this.fallbackState);
                if (n3 <= 0) {
                    n3 = n;
                }
                sensorTracker.setThreshold(n3);
            }
        }
        this.player = sensorTracker;
        this.ratio = AdConfigReader.getOtherRatio();
    }

    @Override
    public void stop() {
        super.stop();
        // Runs after the superclass stop, so pending onEnd events are still sent.
        this.flushPending();
    }
}
