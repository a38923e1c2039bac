/*
 * Runs one competitive round over a list of ad items and hands the best successful one to the
 * picker. start() asks the picker to load an ad for each item, maps every loaded ad to its item by
 * hash code and counts the results still pending. Each onAdResult call copies the result onto the
 * matching item, keeps the highest and second-highest price among results with code 3, and lowers
 * the pending count. The round ends in notifyCompleted when that count reaches zero or the timeout
 * fires, and the started flag lets only the first of these act. Afterwards reportWinner sends win
 * or failure URLs from every ad that implements CompetitionAd.
 */
package com.qq.e.comm.plugin.e0.d.waterfall;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.mediation.CompetitionAd;
import com.qq.e.comm.plugin.mediation.MediationAd;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.AdResult;
import com.qq.e.comm.plugin.adloader.ExposureReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ReportManager;
import com.qq.ads.comm.plugin.util.VersionGatedApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * handler, callbackToken and picker come from BaseWaterfall; every callback posted here uses
 * callbackToken so that one removeCallbacksAndMessages call cancels them all.
 */
public class CompetitionBidding<T> extends BaseWaterfall<T> {

    /**
     * Stored as given, not copied; a null or empty list makes start end the round at once with no
     * winner.
     */
    private final List<AdItem> candidates;
    /**
     * Number of loaded ads whose result has not yet arrived; it can go negative when results
     * arrive during start or after the timeout has reset it.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Keyed by the ad's hashCode, so two ads with equal hash codes share one entry and the later
     * item wins.
     */
    private final Map<Integer, AdItem> resultsByHash = new HashMap<>();
    /**
     * Filled in start and read by both report methods.
     */
    private final List<CompetitionAd> competitionAdapters = new ArrayList<>();
    private final int timeoutMillis;

    /**
     * True from start until the first notifyCompleted call.
     */
    private volatile boolean started;
    private volatile AdItem bestNode;
    private volatile T bestItem;
    /**
     * -1 means no bid yet. secondPrice stays -1 until a second successful bid arrives.
     */
    private int bestPrice = -1;
    private int secondPrice = -1;
    /**
     * Price of the primary ad's result; stays -1 when that ad never reports.
     */
    private int lastBidPrice = -1;
    /**
     * First loaded ad whose item type is 100.
     */
    private T primaryAd;

    public CompetitionBidding(List<AdItem> nodes, int timeoutMillis, Picker<T> picker) {
        super(picker);
        this.candidates = nodes;
        this.timeoutMillis = timeoutMillis;
    }

