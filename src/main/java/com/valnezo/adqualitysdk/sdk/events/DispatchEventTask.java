/*
 * Queued by CpClosure9.logEvent; when run it reports the same event name and arguments again
 * through the static dispatchEvent, which sends them with flag false.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class DispatchEventTask extends BaseTask {
   private CpClosure9 owner;
   private String args1;
   private List args2;

   public DispatchEventTask(CpClosure9 owner, String args1, List args2) {
      this.owner = owner;
      this.args1 = args1;
      this.args2 = args2;
   }

   @Override
   public final void run() {
      CpClosure9.dispatchEvent(this.owner, this.args1, this.args2);
   }
}
