/*
 * Holds a JsCallback, a JSON object and three values, and on run forwards them unchanged to the
 * four-argument onClose; CpGClosure5 covers the three-argument form of the same callback.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class CpCClosure3 extends BaseTask {
   private JsCallback callback;
   private JSONObject json;
   private Object arg1;
   private Object arg2;
   private Object arg3;

   public CpCClosure3(JsCallback callback, JSONObject json, Object arg1, Object arg2, Object arg3) {
      this.callback = callback;
      this.json = json;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   @Override
   public final void run() {
      this.callback.onClose(this.json, this.arg1, this.arg2, this.arg3);
   }
}
