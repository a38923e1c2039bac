// Stand-in for the Open Measurement SDK's e.
package com.iab.omid.library.ironsrc.internal;

public class e {
}
