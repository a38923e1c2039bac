/*
 * Captures a JsCallback with a JSON object and two values so the show notification can run later
 * as a BaseTask; run forwards them unchanged to onShow.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class CpBClosure3 extends BaseTask {
   private JsCallback callback;
   private JSONObject json;
   private Object arg1;
   private Object arg2;

   public CpBClosure3(JsCallback callback, JSONObject json, Object arg1, Object arg2) {
      this.callback = callback;
      this.json = json;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void run() {
      this.callback.onShow(this.json, this.arg1, this.arg2);
   }
}
