// Stand-in for the Turing risk SDK's risk token result.
package com.tencent.turingfd.sdk.ams.au;

public class Dew {
    public static final String DEFAULT_TOKEN = "";

    public final int code;
    public final String token;
    public final long expireTime;
    public final int subCode;
    public final int extraCode;
    public final String value104;
    public final String value105;
    public final String value106;
    public final String value108;

    public static class Builder {
        public final int code;
        public String token = DEFAULT_TOKEN;
        public long expireTime;
        public String value104;
        public String value105;
        public String value106;
        public String value108;

        public Builder(int code) {
            this.code = code;
        }
    }

    public Dew(Builder builder) {
        this.code = builder.code;
        this.token = builder.token;
        this.expireTime = builder.expireTime;
        this.subCode = 0;
        this.extraCode = 0;
        this.value104 = builder.value104;
        this.value105 = builder.value105;
        this.value106 = builder.value106;
        this.value108 = builder.value108;
    }

    public Dew(int code, String token, int subCode, int extraCode) {
        this.code = code;
        this.token = token;
        this.expireTime = 0L;
        this.subCode = subCode;
        this.extraCode = extraCode;
        this.value104 = null;
        this.value105 = null;
        this.value106 = null;
        this.value108 = null;
    }

    public static Dew error(int code) {
        return new Dew(code, DEFAULT_TOKEN, 0, 0);
    }
}
