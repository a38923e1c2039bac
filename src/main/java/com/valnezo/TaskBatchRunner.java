package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.environment.thread.IronSourceThreadManager;
import com.valnezo.environment.workerthread.WorkerManager;
import com.valnezo.environment.workerthread.WorkerResult;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A runner for executing a batch of {@link BiddingTask} instances on IronSource's thread pool.
 * <p>
 * The {@code TaskBatchRunner} starts the tasks, collects their results or cancellations,
 * and reports the outcome to the provided {@link BatchListener}.
 */
public class TaskBatchRunner {

    /**
     * Executes the given list of {@link BiddingTask}s with a time limit.
     * Results or cancellations are reported to the provided listener.
     *
     * @param biddingTasks the list of bidding tasks to execute.
     * @param batchListener  the listener to receive the final result.
     * @param timeout the maximum duration to wait for completion.
     * @param unit    the unit of time for the {@code timeout}.
     */
    public void runBatch(final List<BiddingTask> biddingTasks, final BatchListener batchListener, final long timeout, final TimeUnit unit) {
        // Anything thrown while building or starting the work is reported and passed on through
        // onFailure instead of propagating.
        try {
            // An empty list returns without calling either listener method, so a caller waiting
            // for a callback gets none in this case.
            if (biddingTasks.isEmpty()) {
                IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{44048 ,82 ,121 ,116 ,116 ,121 ,126 ,119 ,84 ,113 ,100 ,113 ,83 ,113 ,124 ,124 ,113 ,114 ,124 ,117 ,48 ,124 ,121 ,99 ,100 ,48 ,121 ,99 ,48 ,117 ,125 ,96 ,100 ,105}));
                return;
            }
            // Tasks run on the shared executor from IronSourceThreadManager, not on threads owned
            // by this runner.
            WorkerManager<BiddingResult> workerManager = new WorkerManager<>(IronSourceThreadManager.INSTANCE.getThreadPoolExecutor());
            for (BiddingTask task : biddingTasks) {
                workerManager.addCallable(task);
            }

            IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{64966 ,175 ,168 ,181 ,178 ,167 ,168 ,165 ,163 ,181 ,251}) + biddingTasks.size() + decrypt_string.decrypt(new int[]{44495 ,227 ,239 ,187 ,166 ,162 ,170 ,160 ,186 ,187 ,242}) + timeout + decrypt_string.decrypt(new int[]{63292 ,28 ,81 ,85 ,80 ,80 ,85 ,79}));
            workerManager.startWork(new WorkerManager.WorkEndedListener<BiddingResult>() {
                @Override
                public void onWorkCompleted(List<WorkerResult<BiddingResult>> results, long time) {
                    List<String> canceled = new ArrayList<>();
                    List<BiddingResult> biddingResults = new ArrayList<>();
                    // Completed results are kept as is. Canceled tasks contribute only their
                    // auction id. Failed tasks become a result with null data, zero and the
                    // exception's message, so failures and successes share one list.
                    for (WorkerResult<BiddingResult> res : results) {
                        if (res instanceof WorkerResult.Completed) {
                            BiddingResult result = ((WorkerResult.Completed<BiddingResult>) res).data;
                            biddingResults.add(result);
                        } else if (res instanceof WorkerResult.Canceled) {
                            // The cast holds because only BiddingTask instances are added as
                            // callables above.
                            BiddingTask task = (BiddingTask) ((WorkerResult.Canceled<BiddingResult>) res).callable;
                            canceled.add(task.getAuctionId());
                        } else if (res instanceof WorkerResult.Failed) {
                            WorkerResult.Failed<BiddingResult> failed = (WorkerResult.Failed<BiddingResult>) res;
                            BiddingTask task = (BiddingTask) failed.callable;
                            // Null data is what logResults uses to tell a failed task from a
                            // successful one. The message may itself be null.
                            BiddingResult result = new BiddingResult(task.getInstanceId(), task.getAuctionId(), null, 0, failed.exception.getMessage());
                            biddingResults.add(result);
                        }
                    }
                    logResults(biddingResults, canceled, time);
                    batchListener.onCompleted(biddingResults, time, canceled);
                }

                @Override
                public void onWorkFailed(String errorMessage) {
                    // This covers failure of the batch as a whole. The listener gets a fixed
                    // prefix followed by the worker's message.
                    String error = decrypt_string.decrypt(new int[]{26039 ,209 ,214 ,222 ,219 ,210 ,211 ,151 ,195 ,216 ,151 ,212 ,216 ,219 ,219 ,210 ,212 ,195 ,151 ,213 ,222 ,211 ,211 ,222 ,217 ,208 ,151 ,211 ,214 ,195 ,214 ,155 ,151 ,210 ,197 ,197 ,216 ,197 ,138 ,151}) + errorMessage;
                    IronLog.INTERNAL.verbose(error);
                    batchListener.onFailure(error);
                }
            }, timeout, unit);
        } catch (Throwable e) {
            ErrorReporter2.getInstance().reportCrash(e);
            String error = decrypt_string.decrypt(new int[]{19579 ,62 ,3 ,24 ,30 ,11 ,15 ,18 ,20 ,21 ,91 ,86 ,91 ,29 ,26 ,18 ,23 ,30 ,31 ,91 ,15 ,20 ,91 ,24 ,20 ,23 ,23 ,30 ,24 ,15 ,91 ,25 ,18 ,31 ,31 ,18 ,21 ,28 ,91 ,31 ,26 ,15 ,26 ,87 ,91 ,30 ,9 ,9 ,20 ,9 ,70 ,91}) + e.getMessage();
            IronLog.INTERNAL.error(error);
            batchListener.onFailure(error);
        }
    }

    /**
     * Logs a summary of bidding task results and cancellations.
     *
     * @param results  list of bidding results.
     * @param canceled list of canceled auction IDs.
     * @param duration total time taken.
     */
    private void logResults(List<BiddingResult> results, List<String> canceled, long duration) {
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{44448 ,212 ,207 ,203 ,197 ,206 ,211 ,128 ,210 ,197 ,195 ,197 ,201 ,214 ,197 ,196 ,157}) + results.size()
                + decrypt_string.decrypt(new int[]{18427 ,215 ,219 ,137 ,158 ,154 ,152 ,147 ,158 ,159 ,219 ,143 ,146 ,150 ,158 ,148 ,142 ,143 ,198}) + canceled.size()
                + decrypt_string.decrypt(new int[]{2662 ,74 ,70 ,18 ,9 ,18 ,7 ,10 ,70 ,2 ,19 ,20 ,7 ,18 ,15 ,9 ,8 ,91}) + duration
                + decrypt_string.decrypt(new int[]{43442 ,146 ,223 ,219 ,222 ,222 ,219 ,193}));

        // Results with null data are logged with their error message; the rest are logged as
        // successes with their duration.
        for (final BiddingResult result : results) {
            if (result.getBiddingData() == null) {
                IronLog.INTERNAL.verbose(result.getInstanceName() + decrypt_string.decrypt(new int[]{52035 ,99 ,110 ,99 ,37 ,34 ,42 ,47 ,38 ,39 ,99 ,107}) + result.getDuration() + decrypt_string.decrypt(new int[]{24311 ,215 ,154 ,158 ,155 ,155 ,158 ,132 ,222 ,215 ,146 ,133 ,133 ,152 ,133 ,205 ,215}) + result.getError());
            } else {
                IronLog.INTERNAL.verbose(result.getInstanceName() + decrypt_string.decrypt(new int[]{23004 ,252 ,241 ,252 ,175 ,169 ,191 ,191 ,185 ,175 ,175 ,252 ,244}) + result.getDuration() + decrypt_string.decrypt(new int[]{5882 ,218 ,151 ,147 ,150 ,150 ,147 ,137 ,211}));
            }
        }

        // One line per canceled auction id.
        for (String canceledAuctionId : canceled) {
            IronLog.INTERNAL.verbose(canceledAuctionId + decrypt_string.decrypt(new int[]{17430 ,54 ,100 ,115 ,119 ,117 ,126 ,115 ,114 ,54 ,98 ,127 ,123 ,115 ,121 ,99 ,98}));
        }
    }

    /**
     * Listener interface to receive the outcome of a batch of bidding tasks.
     */
    public interface BatchListener {

        /**
         * Called when the work has ended and results were gathered.
         *
         * @param results  list of bidding results.
         * @param duration total time taken to execute.
         * @param canceled list of canceled auction IDs.
         */
        void onCompleted(List<BiddingResult> results, long duration, List<String> canceled);

        /**
         * Called if the execution failed entirely.
         *
         * @param error error message summarizing the failure.
         */
        void onFailure(String error);
    }
}
