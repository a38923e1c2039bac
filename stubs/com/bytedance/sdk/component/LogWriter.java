// Stand-in for the Pangle ad SDK class LogWriter (members from its callers).
package com.bytedance.sdk.component;

public class LogWriter {
    public LogWriter() {
    }
    public java.io.PrintWriter getOutput() { return output; }
    private final java.io.PrintWriter output = new java.io.PrintWriter(new java.io.StringWriter());
    public void write(String tag, String message) {}
    public void writeThrowable(String tag, Throwable throwable) {}
}
