/*
 * Task that empties a dispatcher's task map and then replaces it with null, so later lookups by
 * name return null.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class EventDispatcher2$4 extends AdTask {
   private EventDispatcher2 dispatcher;

   public EventDispatcher2$4(EventDispatcher2 dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      EventDispatcher2.getTasks(this.dispatcher).clear();
      EventDispatcher2.setTasks(this.dispatcher, null);
   }
}
