// Stand-in for the Kuaishou ad SDK class FileUtils (members from its callers).
package com.kwad.sdk.report;

public class FileUtils {
    public FileUtils() {
    }
}
