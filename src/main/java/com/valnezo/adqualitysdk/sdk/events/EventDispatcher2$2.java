/*
 * Task that, when run, finds the named ReportType in a dispatcher and passes the stored AdRequest2
 * to its load method.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class EventDispatcher2$2 extends AdTask {
    private EventDispatcher2 dispatcher;
    private String name;
    private AdRequest2 tmpRequest;
    private boolean flag;

   public EventDispatcher2$2(EventDispatcher2 dispatcher, String name, AdRequest2 tmpRequest, boolean flag) {
      this.dispatcher = dispatcher;
      this.name = name;
      this.tmpRequest = tmpRequest;
      this.flag = flag;
   }

   @Override
   public final void run() {
      ReportType task = EventDispatcher2.getTask(this.dispatcher, this.name);
      // getTask returns null for an unregistered name or after the map has been set to null, so
      // the request is then dropped.
      if(task != null) {
         task.load(this.tmpRequest);
      }

   }
}
