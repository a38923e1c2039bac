// Stand-in for the Ignite authenticator's pluggable logger.
package com.welsavel.ignite.authenticator.logger;

public interface ILogger {
    void i(String format, Object[] args);

    void e(String format, Object[] args);
}
