// Stand-in for the Open Measurement SDK's a.
package com.iab.omid.library.vungle;

public interface a {
}
