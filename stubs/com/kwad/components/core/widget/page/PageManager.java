// Stand-in for the Kuaishou ad SDK class PageManager (members from its callers).
package com.kwad.components.core.widget.page;

public class PageManager {
    public PageManager() {
    }
    public void addListener(com.kwad.sdk.core.visibility.Lifecycle2 listener) {}
    public boolean isPageVisible() { return false; }
    public void removeListener(com.kwad.sdk.core.visibility.Lifecycle2 listener) {}
}
