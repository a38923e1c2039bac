/*
 * Drives an InteractionController player from a set of bound components. bind records each
 * component with its ActionEvent, keeps the first event as the fallback and keeps the first
 * DataModel weakly. start checks that there are candidates, a live container and a fallback, then
 * loads timing and index limits from AdConfigReader; if a player is present it starts it and
 * begins polling. Each poll asks AdConfigReader.findValidView for a valid candidate and resumes or
 * pauses to match, repeating every delay milliseconds until stop clears the player. tryResume is
 * throttled by resumeDelay and schedules a reset of a completed player.
 */
package com.qq.e.comm.plugin.dynamic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config3.AdConfigReader;
import com.qq.e.comm.plugin.sensor.InteractionController;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.dl.Animator2;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.gesture.ActionEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class PlayerController implements Animator2 {

    /**
     * Maps each bound component to its event; its key set is the pool that findValidView chooses
     * from.
     */
    public final Map<Component, ActionEvent> candidates = new HashMap<>();
    /**
     * Held weakly so the controller does not keep the data model alive; start refuses to run once
     * it has been collected.
     */
    public WeakReference<DataModel> container;
    public InteractionController player;
    public AdInfo3 tracker;

    /**
     * startIndex and endIndex come from loadParams and are passed to findValidView as (endIndex,
     * startIndex), in that order.
     */
    public int startIndex;
    public int endIndex;

    /**
     * Interval in milliseconds between updateState polls.
     */
    public long delay;

    /**
     * Serves both as the throttle window checked by tryResume and as the wait before scheduleReset
     * checks for completion.
     */
    public long resumeDelay;

    public ActionEvent fallbackState;

    public Component currentNode;

    public long startTime = 0;

    public float ratio = 0;

    public boolean paused = false;
    public boolean ready;

    public void setTracker(AdInfo3 adInfo3) {
        this.tracker = adInfo3;
    }

    @Override
    public void bind(Component component, ActionEvent event, DataModel dataModel) {
        // Null arguments are ignored, so the candidates map never holds a null key or value.
        if (component == null || event == null || dataModel == null) {
            return;
        }
        boolean isReady = event.ready;

        AdConfigReader.reportEvent(tracker, null, decrypt_string.decrypt(new int[]{8412, 181, 178, 181, 168}));

        candidates.put(component, event);
        // Once any bound event is ready the flag stays true; later unready events do not clear it.
        if (isReady) {
            ready = true;
        }
        // Only the first bound event and the first data model are kept; later binds just add to
        // candidates.
        if (fallbackState == null) {
            this.fallbackState = event;
        }
        if (container == null) {
            container = new WeakReference<>(dataModel);
        }
    }

    /**
     * Falls back to the first bound event when currentNode is null or was never bound, for example
     * after tryResume found no candidate.
     */
    public ActionEvent getCurrentState() {
        ActionEvent stateInClosure = candidates.get(currentNode);

        return stateInClosure == null ? fallbackState : stateInClosure;
    }

    public void loadParams() {
        delay = AdConfigReader.getMaxCount(tracker);
        resumeDelay = AdConfigReader.getTimeoutForRequest(tracker);
        startIndex = AdConfigReader.getSettingValue(tracker);
        endIndex = AdConfigReader.getLimitCount(tracker);
    }

    // Resumes or pauses depending on the candidate views and polls again while the player exists.
    private void updateState() {
        Set<Component> watchKeys = candidates.keySet();

        Component mostWatchedView = AdConfigReader.findValidView(watchKeys, endIndex, startIndex);

        if (mostWatchedView != null) {
            resumePlayback();
        } else {
            pausePlayback();
        }

        // Checked after resume or pause, so the loop ends on the first poll after stop has cleared
        // player.
        if (player == null) {
            return;
        }

        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateState();
            }
        }, delay);
    }

    public boolean tryResume() {
        // A resume within resumeDelay of the last marked request is rejected without touching
        // currentNode.
        if (AdConfigReader.isWithinInterval(resumeDelay)) {
            AdConfigReader.reportEvent(tracker, player, decrypt_string.decrypt(new int[]{5749, 94770, 88181, 94770, 90, 95256, 88181, 95256, 104882, 88315, 102116, 92212, 106206, 95379, 95327}));
            return false;
        }

        Set<Component> candidates = this.candidates.keySet();
        Component candidate = AdConfigReader.findValidView(candidates, this.endIndex, this.startIndex);
        // Assigned even when null, so getCurrentState then returns the fallback.
        currentNode = candidate;
        if (candidate == null) {
            AdConfigReader.reportEvent(tracker, player, decrypt_string.decrypt(new int[]{60646, 100513, 107238, 100513, 201, 102027, 107238, 102027, 107243, 114441, 91431, 91213, 101888, 102092}));
            pausePlayback();
            return false;
        }

        AdConfigReader.reportEvent(tracker, player, decrypt_string.decrypt(new int[]{30322, 70197, 79986, 70197, 93, 70687, 79986, 70687, 77310, 70754}));

        // Marks the time that the next tryResume measures its throttle window from.
        AdConfigReader.markRequestTime();
        scheduleReset();
        return true;
    }

    private void scheduleReset() {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A player that is not yet complete, or was stopped in the meantime, is left
                // alone.
                if (player != null && player.isComplete()) {
                    AdConfigReader.reportEvent(tracker, player, decrypt_string.decrypt(new int[]{63527, 108241, 96248, 92650, 100169}));
                    player.reset();
                }
            }
        }, resumeDelay);
    }

    public void pausePlayback() {
        if (player == null) {
            return;
        }

        AdConfigReader.logEvent(tracker, player, decrypt_string.decrypt(new int[]{43499, 159, 153, 146, 203, 155, 138, 158, 152, 142, 170, 133, 143, 185, 142, 152, 142, 159}));

        // The player is reset and the event reported only when pause reports success.
        if (player.pause()) {
            player.reset();

            AdConfigReader.reportEvent(tracker, player, decrypt_string.decrypt(new int[]{58522, 234, 251, 239, 233, 255, 219, 244, 254, 200, 255, 233, 255, 238, 186, 233, 239, 249, 249, 255, 233, 233}));
        }

    }

    public void resumePlayback() {
        if (player == null) {
            return;
        }

        AdConfigReader.logEvent(tracker, player, decrypt_string.decrypt(new int[]{11684, 208, 214, 221, 132, 214, 193, 215, 209, 201, 193}));

        if (player.resume()) {
            AdConfigReader.reportEvent(tracker, player, decrypt_string.decrypt(new int[]{10219, 153, 142, 152, 158, 134, 142, 203, 152, 158, 136, 136, 142, 152, 152}));
        }
    }

    @Override
    public void start() {
        // A running player or an empty candidate set makes start a no-op, so repeated calls do not
        // restart playback.
        if (player != null || candidates.isEmpty()) {
            return;
        }

        if (container == null || container.get() == null) {
            return;
        }

        if(fallbackState == null) {
            return;
        }

        loadParams();

        // Polling begins only if a player is set at this point; loadParams itself does not assign
        // one.
        if (player != null) {
            player.start();
            updateState();
        }
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        AdConfigReader.reportEvent(tracker, player, decrypt_string.decrypt(new int[]{65148, 15, 8, 19, 12}));
        player.stop();
        // Clearing player also ends the updateState polling loop.
        player = null;
    }
}
