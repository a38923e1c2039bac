/*
 * Task that, when run, sets the stored ReportType.State on the ReportType registered under a name
 * in a dispatcher.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class EventDispatcher2$3 extends AdTask {
   private EventDispatcher2 dispatcher;
   private String name;
   private ReportType.State state;

   public EventDispatcher2$3(EventDispatcher2 dispatcher, String name, ReportType.State state) {
      this.dispatcher = dispatcher;
      this.name = name;
      this.state = state;
   }

   @Override
   public final void run() {
      ReportType task = EventDispatcher2.getTask(this.dispatcher, this.name);
      // Skipped when the name is not registered or the map has been set to null.
      if(task != null) {
         task.setState(this.state);
      }

   }
}
