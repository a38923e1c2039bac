// Stand-in for the Kuaishou ad SDK class ErrorResult (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ErrorResult {
    public ErrorResult() {
    }
}
