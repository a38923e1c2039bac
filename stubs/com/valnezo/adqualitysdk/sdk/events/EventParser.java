// Stand-in for the ad quality SDK's parser of handler scripts.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class EventParser {
    private EventParser() {
    }

    // One record per non-blank line of the script; a null script gives no records.
    public static List<EventRecord> parse(String type, String name, String script) {
        List<EventRecord> records = new ArrayList<>();
        if (script == null) {
            return records;
        }
        String[] lines = script.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String text = lines[i].trim();
            if (!text.isEmpty()) {
                records.add(new EventRecord(i + 1, text));
            }
        }
        return records;
    }
}
