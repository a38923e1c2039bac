// Stand-in for the mediation SDK's core ReportBatch.
package com.valnezo;

import org.json.JSONArray;

public class ReportBatch {
    private final EventQueue events = new EventQueue();

    public void add(AdRecordOutput record) {
        events.add(record.mapWith(input -> new AdEventRecord(input.getRecordType(), input.getAdProvider(), input.getAdInstanceId())));
    }

    public JSONArray parse(AdMode mode) {
        return events.parse(mode);
    }
}
