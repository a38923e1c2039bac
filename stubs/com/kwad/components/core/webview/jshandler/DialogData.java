// Stand-in for the Kuaishou ad SDK class DialogData (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class DialogData {
    public DialogData() {
    }
}
