// Stand-in for the Open Measurement SDK's f.
package com.iab.omid.library.vungle.utils;

public class f {
}
