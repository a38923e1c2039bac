/*
 * Network-type task built twice by CpClosure2.accept; it reports the event for the owner's
 * dispatcher with the third flag false and the fourth set to the captured flag, passing the
 * argument list through.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class DeferredEventTask extends BaseNetTask {
   private CpClosure2 owner;
   private String eventName;
   private boolean flag;
   private List args;

   public DeferredEventTask(CpClosure2 owner, String eventName, boolean flag, List args) {
      this.owner = owner;
      this.eventName = eventName;
      this.flag = flag;
      this.args = args;
   }

   @Override
   public final void run() {
      AdEventDispatcher.reportEventFor(this.owner.dispatcher, this.eventName, false, this.flag, this.args);
   }
}
