/*
 * Handles the remote service's answer to an authentication request and passes it to each
 * RequestHandler in handlers. The constructor adds one handler, and handlers whose decorator is
 * null are skipped. onSuccess stores a non-empty response as a secret, parses it into an
 * AuthResult, and caches that result on the decorator and, when present, on its IgniteManager. An
 * error or an empty success response instead sets the decorator's pendingRequest flag, and the
 * empty case also reports an event with the ONE_DT_EMPTY_ENTITY code.
 */
package com.welsavel.ignite.authenticator.callbacks;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.AuthResult;
import com.welsavel.ignite.authenticator.IgniteManager;
import com.welsavel.ignite.authenticator.decorator.OdtDecorator;
import com.welsavel.ignite.authenticator.events.EventCode;
import com.welsavel.ignite.authenticator.events.EventReporter;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.handlers.RequestHandler;
import com.welsavel.ignite.authenticator.logger.Logger2;
import com.welsavel.ignite.authenticator.parsers.ResponseParser;
import com.welsavel.ignite.cl.aidl.IIgniteServiceCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class b extends IIgniteServiceCallback.Stub {
  /**
   * Raw list whose elements both loops cast to RequestHandler, so any other element type would
   * throw ClassCastException when a callback arrives.
   */
  public final ArrayList handlers = new ArrayList();
  
  public b(RequestHandler requestHandler) { this.handlers.add(requestHandler); }
  
  public final void onError(String message) {
    Logger2.debug(decrypt_string.decrypt(new int[] { 
            11345, 116, 34, 113, 107, 113, 36, 63, 48, 51, 
            61, 52, 113, 37, 62, 113, 35, 52, 37, 35, 
            56, 52, 39, 52, 113, 33, 35, 62, 33, 52, 
            35, 37, 40, 107, 113, 116, 34 }), new Object[] { 
          decrypt_string.decrypt(new int[] { 
              17835, 226, 204, 197, 194, 223, 206, 251, 217, 196, 
              219, 206, 217, 223, 210, 232, 202, 199, 199, 201, 
              202, 200, 192 }), 
          message });
    // Each handler with a decorator gets pendingRequest set to true; the error message itself is
    // only logged, and only when that decorator has an IgniteManager.
    Iterator iterator = this.handlers.iterator();
    while (iterator.hasNext()) {
      RequestHandler requestHandler = (RequestHandler)iterator.next();
      OdtDecorator decorator = requestHandler.decorator;
      if (decorator != null) {
        Logger2.debug(decrypt_string.decrypt(new int[] { 
                28081, 148, 194, 145, 139, 145, 222, 223, 145, 222, 
                223, 212, 145, 213, 197, 145, 212, 195, 195, 222, 
                195 }), new Object[] { 
              decrypt_string.decrypt(new int[] { 
                  25417, 6, 39, 44, 13, 29, 8, 60, 61, 33, 
                  44, 39, 61, 32, 42, 40, 61, 38, 59 }) });
        decorator.pendingRequest.set(true);
        if (decorator.igniteManager != null)
          Logger2.error(decrypt_string.decrypt(new int[] { 
                  31250, 55, 97, 50, 40, 50, 125, 124, 50, 125, 
                  124, 119, 50, 118, 102, 50, 119, 96, 96, 125, 
                  96, 50, 40, 50, 55, 97 }), 
              new Object[] { 
                decrypt_string.decrypt(new int[] { 
                    49844, 253, 211, 218, 221, 192, 209, 
                    249, 213, 218, 213, 211, 209, 198 }), message }); 
      } 
    } 
  }
  
  public final void onProgress(String message) {}
  
  public final void onScheduled(String message) {}
  
  public final void onStart(String message) {}
  
  public final void onSuccess(String response) {
    Logger2.debug(decrypt_string.decrypt(new int[] { 
            62343, 162, 244, 167, 189, 167, 247, 245, 232, 247, 
            226, 245, 243, 254, 167, 245, 226, 243, 245, 238, 
            226, 241, 226, 227 }), new Object[] { 
          decrypt_string.decrypt(new int[] { 
              46813, 148, 186, 179, 180, 169, 184, 141, 175, 178, 
              173, 184, 175, 169, 164, 158, 188, 177, 177, 191, 
              188, 190, 182 }) });
    Iterator iterator = this.handlers.iterator();
    while (iterator.hasNext()) {
      RequestHandler requestHandler = (RequestHandler)iterator.next();
      OdtDecorator decorator = requestHandler.decorator;
      if (decorator != null)
        if (!TextUtils.isEmpty(response)) {
          // The raw response is written before parsing, so it is already stored if parseResponse
          // throws.
          decorator.encryptionStorage.writeSecret(response);
          AuthResult result = ResponseParser.parseResponse(response);
          // The same AuthResult instance is shared by the decorator's cachedToken and the
          // manager's authResult; pendingRequest is left untouched on this path.
          decorator.cachedToken = result;
          IgniteManager igniteManager = decorator.igniteManager;
          if (igniteManager != null) {
            Logger2.debug(decrypt_string.decrypt(new int[] { 
                    25146, 31, 73, 26, 0, 26, 73, 95, 78, 78, 
                    83, 84, 93, 26, 85, 84, 95, 26, 94, 78, 
                    26, 95, 84, 78, 83, 78, 67 }), new Object[] { 
                  decrypt_string.decrypt(new int[] { 
                      57257, 224, 206, 199, 192, 221, 204, 228, 200, 199, 
                      200, 206, 204, 219 }) });
            igniteManager.authResult = result;
          } 
        } else {
          // An empty response is reported as an error instead of being parsed
          Logger2.debug(decrypt_string.decrypt(new int[] { 
                  17365, 240, 166, 245, 239, 245, 186, 187, 245, 186, 
                  187, 176, 245, 177, 161, 245, 176, 167, 167, 186, 
                  167 }), new Object[] { 
                decrypt_string.decrypt(new int[] { 
                    29735, 104, 73, 66, 99, 115, 102, 82, 83, 79, 
                    66, 73, 83, 78, 68, 70, 83, 72, 85 }) });
          // Leaves the request flagged as pending, the same state onError produces, so an empty
          // body is handled like a failure.
          decorator.pendingRequest.set(true);
          if (decorator.igniteManager != null) {
            String text = decrypt_string.decrypt(new int[] { 
                  57257, 224, 206, 199, 192, 221, 204, 228, 200, 199, 
                  200, 206, 204, 219 });
            Logger2.error(decrypt_string.decrypt(new int[] { 
                    48374, 211, 133, 214, 204, 214, 153, 152, 214, 153, 
                    152, 147, 214, 146, 130, 214, 147, 132, 132, 153, 
                    132, 214, 204, 214, 211, 133 }), new Object[] { 
                  text, 
                  decrypt_string.decrypt(new int[] { 
                      51263, 112, 81, 90, 31, 123, 107, 31, 
                      86, 76, 31, 90, 82, 79, 75, 70 }) });
          } 
          // One event is reported per handler with a decorator, whether or not an IgniteManager
          // exists; with only the constructor's handler, that is a single report.
          EventReporter.report(EventType.RAW_ONE_DT_ERROR, decrypt_string.decrypt(new int[] { 
                  22777, 156, 139, 139, 150, 139, 166, 154, 150, 
                  157, 156 }), EventCode.ONE_DT_EMPTY_ENTITY.getValue());
        }  
    } 
  }
}
