// Stand-in for the Open Measurement SDK's f.
package com.iab.omid.library.unity3d.utils;

public class f {
}
