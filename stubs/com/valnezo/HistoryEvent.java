// Stand-in for the mediation SDK's core history event: one started/finished step of an ad instance, keyed by its format.
package com.valnezo;

public class HistoryEvent {
    private final HistoryEventType type;
    private final String key;
    private final AdFormat recordType;
    private final String bundleId;
    private final String networkInstanceId;
    private final AdProvider adProvider;
    private final String adInstanceId;

    public HistoryEvent(HistoryEventType type, String key, AdFormat recordType, String bundleId, String networkInstanceId,
                        AdProvider adProvider, String adInstanceId) {
        this.type = type;
        this.key = key;
        this.recordType = recordType;
        this.bundleId = bundleId;
        this.networkInstanceId = networkInstanceId;
        this.adProvider = adProvider;
        this.adInstanceId = adInstanceId;
    }

    public HistoryEventType type() { return type; }
    public String key() { return key; }
    public AdFormat getRecordType() { return recordType; }
    public String getBundleId() { return bundleId; }
    public String getNetworkInstanceId() { return networkInstanceId; }
    public AdProvider getAdProvider() { return adProvider; }
    public String getAdInstanceId() { return adInstanceId; }

    public AdRecord toEntry(AdRecordMapper<HistoryEvent, AdRecord> formatter) {
        return formatter.convert(this);
    }
}
