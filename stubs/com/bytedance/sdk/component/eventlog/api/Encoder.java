// Stand-in for the Pangle event log's payload encoder.
package com.bytedance.sdk.component.eventlog.api;

public interface Encoder {
    String encode(String text);

    default String decode(String text) {
        return text;
    }
}
