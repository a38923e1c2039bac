// Stand-in for the Kuaishou ad SDK class TaskCallback (members from its callers).
package com.kwad.sdk.utils;

public class TaskCallback {
    public TaskCallback() {
    }
}
