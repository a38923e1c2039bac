// Stand-in for the Turing risk SDK's InfoItem.
package com.tencent.turingfd.sdk.ams.au;

public class InfoItem {
    public void format() {
    }
}
