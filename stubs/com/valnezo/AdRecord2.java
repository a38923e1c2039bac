// Stand-in for the mediation SDK's core stored record (one row of the table DatabaseHelper keeps).
package com.valnezo;

public class AdRecord2 {
    private final int id;
    private final String bidId;
    private final String instanceId;
    private final String data;

    public AdRecord2(int id, String bidId, String instanceId, String data) {
        this.id = id;
        this.bidId = bidId;
        this.instanceId = instanceId;
        this.data = data;
    }

    public String getBidId() { return bidId; }
    public String getInstanceId() { return instanceId; }
    public String getData() { return data; }
}
