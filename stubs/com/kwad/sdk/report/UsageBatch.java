// Stand-in for the Kuaishou ad SDK class UsageBatch (members from its callers).
package com.kwad.sdk.report;

public class UsageBatch extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List records;
    public UsageBatch() {
    }
}
