// Stand-in for the Pangle ad SDK class LogWriter (members from its callers).
package com.bytedance.sdk.component;

public class LogWriter {
    public LogWriter() {
    }
    public java.io.PrintWriter getOutput() { return output; }
    private final java.io.PrintWriter output = new java.io.PrintWriter(new java.io.StringWriter());
    public void write(String p0, String p1) {}
    public void writeThrowable(String p0, Throwable p1) {}
}
