/*
 * Task whose only job, when run, is to post the wrapped network task to the worker thread.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class CpClosure8 extends BaseTask {
   private BaseNetTask task;

   public CpClosure8(BaseNetTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      EventQueue.postToWorkerThread(this.task);
   }
}
