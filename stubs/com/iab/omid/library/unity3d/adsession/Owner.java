// Stand-in for the Open Measurement SDK's Owner.
package com.iab.omid.library.unity3d.adsession;

public class Owner {
    public static String NONE;

    public static String NATIVE;
}
