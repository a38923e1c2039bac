// Stand-in for the Pangle SDK's Reporter.
package com.bytedance.sdk.component.report;

public interface Reporter {
    void flush();

    void send(String a0, java.util.List<String> a1, boolean a2, java.util.Map<String, String> a3);

    void sendAll(String a0);
}
