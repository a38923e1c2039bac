/*
 * Deferred task that reports an event for the owning CpClosure5's dispatcher with both flags false
 * and the activity as the sole argument, in an immutable one-element list.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.Collections;

public final class CpClosure5x3 extends BaseTask {
   private CpClosure5 owner;
   private String eventName;
   private Activity activity;

   public CpClosure5x3(CpClosure5 owner, String eventName, Activity activity) {
      this.owner = owner;
      this.eventName = eventName;
      this.activity = activity;
   }

   @Override
   public final void run() {
      AdEventDispatcher.reportEventFor(this.owner.dispatcher, this.eventName, false, false, Collections.singletonList(this.activity));
   }
}
