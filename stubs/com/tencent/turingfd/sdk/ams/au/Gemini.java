// Stand-in for the Turing risk SDK's Gemini.
package com.tencent.turingfd.sdk.ams.au;

public class Gemini {
    public Object items;

    public Object timestamps;

    public int capacity;

    public void add(long time) {
    }
}
