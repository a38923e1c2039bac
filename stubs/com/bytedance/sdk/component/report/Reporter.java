// Stand-in for the Pangle SDK's Reporter.
package com.bytedance.sdk.component.report;

public interface Reporter {
    void flush();

    void send(String token, java.util.List<String> items, boolean skipInterceptor, java.util.Map<String, String> extraHeaders);

    void sendAll(String token);
}
