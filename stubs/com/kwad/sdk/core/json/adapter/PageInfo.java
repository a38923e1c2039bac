// Stand-in for the Kuaishou ad SDK class PageInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class PageInfo {
    public PageInfo() {
    }
}
