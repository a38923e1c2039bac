/*
 * Requests ads from an ordered item list in consecutive batches of at most batchSize, using the
 * picker to create and bind an ad for each item and a handler timeout to limit how long each batch
 * waits. start sets running and calls runBatch, which stores the batch's in-flight count in
 * remaining. onResult counts that down and keeps the highest-priced ad whose result has status 3
 * as topAd. When the count reaches zero or the timeout fires, checkBatch either finishes with
 * topAd or moves on to the next batch. An item priced at or below targetPrice stops further
 * requests, and finish hands topAd and topItem to the picker's onFinish only while running, then
 * clears running so later results and timeouts are ignored.
 */
package com.qq.e.comm.plugin.e0.d.waterfall;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.mediation.MediationAd;
import com.qq.e.comm.plugin.adloader.AdItems;
import com.qq.e.comm.plugin.mediation.model.AdItem;
import com.qq.e.comm.plugin.mediation.model.AdResult;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * T is the ad type produced by the picker; each ad is matched back to its item through the ad's
 * hashCode.
 */
public class Waterfall<T> extends BaseWaterfall<T> {
    /**
     * Built by AdItems.copyOf from the constructor's list; list order is the request order, and
     * indexes into it are the positions used by batches.
     */
    private final List<AdItem> items;
    /**
     * Index of the last item requested; -1 before the first batch, so the first batch starts at
     * index 0.
     */
    private final AtomicInteger position = new AtomicInteger(-1);
    /**
     * Ads of the current batch still awaiting a result; set by runBatch, counted down by onResult
     * and forced to 0 by the batch timeout.
     */
    private final AtomicInteger remaining = new AtomicInteger(0);
    /**
     * Delay, measured on SystemClock.uptimeMillis, after which a batch stops waiting for
     * outstanding results.
     */
    private final int timeoutMillis;
    /**
     * Maximum items per batch; positions are divided by it to get a batch number, so it must not
     * be zero.
     */
    private final int batchSize;
    /**
     * Maps each created ad's hashCode to its item so onResult can find the item for a returned ad.
     */
    private final Map<Integer, AdItem> itemsByHash = new ConcurrentHashMap<>();
    /**
     * Items for which the picker returned an ad, in request order; the copy-on-write list can be
     * read while results arrive.
     */
    private final CopyOnWriteArrayList<AdItem> activeItems = new CopyOnWriteArrayList<>();
    /**
     * True between start and finish; checkBatch, finish, onResult and the timeout task return
     * early while it is false.
     */
    private boolean running;
    /**
     * Set by configure; decides whether pickCandidate keeps an existing selection and scans only
     * past the current position.
     */
    private boolean reuse;
    /**
     * Item priced at or below targetPrice; once set, the next runBatch call finishes instead of
     * requesting more.
     */
    private volatile AdItem selected;
    /**
     * Highest-priced ad with status 3 so far; a non-null value makes checkBatch finish instead of
     * starting another batch.
     */
    private volatile T topAd;
    private volatile AdItem topItem;
    /**
     * Price threshold from configure; with the default -1 only items priced at or below -1 match.
     */
    private volatile int targetPrice = -1;

    /**
     * The picker goes to the base class; nothing is requested until start.
     */
    public Waterfall(List<AdItem> items, int timeoutMillis, int batchSize, Picker<T> picker) {
        super(picker);
        this.items = AdItems.copyOf(items);
        this.timeoutMillis = timeoutMillis;
        this.batchSize = batchSize;
    }

