// Stand-in for the ad quality SDK's parsed statement of a handler script.
package com.valnezo.adqualitysdk.sdk.events;

public final class EventRecord {
    private final int line;
    private final String text;

    public EventRecord(int line, String text) {
        this.line = line;
        this.text = text;
    }

    public int getLine() {
        return line;
    }

    public String getText() {
        return text;
    }
}
