// Stand-in for the Kuaishou ad SDK class ArgumentChecker (members from its callers).
package com.kwad.sdk.utils;

public class ArgumentChecker {
    public ArgumentChecker() {
    }
    public static void requireNotEmpty(java.lang.String value, java.lang.String message) {}
}
