// Stand-in for the Turing risk SDK's codec exception.
package com.tencent.turingfd.sdk.ams.au;

public class Crux extends RuntimeException {
    public Crux(String message) {
        super(message);
    }
}
