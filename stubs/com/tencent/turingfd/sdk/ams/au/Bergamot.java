// Stand-in for the Turing risk SDK's config token result.
package com.tencent.turingfd.sdk.ams.au;

public class Bergamot {
    public final int code;
    public final String token;
    public final long timestamp;
    public final long expireMillis;
    public final int level;
    public final String extra;

    public Bergamot(int code) {
        this(code, null, 0L, 0L, 0, null);
    }

    public Bergamot(int code, String token, long timestamp, long expireMillis, int level, String extra) {
        this.code = code;
        this.token = token;
        this.timestamp = timestamp;
        this.expireMillis = expireMillis;
        this.level = level;
        this.extra = extra;
    }
}