    /**
     * Posts the timeout task under token; currentPosition is the last index of the batch, so the
     * task passes checkBatch's batch test. cancelPending in runBatch and finish removes it, so it
     * only fires while the batch is still open.
     */
    private void scheduleRetry(final int currentPosition) {
        Logger2.debug(decrypt_string.decrypt(new int[]{65367, 26, 4, 19, 28, 119, 0, 54, 35, 50, 37, 49, 54, 59, 59, 22, 51, 54, 39, 35, 50, 37, 36, 27, 56, 54, 51, 50, 37, 119, 36, 35, 54, 37, 35, 0, 54, 35, 50, 37, 49, 54, 59, 59, 20, 56, 57, 49, 62, 48, 36, 20, 56, 34, 57, 35, 50, 37, 119, 62, 57, 51, 50, 47, 109, 119}) + currentPosition, new Object[0]);
        // Once the timeout passes, stop waiting for the ads still pending in this batch.
        handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                   Logger2.debug(decrypt_string.decrypt(new int[]{33934, 195, 221, 202, 197, 174, 217, 239, 250, 235, 252, 232, 239, 226, 226, 207, 234, 239, 254, 250, 235, 252, 253, 194, 225, 239, 234, 235, 252, 174, 217, 239, 250, 235, 252, 232, 239, 226, 226, 205, 225, 224, 232, 231, 233, 253, 218, 231, 227, 235, 225, 251, 250, 174, 231, 224, 234, 235, 246, 180, 174}) + currentPosition + decrypt_string.decrypt(new int[]{49851, 151, 155, 214, 242, 200, 247, 212, 218, 223, 210, 213, 220, 129, 155}) + Waterfall.this.running, new Object[0]);
                   // A finished waterfall ignores the timeout.
                   if (!Waterfall.this.running) {
                       return;
                   }
                   // Treats the outstanding ads as given up, so the batch is decided by whatever
                   // results arrived before the timeout.
                   Waterfall.this.remaining.set(0);
                   Waterfall.this.checkBatch(currentPosition);
                }
            }, this.token, SystemClock.uptimeMillis() + this.timeoutMillis);
    }

    /**
     * Receives the count just decremented by onResult: at 0 every ad of the batch has reported and
     * checkBatch decides, above 0 it keeps waiting, below 0 only an error is logged.
     */
    private void handleResult(int left, int position) {
        Logger2.debug(decrypt_string.decrypt(new int[]{28384, 173, 179, 164, 171, 192, 183, 129, 148, 133, 146, 134, 129, 140, 140, 161, 132, 129, 144, 148, 133, 146, 147, 172, 143, 129, 132, 133, 146, 192, 131, 136, 133, 131, 139, 183, 129, 148, 133, 146, 134, 129, 140, 140, 172, 129, 153, 133, 146, 163, 143, 142, 134, 137, 135, 147, 178, 133, 147, 149, 140, 148, 192, 137, 142, 132, 133, 152, 218, 192}) + position + decrypt_string.decrypt(new int[]{36733, 81, 93, 16, 51, 8, 17, 17, 47, 24, 14, 8, 17, 9, 42, 28, 9, 24, 15, 27, 28, 17, 17, 62, 18, 19, 27, 20, 26, 62, 18, 8, 19, 9, 71, 93}) + this.remaining.get(), new Object[0]);
        if (left <= 0) {
            if (left < 0) {
                String message = decrypt_string.decrypt(new int[]{38926, 109, 102, 107, 109, 101, 89, 111, 122, 107, 124, 104, 111, 98, 98, 66, 111, 119, 107, 124, 77, 97, 96, 104, 103, 105, 125, 92, 107, 125, 123, 98, 122, 46, 107, 124, 124, 97, 124, 34, 46, 96, 97, 122, 46, 107, 118, 126, 107, 109, 122, 111, 122, 103, 97, 96, 47, 47, 47, 47, 47, 46}) + left;
                Logger2.error(decrypt_string.decrypt(new int[]{63989, 184, 166, 177, 190, 213, 162, 148, 129, 144, 135, 147, 148, 153, 153, 180, 145, 148, 133, 129, 144, 135, 134, 185, 154, 148, 145, 144, 135, 213}), message);
                return;
            } else {
                checkBatch(position);
                return;
            }
        }
    }

    /**
     * Decides a batch that is complete or timed out. With batchSize 3, positions 3 to 5 all give
     * batch 1, so a call for position 4 is accepted while position is 5.
     */
    private void checkBatch(int position) {
        Logger2.debug(decrypt_string.decrypt(new int[]{17259, 38, 56, 47, 32, 75, 60, 10, 31, 14, 25, 13, 10, 7, 7, 42, 15, 10, 27, 31, 14, 25, 24, 39, 4, 10, 15, 14, 25, 75, 28, 10, 31, 14, 25, 13, 10, 7, 7, 39, 10, 18, 14, 25, 39, 4, 10, 15, 45, 2, 5, 2, 24, 3, 75, 2, 5, 15, 14, 19, 81, 75}) + position + decrypt_string.decrypt(new int[]{31683, 239, 227, 174, 143, 172, 162, 167, 166, 167, 148, 162, 183, 166, 177, 165, 162, 175, 175, 138, 173, 167, 166, 187, 249, 227}) + this.position.get() + decrypt_string.decrypt(new int[]{23214, 130, 142, 195, 254, 207, 220, 207, 194, 194, 203, 194, 237, 193, 192, 200, 199, 201, 237, 193, 219, 192, 218, 148, 142}) + batchSize + decrypt_string.decrypt(new int[]{30895, 131, 143, 194, 248, 206, 219, 202, 221, 201, 206, 195, 195, 249, 198, 204, 219, 192, 221, 149, 143}) + this.topAd + decrypt_string.decrypt(new int[]{33350, 106, 102, 43, 15, 53, 10, 41, 39, 34, 47, 40, 33, 124, 102}) + this.running, new Object[0]);
        if (!this.running) {
            return;
        }
        // Only act on positions that belong to the batch currently in flight.
        if (position / this.batchSize != this.position.get() / this.batchSize) {
            Logger2.error(decrypt_string.decrypt(new int[]{4173, 0, 30, 9, 6, 109, 26, 44, 57, 40, 63, 43, 44, 33, 33, 12, 41, 44, 61, 57, 40, 63, 62, 1, 34, 44, 41, 40, 63, 109}), decrypt_string.decrypt(new int[]{27861, 162, 180, 161, 176, 167, 179, 180, 185, 185, 153, 180, 172, 176, 167, 153, 186, 180, 177, 147, 188, 187, 188, 166, 189, 245, 189, 180, 166, 245, 179, 188, 187, 188, 166, 189, 244}));
            return;
        }
        // topAd carries over from earlier batches, so a success in any batch so far ends the
        // waterfall.
        if (this.topAd != null) {
            finish();
        } else {
            runBatch();
        }
    }

    /**
     * Requests the batch after position. It finishes when no items are left or an item was
     * selected, and it recurses straight into the next batch when no ad was created.
     */
    private void runBatch() {
        // Drops the previous batch's timeout before a new one can be posted.
        cancelPending();
        int size = this.items.size();
        int current = this.position.get();
        // Items after the current position: with 5 items and position -1 this is 5, and with
        // position 4 it is 0, so the waterfall finishes.
        int available = (size - current) - 1;
        Logger2.debug(decrypt_string.decrypt(new int[]{46246, 235, 245, 226, 237, 134, 241, 199, 210, 195, 212, 192, 199, 202, 202, 231, 194, 199, 214, 210, 195, 212, 213, 234, 201, 199, 194, 195, 212, 134, 202, 201, 199, 194, 234, 199, 223, 195, 212, 213, 134, 210, 201, 210, 199, 202, 245, 207, 220, 195, 156, 134}) + size + decrypt_string.decrypt(new int[]{653, 161, 173, 225, 236, 254, 249, 193, 226, 236, 233, 232, 233, 196, 227, 233, 232, 245, 183, 173}) + current + decrypt_string.decrypt(new int[]{24174, 66, 78, 3, 40, 7, 28, 29, 26, 34, 1, 29, 11, 57, 15, 26, 11, 28, 8, 15, 2, 2, 45, 1, 0, 8, 7, 9, 84, 78}) + this.selected, new Object[0]);
        if (available > 0 && this.selected == null) {
            // With batchSize 2 and 5 items, successive batches cover indexes 0-1, 2-3 and 4,
            // leaving position at 1, 3 and 4.
            int min = Math.min(this.batchSize, available);
            int start = current + 1;
            int index = start;
            int remaining = 0;
            while (true) {
                if (index >= min + start) {
                    // On a full pass index is reset to the last requested index, which becomes the
                    // new position.
                    index = current;
                    break;
                }
                AdItem adItem = this.items.get(index);
                adItem.onRequest();
                Logger2.debug(decrypt_string.decrypt(new int[]{5005, 192, 222, 201, 198, 173, 218, 236, 249, 232, 255, 235, 236, 225, 225, 204, 233, 236, 253, 249, 232, 255, 254, 193, 226, 236, 233, 232, 255, 173, 225, 226, 236, 233, 218, 236, 249, 232, 255, 235, 236, 225, 225, 193, 236, 244, 232, 255, 173, 238, 226, 227, 235, 228, 234, 173, 228, 227, 233, 232, 245, 183, 173}) + index + decrypt_string.decrypt(new int[]{33899, 71, 75, 8, 4, 5, 13, 2, 12, 81, 75}) + adItem + decrypt_string.decrypt(new int[]{7380, 248, 244, 185, 150, 189, 176, 176, 189, 186, 179, 130, 189, 183, 160, 187, 166, 151, 187, 167, 160, 238, 244}) + this.targetPrice, new Object[0]);
                // An item at or below targetPrice gets no ad; its index becomes the position, and
                // setting selected makes the following runBatch call finish.
                if (adItem.getPrice() <= this.targetPrice) {
                    Logger2.debug(decrypt_string.decrypt(new int[]{1590, 123, 101, 114, 125, 22, 97, 87, 66, 83, 68, 80, 87, 90, 90, 119, 82, 87, 70, 66, 83, 68, 69, 122, 89, 87, 82, 83, 68, 22, 90, 89, 87, 82, 97, 87, 66, 83, 68, 80, 87, 90, 90, 122, 87, 79, 83, 68, 22, 91, 112, 95, 68, 69, 66, 122, 89, 69, 83, 97, 87, 66, 83, 68, 80, 87, 90, 90, 117, 89, 88, 80, 95, 81, 22, 12, 22}) + adItem, new Object[0]);
                    this.selected = adItem;
                    break;
                }
                // A null ad skips the item: it adds nothing to remaining, the map or activeItems.
                T pick = this.picker.pick(adItem);
                if (pick != null) {
                    remaining++;
                    // onResult looks the item up by this key, so the ad's hashCode must stay the
                    // same until its result arrives.
                    this.itemsByHash.put(pick.hashCode(), adItem);
                    this.activeItems.add(adItem);
                    // Status 2 marks the item as requested; onResult later overwrites it with the
                    // result's status.
                    adItem.setStatus(2);
                    if (pick instanceof MediationAd) {
                        ((MediationAd) pick).setMediationId(adItem.getMediationId());
                    }
                    // Passes the item's params to the picker for the ad just created.
                    this.picker.bind(pick, adItem.getParams());
                } else {
                    String message = decrypt_string.decrypt(new int[]{50210, 78, 77, 67, 70, 117, 67, 86, 71, 80, 68, 67, 78, 78, 110, 67, 91, 71, 80, 2, 67, 70, 67, 82, 86, 71, 80, 2, 75, 81, 2, 76, 87, 78, 78, 14, 2}) + adItem;
                    Logger2.error(decrypt_string.decrypt(new int[]{13841, 92, 66, 85, 90, 49, 70, 112, 101, 116, 99, 119, 112, 125, 125, 80, 117, 112, 97, 101, 116, 99, 98, 93, 126, 112, 117, 116, 99, 49}), message);
                }
                current = index;
                index++;
            }
            // Set only after the loop, so the counter covers exactly the ads created in this
            // batch.
            this.remaining.set(remaining);
            this.position.set(index);
            Logger2.debug(decrypt_string.decrypt(new int[]{30557, 16, 14, 25, 22, 125, 10, 60, 41, 56, 47, 59, 60, 49, 49, 28, 57, 60, 45, 41, 56, 47, 46, 17, 50, 60, 57, 56, 47, 125, 49, 50, 60, 57, 10, 60, 41, 56, 47, 59, 60, 49, 49, 17, 60, 36, 56, 47, 125, 62, 40, 47, 47, 56, 51, 41, 125, 49, 60, 36, 56, 47, 125, 60, 57, 60, 45, 41, 56, 47, 125, 62, 50, 40, 51, 41, 103, 125}) + remaining, new Object[0]);
            // With nothing in flight there is nothing to wait for, so the next batch, or finish,
            // follows at once.
            if (remaining > 0) {
                scheduleRetry(index);
                return;
            }
            runBatch();
            return;
        }
        finish();
    }

    /**
     * Removes every callback and message posted with token, which includes the pending batch
     * timeout.
     */
    private void cancelPending() {
        this.handler.removeCallbacksAndMessages(this.token);
    }

    /**
     * topAd and topItem are both null here if no ad reached status 3.
     */
    @Override
    public void finish() {
        Logger2.debug(decrypt_string.decrypt(new int[]{56591, 66, 92, 75, 68, 47, 88, 110, 123, 106, 125, 105, 110, 99, 99, 78, 107, 110, 127, 123, 106, 125, 124, 67, 96, 110, 107, 106, 125, 47, 105, 102, 97, 102, 124, 103, 67, 96, 110, 107, 53, 47}) + this.running, new Object[0]);
        if (!this.running) {
            return;
        }
        cancelPending();
        this.running = false;
        this.picker.onFinish(this, this.topAd, this.topItem);
    }

    /**
     * runBatch and pickCandidate read both values when they run, so they apply to batches and
     * selections made after this call.
     */
    public void configure(int targetPrice, boolean reuse) {
        this.targetPrice = targetPrice;
        this.reuse = reuse;
    }

    /**
     * Records a returned ad on its item and counts the batch down; ads not found in itemsByHash
     * are ignored.
     */
    public void onResult(AdResult<T> result) {
        T ad = result.getAd();
        int status = result.getStatus();
        Logger2.debug(decrypt_string.decrypt(new int[]{26052, 137, 151, 128, 143, 228, 147, 165, 176, 161, 182, 162, 165, 168, 168, 133, 160, 165, 180, 176, 161, 182, 183, 136, 171, 165, 160, 161, 182, 228, 182, 161, 167, 171, 182, 160, 147, 165, 176, 161, 182, 162, 165, 168, 168, 150, 161, 183, 177, 168, 176, 228, 165, 160, 165, 180, 176, 161, 182, 254}) + ad + decrypt_string.decrypt(new int[]{37281, 141, 129, 205, 206, 192, 197, 242, 213, 192, 213, 196, 155, 129}) + status + decrypt_string.decrypt(new int[]{2834, 62, 50, 112, 123, 118, 118, 123, 124, 117, 81, 125, 97, 102, 40, 50}) + result.getMessage() + decrypt_string.decrypt(new int[]{4650, 6, 10, 71, 99, 89, 102, 69, 75, 78, 67, 68, 77, 16, 10}) + this.running, new Object[0]);
        if (!this.running) {
            return;
        }
        AdItem adItem = this.itemsByHash.get(ad.hashCode());
        if (adItem != null) {
            adItem.setErrorCode(result.getErrorCode());
            adItem.setResponse(result.getResponse());
            adItem.setExtras(result.getExtras());
            Logger2.debug(decrypt_string.decrypt(new int[]{7115, 134, 152, 143, 128, 235, 156, 170, 191, 174, 185, 173, 170, 167, 167, 138, 175, 170, 187, 191, 174, 185, 184, 135, 164, 170, 175, 174, 185, 235, 185, 174, 168, 164, 185, 175, 156, 170, 191, 174, 185, 173, 170, 167, 167, 153, 174, 184, 190, 167, 191, 235, 168, 164, 165, 173, 162, 172, 241}) + adItem, new Object[0]);
            adItem.setStatus(status);
            adItem.setLoadTime(result.getLoadTime());
            // Only status 3 makes an ad a top candidate; a later one replaces the top only with a
            // strictly higher price, so on equal prices the first arrival stays.
            if (status == 3) {
                T currentTop = this.topAd;
                if (currentTop != null) {
                    AdItem topCandidate = this.itemsByHash.get(currentTop.hashCode());
                    // A missing map entry for the current top also lets the new ad take over.
                    if (topCandidate == null || adItem.getPrice() > topCandidate.getPrice()) {
                        this.topAd = ad;
                        this.topItem = adItem;
                    }
                } else {
                    this.topAd = ad;
                    this.topItem = adItem;
                }
            }
            Logger2.debug(decrypt_string.decrypt(new int[]{5074, 159, 129, 150, 153, 242, 133, 179, 166, 183, 160, 180, 179, 190, 190, 147, 182, 179, 162, 166, 183, 160, 161, 158, 189, 179, 182, 183, 160, 242, 160, 183, 177, 189, 160, 182, 133, 179, 166, 183, 160, 180, 179, 190, 190, 128, 183, 161, 167, 190, 166, 242, 191, 133, 179, 166, 183, 160, 180, 179, 190, 190, 132, 187, 177, 166, 189, 160, 232, 242}) + this.topAd + decrypt_string.decrypt(new int[]{18169, 213, 217, 148, 174, 152, 141, 156, 139, 159, 152, 149, 149, 175, 144, 154, 141, 150, 139, 186, 150, 151, 159, 144, 158, 195, 217}) + this.topItem, new Object[0]);
            // The list index of the item is used as the position; a result from an earlier batch
            // leaves the in-flight count of the current batch untouched.
            int indexOf = this.items.indexOf(adItem);
            if (indexOf / this.batchSize != this.position.get() / this.batchSize) {
                return;
            }
            // A decrement to 0 completes the batch through handleResult; if the timeout already
            // zeroed the counter, the result goes negative.
            int decrementAndGet = this.remaining.decrementAndGet();
            Logger2.debug(decrypt_string.decrypt(new int[]{35982, 195, 221, 202, 197, 174, 217, 239, 250, 235, 252, 232, 239, 226, 226, 207, 234, 239, 254, 250, 235, 252, 253, 194, 225, 239, 234, 235, 252, 174, 252, 235, 237, 225, 252, 234, 217, 239, 250, 235, 252, 232, 239, 226, 226, 220, 235, 253, 251, 226, 250, 174, 224, 251, 226, 226, 220, 235, 253, 251, 226, 250, 205, 225, 251, 224, 250, 180, 174}) + decrementAndGet, new Object[0]);
            handleResult(decrementAndGet, indexOf);
        }
    }

    /**
     * Returns the selection after pickCandidate, which is null if no item has ever met
     * targetPrice.
     */
    public AdItem selectItem() {
        pickCandidate();
        return this.selected;
    }

    /**
     * With reuse, an existing selection is kept and the scan starts after position (position 3
     * scans from 4); without reuse it rescans from 0. The first item priced at or below
     * targetPrice wins, and if none qualifies selected keeps its earlier value.
     */
    private void pickCandidate() {
        if (this.selected != null && this.reuse) {
            return;
        }
        int current = this.reuse ? this.position.get() + 1 : 0;
        int size = this.items.size();
        Logger2.debug(decrypt_string.decrypt(new int[]{5616, 189, 163, 180, 187, 208, 167, 145, 132, 149, 130, 150, 145, 156, 156, 177, 148, 145, 128, 132, 149, 130, 131, 188, 159, 145, 148, 149, 130, 208, 150, 153, 158, 148, 182, 153, 130, 131, 132, 188, 159, 131, 149, 179, 159, 158, 150, 153, 151, 208, 131, 132, 145, 130, 132, 202, 208}) + current + decrypt_string.decrypt(new int[]{7129, 245, 249, 188, 183, 189, 227, 249}) + size, new Object[0]);
        if (current >= size) {
            return;
        }
        for (; current < size; current++) {
            AdItem adItem = this.items.get(current);
            Logger2.debug(decrypt_string.decrypt(new int[]{18545, 60, 34, 53, 58, 81, 38, 16, 5, 20, 3, 23, 16, 29, 29, 48, 21, 16, 1, 5, 20, 3, 2, 61, 30, 16, 21, 20, 3, 81, 23, 24, 31, 21, 55, 24, 3, 2, 5, 61, 30, 2, 20, 50, 30, 31, 23, 24, 22, 81, 18, 30, 31, 23, 24, 22, 95, 22, 20, 5, 33, 3, 24, 18, 20, 89, 88, 81, 75, 81}) + adItem.getPrice() + decrypt_string.decrypt(new int[]{25223, 171, 167, 234, 197, 238, 227, 227, 238, 233, 224, 209, 238, 228, 243, 232, 245, 196, 232, 244, 243, 189, 167}) + this.targetPrice, new Object[0]);
            if (adItem.getPrice() <= this.targetPrice) {
                Logger2.debug(decrypt_string.decrypt(new int[]{33063, 106, 116, 99, 108, 7, 112, 70, 83, 66, 85, 65, 70, 75, 75, 102, 67, 70, 87, 83, 66, 85, 84, 107, 72, 70, 67, 66, 85, 7, 65, 78, 73, 67, 97, 78, 85, 84, 83, 107, 72, 84, 66, 100, 72, 73, 65, 78, 64, 7, 74, 97, 78, 85, 84, 83, 107, 72, 84, 66, 112, 70, 83, 66, 85, 65, 70, 75, 75, 100, 72, 73, 65, 78, 64, 7, 29, 7}) + adItem, new Object[0]);
                this.selected = adItem;
                break;
            }
        }
    }

    /**
     * Returns the field itself, so callers also see items added by later batches.
     */
    public List<AdItem> getActiveItems() {
        return this.activeItems;
    }

    /**
     * running must be set first, because finish and checkBatch do nothing while it is false.
     */
    public void start() {
        this.running = true;
        runBatch();
    }
}
