/*
 * Receives the result of a remote service call through IIgniteServiceCallback and forwards it to
 * the decorator held in a_5. Errors go straight to a_5.a with the error text, and progress,
 * scheduling and start notifications are ignored. On success, the response is parsed as JSON, one
 * string is taken from a nested object, and that string goes to a_5.c.
 */
package com.welsavel.ignite.authenticator.callbacks;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.events.EventReporter;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.logger.Logger2;
import com.welsavel.ignite.cl.aidl.IIgniteServiceCallback;

import org.json.JSONObject;

public final class a extends IIgniteServiceCallback.Stub {
  public final com.welsavel.ignite.authenticator.decorator.a a_5;
  
  public a(com.welsavel.ignite.authenticator.decorator.a decorator) { this.a_5 = decorator; }
  
  public final void onError(String error) { this.a_5.a(error); }
  
  public final void onProgress(String message) {}
  
  public final void onScheduled(String message) {}
  
  public final void onStart(String message) {}
  
  public final void onSuccess(String response) {
    String fallback = null;
    // The response variable is reused: it first holds the raw JSON, then each lookup key, then the
    // extracted value. If the JSON is malformed or the nested object or field is missing, the
    // exception is reported and logged, response becomes null, and a_5.c is still called with that
    // null.
    try {
      JSONObject outer = new JSONObject(response);
      response = decrypt_string.decrypt(new int[] { 29038, 10, 15, 26, 15 });
      JSONObject inner = outer.getJSONObject(response);
      response = decrypt_string.decrypt(new int[] { 24667, 47, 52, 48, 62, 53 });
      response = inner.getString(response);
    } catch (Exception exception) {
      EventReporter.reportException(EventType.ONE_DT_GENERAL_ERROR, exception);
      Logger2.error(decrypt_string.decrypt(new int[] { 
              2453, 176, 230, 181, 175, 181, 231, 240, 230, 250, 
              249, 227, 240, 214, 249, 252, 240, 251, 225, 193, 
              250, 254, 240, 251, 181, 175, 181, 176, 230 }), 
          new Object[] { 
            decrypt_string.decrypt(new int[] { 
                23977, 224, 206, 199, 192, 221, 204, 232, 220, 221, 
                193, 204, 199, 221, 192, 202, 200, 221, 192, 198, 
                199, 234, 200, 197, 197, 203, 200, 202, 194 }), 
            exception.toString() });
      response = fallback;
    } 
    this.a_5.c(response);
  }
}
