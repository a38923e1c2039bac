// Stand-in for the Kuaishou ad SDK class Aegon (members from its callers).
package com.kuaishou.aegon;

public class Aegon {
    public Aegon() {
    }
}
