// Stand-in for the Open Measurement SDK's a.
package com.iab.omid.library.fyber;

public interface a {
}
