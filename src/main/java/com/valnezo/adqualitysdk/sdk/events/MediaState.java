/*
 * Abstract command base that holds a flag and three integer settings as public fields, with final
 * getters and a reset that returns them all to false and zero.
 */
package com.valnezo.adqualitysdk.sdk.events;

public abstract class MediaState extends BaseCommand2 {
    public boolean flag;
    public int count;
    public int limit;
    public int offset;

    public void reset() {
        this.offset = 0;
        this.count = 0;
        this.flag = false;
        this.limit = 0;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public abstract static class Command extends BaseCommand2 {
    }
}
