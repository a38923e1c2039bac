// Stand-in for the Kuaishou ad SDK class NamedItem (members from its callers).
package com.kwad.components.ad.reward.ui;

public class NamedItem {
    public NamedItem() {
    }
    public static class NameParams {
        public java.lang.String name;
        public NameParams() {
        }
    }
}
