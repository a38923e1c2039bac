/*
 * Task that, when run, looks up the ReportType registered under a name in a dispatcher and applies
 * one stored step to it.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class EventDispatcher2$1 extends AdTask {
   private EventDispatcher2 dispatcher;
   private String name;
   private ReportType.Step step;

   public EventDispatcher2$1(EventDispatcher2 dispatcher, String name, ReportType.Step step) {
      this.dispatcher = dispatcher;
      this.name = name;
      this.step = step;
   }

   @Override
   public final void run() {
      ReportType task = EventDispatcher2.getTask(this.dispatcher, this.name);
      // An unknown name, or a map already set to null, makes the run do nothing.
      if(task != null) {
         task.executeStep(this.step);
      }

   }
}
