/*
 * Runnable that applies the outcome of one report attempt. It sets DataListManager's pause flag,
 * adds the record to that manager, then refreshes if the attempt succeeded or sets the
 * dispatcher's level to FAILED if it failed.
 */
package com.qq.e.comm.plugin.storage;

public class ReportTask implements Runnable {

  public final ReportDispatcher owner;
  public final DataListManager callback;
  public final boolean success;
  public final Record item;

  public ReportTask(ReportDispatcher owner,
                    DataListManager callback,
                    boolean success,
                    Record item) {
    this.owner = owner;
    this.callback = callback;
    this.success = success;
    this.item = item;
  }

  @Override
  public void run() {
    // A NullPointerException from any step, such as a null callback or owner, is swallowed, so the
    // task ends quietly and skips the remaining steps.
    try {
      // setPaused receives success directly: a successful attempt passes true and a failed one
      // passes false.
      callback.setPaused(success);
      callback.add(item);
      if (success) {
        callback.refreshIfNeeded();
      } else {
        owner.setLevel(ReportDispatcher.ReportLevel.FAILED);
      }
    } catch (NullPointerException ignored) {
    }
  }
}
