// Stand-in for the Open Measurement SDK's CreativeType.
package com.iab.omid.library.unity3d.adsession;

public class CreativeType {
    public static String DEFINED_BY_JAVASCRIPT;
}
