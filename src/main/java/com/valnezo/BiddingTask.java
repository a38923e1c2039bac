/*
 * Runs one bidding data collection for a single instance in an auction, as a Callable that blocks
 * until the outcome is known. call starts a stopwatch and hands the collector a callback. The
 * callback turns success or failure into a BiddingResult carrying the elapsed time and puts it on
 * a one-slot queue. An exception or missing-class error from the collector is turned into a
 * failure result on the same queue and forwarded to the listener. After the listener is told of
 * the provider event, call waits on the queue and returns the first result.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData;
import com.valnezo.mediationsdk.bidding.BiddingDataCallback;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

public class BiddingTask implements Callable<BiddingResult>{

    private final BiddingDataCollector collector;
    private final String auctionId;
    private final int instanceId;
    private final AdData adData;
    private final BiddingListener listener;
    private final NetworkSettings networkSettings;

    public BiddingTask(int instanceId, String auctionId,
                       AdData adData,
                       BiddingDataCollector collector,
                       BiddingListener listener, NetworkSettings networkSettings){
        this.instanceId = instanceId;
        this.auctionId = auctionId;
        this.adData = adData;
        this.collector = collector;
        this.listener = listener;
        this.networkSettings = networkSettings;
    }

    @Override
    public BiddingResult call() throws Exception {

        final StopWatch stopWatch = new StopWatch();
        IronLog.INTERNAL.verbose(getAuctionId() +
                decrypt_string.decrypt(new int[]{9419, 235, 173, 174, 191, 168, 163, 162, 165, 172, 235, 169, 162, 175, 175, 162, 165, 172, 235, 175, 170, 191, 170}));

        // Capacity 1 because one result is expected. A second callback before take would make add
        // throw IllegalStateException, whereas offer in the catch blocks just returns false.
        final BlockingQueue<BiddingResult> queue = new ArrayBlockingQueue<>(1);

        // Captured so the anonymous callback can read the instance and auction ids.
        final BiddingTask task = this;

        // A failure result has null data and the error text; a success result has the data and a
        // null error. Both time from stopWatch.
        final BiddingDataCallback callback = new BiddingDataCallback() {
            @Override
            public void onFailure(String error) {
                BiddingResult result =
                        new BiddingResult(task.getInstanceId(), task.getAuctionId(),
                                          null,
                                          StopWatch.elapsedMillis(stopWatch),
                                          error);
                queue.add(result);
            }

            @Override
            public void onSuccess(Map<String, Object> biddingData) {
                BiddingResult result =
                        new BiddingResult(task.getInstanceId(), task.getAuctionId(),
                                          biddingData,
                                          StopWatch.elapsedMillis(stopWatch),
                                          null);

                queue.add(result);
            }
        };

        // A collector exception is reported to the listener and queued as a failure result, so
        // the take below does not wait for a callback that will not come.
        try {
            getCollector().collectBiddingData(adData, callback);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportException(e);
            // The message is a fixed prefix followed by the exception message, then logged and
            // passed to the listener if one is set.
            String errorMessage = decrypt_string.decrypt(new int[]{9342, 59, 6, 29, 27, 14, 10, 23, 17, 16, 94, 9, 22, 23, 18, 27, 94, 29, 31, 18, 18, 23, 16, 25, 94, 29, 17, 18, 18, 27, 29, 10, 60, 23, 26, 26, 23, 16, 25, 58, 31, 10, 31, 94, 83, 94}) + e.getMessage();
            IronLog.INTERNAL.error(errorMessage);
            if (listener != null) {
                listener.onMessage(errorMessage);
            }
            queue.offer(new BiddingResult(getInstanceId(), getAuctionId(), null,
                                          StopWatch.elapsedMillis(stopWatch), errorMessage));
        } catch (NoClassDefFoundError e) {
            ErrorReporter2.getInstance().reportException(e);
            String errorMessage = decrypt_string.decrypt(new int[]{37948, 121, 78, 78, 83, 78, 28, 75, 84, 85, 80, 89, 28, 95, 93, 80, 80, 85, 82, 91, 28, 95, 83, 80, 80, 89, 95, 72, 126, 85, 88, 88, 85, 82, 91, 120, 93, 72, 93, 28, 17, 28}) + e.getMessage();
            IronLog.INTERNAL.error(errorMessage);
            if (listener != null) {
                listener.onMessage(errorMessage);
            }
            queue.offer(new BiddingResult(getInstanceId(), getAuctionId(), null,
                                          StopWatch.elapsedMillis(stopWatch), errorMessage));
        }

        // Sent after collection starts, whether or not it failed, and before the wait. The
        // listener therefore hears of the provider before the result is returned.
        if (listener != null){
            listener.onProviderEvent(networkSettings);
        }

        // blocks until the callback or a collector failure queues a result
        return queue.take();
    }

    public BiddingDataCollector getCollector() {
        return collector;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public int getInstanceId() {
        return instanceId;
    }
}
