/*
 * Resends a stored request through the owning RequestScheduler once the inherited delayed-task
 * timing fires, picking the target from the scheduler's server id list by the request's index.
 */
package com.vivo.mobilead.antifraud.report;

import android.util.Log;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.thread.DelayedTask;

public final class RequestRetryTask extends DelayedTask<RequestScheduler.ServerIdStore> {
    /**
     * Scheduler whose server id list and sendRequest are reached through its static accessors in
     * run.
     */
    private RequestScheduler owner;

    // Only the retry value and the delay are passed on; the three flags are not used.
    public RequestRetryTask(RequestScheduler scheduler, boolean loopIntervals, int failRetryBackoffMs, boolean doubleInterval, long initShcduleDelayMs, boolean unbackoff) {
        super(true, failRetryBackoffMs, true, initShcduleDelayMs, false);
        this.owner = scheduler;
    }

    @Override
    public final void run() {
        RequestScheduler.ServerIdStore serverIdStore = this.request;
        try {
            if (serverIdStore != null) {
                // An index at or past the end of the list ends the task with nothing sent, e.g.
                // index 2 with two server ids.
                if (serverIdStore.index < RequestScheduler.getServerIds(this.owner).size()) {
                    RequestScheduler.sendRequest(this.owner, serverIdStore.serverId, serverIdStore.requestBody, RequestScheduler.getServerIds(this.owner).get(serverIdStore.index), serverIdStore.callback);
                    return;
                }
                return;
            }
            // A null request is turned into an exception so that it ends in the catch below.
            throw new Exception(decrypt_string.decrypt(new int[]{17843, 192, 214, 192, 192, 218, 220, 221, 240, 210, 208, 219, 214, 147, 218, 192, 147, 221, 198, 223, 223}));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
