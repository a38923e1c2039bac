// Stand-in for the GDT SDK's page cache source entry (one source's priority, score and payload).
package com.qq.e.comm.plugin.flow.model;

public class AdItem extends com.qq.e.comm.plugin.mediation.model.AdItem {
    private final int sourceId;
    private final int priority;
    private final int score;
    private final String payload;
    private boolean consumed;

    public AdItem(int sourceId, int priority, int score, String payload) {
        super(String.valueOf(sourceId), 0, null);
        this.sourceId = sourceId;
        this.priority = priority;
        this.score = score;
        this.payload = payload;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getPriority() {
        return priority;
    }

    public int getScore() {
        return score;
    }

    public String getPayload() {
        return payload;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    @Override
    public String toString() {
        return sourceId + "/" + priority + "/" + score;
    }
}
