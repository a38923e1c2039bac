/*
 * Reports a sensor failure as an event. It maps the throwable to a sub-code (2 for
 * NullPointerException, 3 for IllegalStateException, 1 for anything else) and sends it with the
 * caller's code, the error message and the current registration count.
 */
package com.qq.e.comm.plugin.config3;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;

public class SensorErrorLogger {

  /**
   * Raised and lowered by listener registration and unregistration; its value is sent with every
   * error report.
   */
  public static int activeCount = 0;

  public static void reportError(int code, Throwable error) {

    int ecode = 1;
    if (error instanceof NullPointerException) {
      ecode = 2;
    } else if (error instanceof IllegalStateException) {
      ecode = 3;
    }

    ReportParams reportParams = new ReportParams();
    // error must not be null: the instanceof checks pass over null, but this call would then
    // throw.
    String emsg = error.getMessage();
    reportParams.put(decrypt_string.decrypt(new int[]{17650, 157, 134}), emsg);
    reportParams.put(decrypt_string.decrypt(new int[]{44502, 165, 137, 181, 184, 162}), activeCount);

    EventReporter.report(9130034, null, Integer.valueOf(code), Integer.valueOf(ecode), reportParams);
  }
}
