// Stand-in for the Open Measurement SDK's c.
package com.iab.omid.library.fyber.internal;

public interface c {
}
