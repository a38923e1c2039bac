// Stand-in for the Kuaishou ad SDK class DialogData (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class DialogData {
    public DialogData() {
    }
}
