/*
 * Fans each bridge event out to the dispatcher three times: reported at once with flags true and
 * false, then as two DeferredEventTasks handed to runTaskOf, the first carrying false and the
 * second true.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class CpClosure2 implements BridgeContext {
   public final AdEventDispatcher dispatcher;

   public CpClosure2(AdEventDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void accept(String eventName, List<Object> args) {
      AdEventDispatcher.reportEventFor(this.dispatcher, eventName, true, false, args);
      AdEventDispatcher.runTaskOf(this.dispatcher, new DeferredEventTask(this, eventName, false, args), false);
      AdEventDispatcher.runTaskOf(this.dispatcher, new DeferredEventTask(this, eventName, true, args), true);
   }
}
