// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.ss.android.download.api.model;

public class it {
    public it() {
    }
}
