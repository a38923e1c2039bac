// Stand-in for the Open Measurement SDK's debug switch.
package com.iab.omid.library.unity3d;

public class a {
    public static boolean a = false;
}
