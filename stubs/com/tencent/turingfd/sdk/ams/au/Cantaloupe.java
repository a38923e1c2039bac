// Stand-in for the Turing risk SDK's probe answer.
package com.tencent.turingfd.sdk.ams.au;

public class Cantaloupe {
    public final int code;
    public final String value;

    public Cantaloupe(int code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public String toString() {
        return code + ":" + value;
    }
}
