// Stand-in for the mediation SDK's core RecordFormatter.
package com.valnezo;

public class RecordFormatter implements AdRecordMapper<HistoryEvent, AdRecord> {
    @Override
    public AdRecord convert(HistoryEvent input) {
        return new AdRecord(input.getRecordType(), input.getBundleId(), input.getNetworkInstanceId(),
                input.getAdProvider(), input.getAdInstanceId());
    }
}