    // Ends the round when the timeout elapses, even if some results are still pending.
    private void scheduleTimeout() {
        // Posted with callbackToken, so notifyCompleted cancels it when results finish first.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                Logger2.logArgs(decrypt_string.decrypt(new int[]{40332, 193, 223, 200, 199, 172, 207, 190, 223, 206, 229, 232, 232, 229, 226, 235, 205, 232, 237, 252, 248, 233, 254, 255, 192, 227, 237, 232, 233, 254, 172, 248, 229, 225, 233, 227, 249, 248, 172, 225, 197, 255, 192, 227, 237, 232, 229, 226, 235, 182, 172}) + started);
                if (started) {
                    // Zeroing the count means any result that comes later drives it negative,
                    // which checkPendingCount logs and ignores.
                    pendingCount.set(0);
                    notifyCompleted();
                }
            }
        }, callbackToken, SystemClock.uptimeMillis() + timeoutMillis);
    }

    /**
     * Completes the round only when the count is exactly zero: a positive count is still waiting,
     * and a negative one only logs.
     */
    private void checkPendingCount() {
        int remaining = pendingCount.get();
        if (remaining > 0) {
            return;
        }
        if (remaining < 0) {
            Logger2.log(decrypt_string.decrypt(new int[]{2801, 188, 162, 181, 186, 209, 178, 195, 162, 179, 152, 149, 149, 152, 159, 150, 176, 149, 144, 129, 133, 148, 131, 130, 189, 158, 144, 149, 148, 131, 209, 146, 153, 148, 146, 154, 179, 152, 149, 149, 152, 159, 150, 178, 158, 159, 151, 152, 150, 130, 163, 148, 130, 132, 157, 133, 209, 148, 131, 131, 158, 131, 221, 209, 159, 158, 133, 209, 148, 137, 129, 148, 146, 133, 144, 133, 152, 158, 159, 208, 208, 208, 208, 208, 209}) + remaining);
            return;
        }
        notifyCompleted();
    }

    @Override
    public void notifyCompleted() {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{39669, 184, 166, 177, 190, 213, 182, 199, 166, 183, 156, 145, 145, 156, 155, 146, 180, 145, 148, 133, 129, 144, 135, 134, 185, 154, 148, 145, 144, 135, 213, 147, 156, 155, 156, 134, 157, 185, 154, 148, 145, 207, 213}) + started);
        if (!started) {
            return;
        }

        // The timeout is cancelled before the round closes, so it cannot call back into an ended
        // round.
        handler.removeCallbacksAndMessages(callbackToken);
        started = false;
        if (candidates != null && candidates.size() > 0) {
            for (AdItem node : candidates) {
                // Every candidate gets attempts set to lastBidPrice and rank set to priority -
                // lastBidPrice - 2. For example, priority 500 and lastBidPrice 300 give rank 198;
                // if the primary ad never reported, lastBidPrice is -1 and the rank is 499.
                node.setAttempts(lastBidPrice);
                int bestValue = node.getPriority() - lastBidPrice - 2;

                node.setRank(bestValue);
                Logger2.logArgs(decrypt_string.decrypt(new int[]{63360, 205, 211, 196, 203, 160, 195, 178, 211, 194, 233, 228, 228, 233, 238, 231, 193, 228, 225, 240, 244, 229, 242, 243, 204, 239, 225, 228, 229, 242, 160, 230, 233, 238, 233, 243, 232, 204, 239, 225, 228, 160, 243, 229, 244, 160, 240, 225, 242, 225, 237, 186, 160}) + node + decrypt_string.decrypt(new int[]{29925, 201, 197, 136, 163, 140, 151, 150, 145, 188, 137, 141, 167, 140, 129, 140, 139, 130, 166, 138, 150, 145, 197, 216, 197}) + lastBidPrice + decrypt_string.decrypt(new int[]{23767, 251, 247, 181, 167, 176, 247, 234, 247}) + bestValue + decrypt_string.decrypt(new int[]{63462, 202, 198, 131, 133, 150, 139, 198, 219, 198}) + node.getPriority());
            }
        }

        // bestItem and bestNode are null when no result had code 3.
        this.picker.pickWinner(this, bestItem, bestNode);
    }

    /**
     * Sends every failure URL of every competition ad with the given price and winner type; ads
     * that return null are skipped.
     */
    public void reportCompetitionFailure(int price, int winnerType) {
        for (CompetitionAd ad : competitionAdapters) {
            String[] failureUrls = ad.getCompetitionFailureUrls();
            if (failureUrls == null) {
                continue;
            }

            for (String url : failureUrls) {
                ReportManager.reportWithTags(url, String.valueOf(winnerType), price, 1);
            }
        }
    }

    public void onAdResult(final AdResult<T> result) {
        final T t = result.getAd();
        int price = result.getPrice();
        int state = result.getResultCode();

        Logger2.logArgs(decrypt_string.decrypt(new int[]{4327, 170, 180, 163, 172, 199, 164, 213, 180, 165, 142, 131, 131, 142, 137, 128, 166, 131, 134, 151, 147, 130, 149, 148, 171, 136, 134, 131, 130, 149, 199, 149, 130, 132, 136, 149, 131, 165, 142, 131, 131, 142, 137, 128, 181, 130, 148, 146, 139, 147, 199, 134, 131, 134, 151, 147, 130, 149, 221, 199}) + t + decrypt_string.decrypt(new int[]{37890, 46, 34, 110, 109, 99, 102, 81, 118, 99, 118, 103, 56, 34}) + state + decrypt_string.decrypt(new int[]{33650, 94, 82, 16, 27, 22, 22, 27, 28, 21, 49, 29, 1, 6, 72, 82}) + price + decrypt_string.decrypt(new int[]{12683, 167, 171, 230, 194, 248, 199, 228, 234, 239, 226, 229, 236, 177, 171}) + started);
        // Ads not loaded by start are dropped here, before the pending count is touched.
        AdItem node = this.resultsByHash.get(t.hashCode());
        if (node == null) {
            return;
        }
        Logger2.logArgs(decrypt_string.decrypt(new int[]{15056, 157, 131, 148, 155, 240, 147, 226, 131, 146, 185, 180, 180, 185, 190, 183, 145, 180, 177, 160, 164, 181, 162, 163, 156, 191, 177, 180, 181, 162, 240, 162, 181, 179, 191, 162, 180, 146, 185, 180, 180, 185, 190, 183, 130, 181, 163, 165, 188, 164, 240, 179, 191, 190, 182, 185, 183, 234, 240}) + node);

        // The state is written only while the round is open, but price, sequence, token, cache
        // time and reason are copied even after it ends.
        if (started) {
            node.setState(state);
        }

        node.setPriority(price);
        node.setSequence(result.getSequence());
        node.setToken(result.getToken());
        node.setCacheTime(result.getCacheTime());
        node.setReason(result.getReason());
        // Reference comparison: only the exact primary ad instance sets lastBidPrice.
        if (primaryAd == t) {
            lastBidPrice = price;
            Logger2.logArgs(decrypt_string.decrypt(new int[]{48896, 77, 83, 68, 75, 32, 67, 50, 83, 66, 105, 100, 100, 105, 110, 103, 65, 100, 97, 112, 116, 101, 114, 115, 76, 111, 97, 100, 101, 114, 32, 114, 101, 99, 111, 114, 100, 66, 105, 100, 100, 105, 110, 103, 82, 101, 115, 117, 108, 116, 32, 109, 70, 105, 114, 115, 116, 89, 108, 104, 66, 105, 100, 105, 110, 103, 67, 111, 115, 116, 58, 32}) + lastBidPrice + decrypt_string.decrypt(new int[]{41593, 85, 89, 26, 22, 23, 31, 16, 30, 89, 68, 89}) + node);
        }

        // Only code 3 counts as a bid. With prices 300, 500, 400 in that order, best becomes 300,
        // then 500 with second 300, then second becomes 400. A tie with the best price keeps the
        // earlier ad and can only raise the second price.
        if (state == 3) {
            if (bestItem == null) {
                bestItem = t;
                bestPrice = price;
                bestNode = node;

            } else if (price > bestPrice) {
                bestItem = t;
                secondPrice = bestPrice;
                bestPrice = price;
                bestNode = node;
            } else if (price > secondPrice) {
                secondPrice = price;
            }
        }

        // Every known ad lowers the count, whatever its result code.
        int pending = pendingCount.decrementAndGet();
        Logger2.logArgs(decrypt_string.decrypt(new int[]{20563, 30, 0, 23, 24, 115, 16, 97, 0, 17, 58, 55, 55, 58, 61, 52, 18, 55, 50, 35, 39, 54, 33, 32, 31, 60, 50, 55, 54, 33, 115, 33, 54, 48, 60, 33, 55, 17, 58, 55, 55, 58, 61, 52, 1, 54, 32, 38, 63, 39, 115, 48, 60, 38, 61, 39, 105, 115}) + pending);
        checkPendingCount();
    }

    /**
     * Reports the outcome for the item that was used. A mismatch with bestNode, or a best score
     * that differs from bestPrice, is only logged.
     */
    public void reportWinner(AdItem usedItem) {
        if (bestNode != usedItem) {
            Logger2.logWithoutThrowable(decrypt_string.decrypt(new int[]{3359, 82, 76, 91, 84, 63, 92, 45, 76, 93, 118, 123, 123, 118, 113, 120, 94, 123, 126, 111, 107, 122, 109, 108, 83, 112, 126, 123, 122, 109, 63}), decrypt_string.decrypt(new int[]{37532, 238, 249, 236, 243, 238, 232, 223, 243, 241, 236, 249, 232, 245, 232, 245, 243, 242, 206, 249, 239, 233, 240, 232, 188, 249, 238, 238, 243, 238, 188, 255, 243, 242, 250, 245, 251}));
        }

        if (bestNode != null
                && bestNode.getScore() != bestPrice) {
            Logger2.logWithoutThrowable(decrypt_string.decrypt(new int[]{3359, 82, 76, 91, 84, 63, 92, 45, 76, 93, 118, 123, 123, 118, 113, 120, 94, 123, 126, 111, 107, 122, 109, 108, 83, 112, 126, 123, 122, 109, 63}), decrypt_string.decrypt(new int[]{35735, 229, 242, 231, 248, 229, 227, 212, 248, 250, 231, 242, 227, 254, 227, 254, 248, 249, 197, 242, 228, 226, 251, 227, 183, 242, 229, 229, 248, 229, 183, 244, 248, 228, 227}));
        }

        // The reported price is the item's priority when it is reusable and its score otherwise. A
        // win passes secondPrice as the second argument; a failure passes the item's type.
        if (VersionGatedApi.isStatusOk(usedItem)) {
            reportCompetitionWin(usedItem.isReusable() ? usedItem.getPriority() : usedItem.getScore(), secondPrice);
        } else {
            reportCompetitionFailure(usedItem.isReusable() ? usedItem.getPriority() : usedItem.getScore(), usedItem.getType());
        }

    }

    /**
     * Sends every win URL of every competition ad; reportWinner passes the second-highest price as
     * winnerType.
     */
    public void reportCompetitionWin(int price, int winnerType) {
        for (CompetitionAd ad : competitionAdapters) {
            String[] winUrls = ad.getCompetitionWinUrls();
            if (winUrls == null) {
                continue;
            }

            for (String url : winUrls) {
                ReportManager.reportWithIds(url, price, winnerType);
            }
        }
    }

    /**
     * Returns the stored list itself, so changes made by callers affect this round.
     */
    public List<AdItem> getCandidates() {
        return candidates;
    }


    public void start() {
        started = true;
        if (candidates != null) {
            if (candidates.size() > 0) {
                int count = 0;
                // Reset before the loop because results may arrive while pickAd is still running,
                // which drives the count below zero.
                pendingCount.set(0);
                for (AdItem node : candidates) {
                    // Clears the item's data from any earlier round before loading.
                    node.reset();
                    // Items for which loadAd returns null are not mapped or counted, so they never
                    // affect completion.
                    T item = picker.loadAd(node);
                    if (item != null) {
                        if (item instanceof CompetitionAd) {
                            competitionAdapters.add((CompetitionAd) item);
                            ExposureReporter.putTypeId(node.getKey(), node.getIndex());
                        }
                        // State 2 stays until onAdResult writes the result code while the round is
                        // open.
                        node.setState(2);


                        this.resultsByHash.put(item.hashCode(), node);

                        if (item instanceof MediationAd) {
                            ((MediationAd) item).setMediationId(node.getPayload());
                        }

                        // Only the first type-100 item becomes the primary ad; later ones are
                        // loaded as usual.
                        if (node.getType() == 100 && this.primaryAd == null) {
                            this.primaryAd = item;
                            Logger2.logArgs(decrypt_string.decrypt(new int[]{24922, 23, 9, 30, 17, 122, 25, 104, 9, 24, 51, 62, 62, 51, 52, 61, 27, 62, 59, 42, 46, 63, 40, 41, 22, 53, 59, 62, 63, 40, 122, 54, 53, 59, 62, 24, 51, 62, 62, 51, 52, 61, 25, 53, 52, 60, 51, 61, 41, 122, 55, 28, 51, 40, 41, 46, 3, 54, 50, 27, 62, 59, 42, 46, 63, 40, 96, 122}) + this.primaryAd + decrypt_string.decrypt(new int[]{16605, 241, 253, 190, 178, 179, 187, 180, 186, 253, 224, 253}) + node);
                        }
                        this.picker.pickAd(item, node.getType());
                        count++;
                    }
                }
                Logger2.logArgs(decrypt_string.decrypt(new int[]{600, 21, 11, 28, 19, 120, 27, 106, 11, 26, 49, 60, 60, 49, 54, 63, 25, 60, 57, 40, 44, 61, 42, 43, 20, 55, 57, 60, 61, 42, 120, 52, 55, 57, 60, 26, 49, 60, 60, 49, 54, 63, 27, 55, 54, 62, 49, 63, 43, 120, 58, 49, 60, 60, 49, 54, 63, 120, 59, 55, 45, 54, 44, 98, 120}) + count);
                // Adding count to the early results decides how the round continues. For example,
                // with 3 ads loaded and 1 result already in, the count is -1 and becomes 2, so a
                // timeout is scheduled. If all 3 results came in during the loop, it becomes 0 and
                // the round completes now.
                if (count == 0) {
                    notifyCompleted();
                } else if (pendingCount.addAndGet(count) > 0) {
                    scheduleTimeout();
                } else {
                    notifyCompleted();
                }
                return;
            }
        }

        // Reached only when candidates is null or empty.
        Object[] objArr = new Object[0];
        Logger2.logArgs(decrypt_string.decrypt(new int[]{12015, 162, 188, 171, 164, 207, 172, 221, 188, 173, 134, 139, 139, 134, 129, 136, 174, 139, 142, 159, 155, 138, 157, 156, 163, 128, 142, 139, 138, 157, 207, 131, 128, 142, 139, 173, 134, 139, 139, 134, 129, 136, 172, 128, 129, 137, 134, 136, 156, 213, 207, 129, 128, 207, 141, 134, 139, 139, 134, 129, 136, 207, 140, 128, 129, 137, 134, 136}), objArr);
        notifyCompleted();
    }

}
