// Stand-in for the Open Measurement SDK's e.
package com.iab.omid.library.vungle.devicevolume;

public class e {
}
