// Stand-in for the Kuaishou ad SDK class LogWriter (members from its callers).
package com.kwai.adclient.kscommerciallogger.delegate;

public class LogWriter {
    public LogWriter() {
    }
    public void print(java.lang.String tag, java.lang.String message) {}
    public void printError(java.lang.String tag, java.lang.String message) {}
}
