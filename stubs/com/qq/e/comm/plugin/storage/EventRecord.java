// Stand-in for the GDT SDK's stored event row.
package com.qq.e.comm.plugin.storage;

public class EventRecord implements Record {

    private final int id;
    private final String content;

    public EventRecord(int id, String content) {
        this.id = id;
        this.content = content;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return -1L;
    }
}
