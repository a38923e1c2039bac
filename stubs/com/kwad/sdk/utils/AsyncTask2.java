// Stand-in for the Kuaishou ad SDK class AsyncTask2 (members from its callers).
package com.kwad.sdk.utils;

public class AsyncTask2 {
    public AsyncTask2() {
    }
    public void doTask() {}
}
