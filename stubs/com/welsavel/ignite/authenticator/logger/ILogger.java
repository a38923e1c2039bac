// Stand-in for the Ignite authenticator's ILogger.
package com.welsavel.ignite.authenticator.logger;

public class ILogger {
    public void i(String text, Object[] objects) {
    }
}
