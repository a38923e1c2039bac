// Stand-in for the Turing risk SDK's Cantaloupe.
package com.tencent.turingfd.sdk.ams.au;

public class Cantaloupe {
    public Object code;

    public Object value;
}
