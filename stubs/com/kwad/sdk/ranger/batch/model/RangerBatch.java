// Stand-in for the Kuaishou ad SDK class RangerBatch (members from its callers).
package com.kwad.sdk.ranger.batch.model;

public class RangerBatch {
    public int count;
    public java.util.List keyValueInfos;
    public RangerBatch() {
    }
}
