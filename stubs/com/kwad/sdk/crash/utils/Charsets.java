// Stand-in for the Kuaishou ad SDK class Charsets (members from its callers).
package com.kwad.sdk.crash.utils;

public class Charsets {
    public static java.lang.Object US_ASCII;
    public Charsets() {
    }
}
