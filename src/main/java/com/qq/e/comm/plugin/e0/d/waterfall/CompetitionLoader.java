/*
 * Runs a server-side bid for a list of ad items and then loads and shows the winner. startLoading
 * sends one bid request for all candidates with this object as the listener and arms a timeout.
 * onLoadResult copies the winning level's price and each returned option's fields onto the
 * matching items, loads the ad for the selected item, and calls notifyCompleted; the started flag
 * lets only the first of completion or timeout reach picker.pickWinner. Later, awaitResult starts
 * a second wait: the first of onAdResult for the loaded ad or the wait timeout clears the waiting
 * flag and is the only one to call picker.setResult.
 */
package com.qq.e.comm.plugin.e0.d.waterfall;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.AdResult;
import com.qq.e.comm.plugin.adconfig.SlotInfo;
import com.qq.e.comm.plugin.bidding.report.BidRequestSender;
import com.qq.e.comm.plugin.mediation.loader.bidding.BidResultListener;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompetitionLoader<T> extends BaseWaterfall<T> implements BidResultListener {

    /**
     * Passed directly to BidRequestSender as the items to bid on.
     */
    private final List<AdItem> candidates;

    /**
     * Wall-clock time when the request is sent; the selected item's sequence is measured from it.
     */
    private long startTime;
    private final int timeoutMillis;
    /**
     * Limits how long awaitResult waits for the loaded ad's result.
     */
    private final int waitTimeoutMillis;

    private String requestId;

    private volatile boolean started;

    public CompetitionLoader(List<AdItem> nodes, int timeoutMillis, int waitTimeoutMillis, String requestId, Picker<T> picker) {
        super(picker);
        this.candidates = nodes;
        this.timeoutMillis = timeoutMillis;
        this.waitTimeoutMillis = waitTimeoutMillis;
        this.requestId = requestId;
    }

    private volatile T result;
    private volatile AdItem selectedNode;
    private SlotInfo loadResult;

    // Ends loading when the bid response does not arrive in time.
    private void scheduleTimeout() {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                String tipMessage = decrypt_string.decrypt(new int[]{60978, 70, 91, 95, 87, 93, 71, 70, 18, 95, 123, 65, 126, 93, 83, 86, 91, 92, 85, 8, 18}) + started;
                Logger2.logMessage(decrypt_string.decrypt(new int[]{48664, 85, 75, 92, 83, 56, 75, 42, 75, 90, 113, 124, 124, 113, 118, 127, 89, 124, 121, 104, 108, 125, 106, 107, 84, 119, 121, 124, 125, 106, 56}), tipMessage);
                // Does nothing if the bid response already ended the round.
                if (started) {
                    notifyCompleted();
                }
            }
        }, callbackToken, SystemClock.uptimeMillis() + timeoutMillis);
    }

    /**
     * Set by awaitResult and cleared by whichever of onAdResult and the wait timeout runs first.
     */
    private volatile boolean waiting;

    @Override
    public void notifyCompleted() {
        String tipMessage = decrypt_string.decrypt(new int[]{34010, 188, 179, 180, 179, 169, 178, 150, 181, 187, 190, 224, 250}) + started;
        Logger2.logMessage(decrypt_string.decrypt(new int[]{19475, 94, 64, 87, 88, 51, 64, 33, 64, 81, 122, 119, 119, 122, 125, 116, 82, 119, 114, 99, 103, 118, 97, 96, 95, 124, 114, 119, 118, 97, 51}), tipMessage);
        if (!started) {
            return;
        }

        // The flag is cleared before picking, so a later timeout or response cannot complete the
        // round a second time.
        started = false;
        handler.removeCallbacksAndMessages(callbackToken);
        // result and selectedNode are null if no response arrived or no item matched the returned
        // level.
        this.picker.pickWinner(this, result, selectedNode);
    }

    public void onAdResult(final AdResult<T> result) {
        // Reference comparison: only the result for the ad loaded in onLoadResult counts, and only
        // while awaitResult is waiting.
        if (waiting && this.result == result.getAd()) {
            waiting = false;
            int state = result.getResultCode();
            selectedNode.setSequence(result.getSequence());
            selectedNode.setCacheTime(result.getCacheTime());
            selectedNode.setReason(result.getReason());
            // Code 3 is success; any other code also reports event 1145001 before the picker is
            // told.
            boolean success = state == 3;
            if (!success) {
                EventReporter.report(1145001, null);
            }
            this.picker.setResult(success);
        }
    }

    @Override
    public void onLoadResult(SlotInfo slotInfo, Map<Integer, AdItem> itemMap) {
        // A null slot means no usable bid: every candidate gets state 1 and the round ends. If the
        // round already ended, nothing changes.
        if (slotInfo == null) {
            if (started) {
                for (AdItem node : candidates) {
                    node.setState(1);
                }

                notifyCompleted();
            }
            return;
        }
        this.loadResult = slotInfo;
        // The slot's level selects the winning item from itemMap.
        selectedNode = itemMap.get(slotInfo.getLevel());

        if (selectedNode != null) {
            int price = slotInfo.getCount();
            if (started) {
                selectedNode.setState(3);
            }

            // For a price of 800, the item gets priority 800, rank 799 and attempts -1.
            selectedNode.setPriority(price);
            selectedNode.setAttempts(-1);
            selectedNode.setRank(price - 1);
            // Elapsed milliseconds since startLoading, cast to int; for a response 350 ms later
            // this is 350.
            selectedNode.setSequence((int) (System.currentTimeMillis() - startTime));
        }
        JSONArray options = slotInfo.getOptions();
        if (options != null) {
            if (options.length() > 0) {
                // Each option entry is matched to an item by an integer key; entries with no
                // matching item are skipped.
                for (int i = 0; i < options.length(); i++) {
                    JSONObject node = options.optJSONObject(i);
                    int key = node.optInt(decrypt_string.decrypt(new int[]{42677, 212, 209, 219, 208, 193, 234, 220, 209}));
                    AdItem item = itemMap.get(key);
                    if (item != null) {
                        item.setCacheTime(node.optInt(decrypt_string.decrypt(new int[]{30087, 235, 232, 230, 227, 216, 226, 228})));
                        item.setReason(node.optString(decrypt_string.decrypt(new int[]{15589, 137, 138, 132, 129, 186, 128, 136})));
                        item.setState(node.optInt(decrypt_string.decrypt(new int[]{60237, 33, 34, 44, 41, 18, 62, 57, 44, 57, 40})));
                        int price = node.optInt(decrypt_string.decrypt(new int[]{5405, 120, 126, 109, 112}));
                        item.setPriority(price);
                        item.setAttempts(-1);
                        item.setRank(price - 1);
                    }
                }
            }
        }

        // A response that arrives after the timeout is still recorded and loaded, but the
        // notifyCompleted call below then does nothing.
        this.result = this.picker.loadAd(selectedNode);

        notifyCompleted();
    }


    public List<AdItem> getCandidates() {
        return candidates;
    }

    public SlotInfo getLoadResult() {
        return loadResult;
    }

    public void startLoading() {
        started = true;
        if (candidates != null) {
            if (candidates.size() > 0) {
                startTime = System.currentTimeMillis();
                BidRequestSender.sendBidRequest(candidates, requestId, this);
                // If the sender calls back before this line, the timeout is still posted, but it
                // does nothing because started is already false.
                scheduleTimeout();
                return;
            }
        }
        // Reached when candidates is null or empty; the round completes with no result.
        Logger2.logMessage(decrypt_string.decrypt(new int[]{54242, 175, 177, 166, 169, 194, 177, 208, 177, 160, 139, 134, 134, 139, 140, 133, 163, 134, 131, 146, 150, 135, 144, 145, 174, 141, 131, 134, 135, 144, 194}), decrypt_string.decrypt(new int[]{41058, 14, 13, 3, 6, 32, 11, 6, 6, 11, 12, 5, 33, 13, 12, 4, 11, 5, 17, 88, 66, 12, 13, 66, 0, 11, 6, 6, 11, 12, 5, 66, 1, 13, 12, 4, 11, 5}));
        notifyCompleted();
    }

    public void awaitResult() {
        // With no loaded ad there is nothing to wait for, so failure is reported at once.
        if (result == null) {
            String tag = decrypt_string.decrypt(new int[]{49491, 30, 0, 23, 24, 115, 0, 97, 0, 17, 58, 55, 55, 58, 61, 52, 18, 55, 50, 35, 39, 54, 33, 32, 31, 60, 50, 55, 54, 33, 115});
            String msg = decrypt_string.decrypt(new int[]{24037, 182, 215, 182, 197, 146, 140, 139, 197, 135, 144, 145, 197, 182, 215, 182, 186, 164, 129, 132, 149, 145, 128, 151, 197, 140, 150, 197, 139, 144, 137, 137, 196});
            Logger2.logWithoutThrowable(tag, msg);
            this.picker.setResult(false);
            return;
        }
        waiting = true;
        // Uses callbackToken as well; the runnable acts only if onAdResult has not cleared waiting
        // first, and then reports event 1145002.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (waiting) {
                    waiting = false;
                    picker.setResult(false);
                    EventReporter.report(1145002, null);
                }
            }
        }, callbackToken, SystemClock.uptimeMillis() + waitTimeoutMillis);
        Picker<T> currentPicker = this.picker;
        T ad = result;
        int type = selectedNode.getType();
        SlotInfo slotInfo = loadResult;
        // Uses the slot's label when a bid response was stored, and a fixed fallback string
        // otherwise.
        currentPicker.pickWithLabel(ad, type, slotInfo != null ? slotInfo.getLabel() : decrypt_string.decrypt(new int[]{56051}));
    }


}
