// Stand-in for the Open Measurement SDK's c.
package com.iab.omid.library.unity3d.internal;

public interface c {
    void c();

    void a();
}
