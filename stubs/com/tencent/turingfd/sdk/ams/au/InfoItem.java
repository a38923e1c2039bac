// Stand-in for the Turing risk SDK's queued info entry.
package com.tencent.turingfd.sdk.ams.au;

public class InfoItem {
    public final String text;

    public InfoItem(String text) {
        this.text = text;
    }

    public String format() {
        return text;
    }
}
