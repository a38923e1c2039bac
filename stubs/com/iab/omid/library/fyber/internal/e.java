// Stand-in for the Open Measurement SDK's e.
package com.iab.omid.library.fyber.internal;

public class e {
}
