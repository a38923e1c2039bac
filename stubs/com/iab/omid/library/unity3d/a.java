// Stand-in for the Open Measurement SDK's a.
package com.iab.omid.library.unity3d;

public interface a {
}
