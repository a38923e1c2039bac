// Stand-in for the Open Measurement SDK's c.
package com.iab.omid.library.vungle.internal;

public interface c {
    void c();

    void a();
}
