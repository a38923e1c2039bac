// Stand-in for the Kuaishou ad SDK class ClickListener (members from its callers).
package com.kwad.sdk.core.webview.click.listener;

public interface ClickListener {
}
