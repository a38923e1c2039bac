// Stand-in for the Open Measurement SDK's ImpressionType.
package com.iab.omid.library.unity3d.adsession;

public class ImpressionType {
    public static String DEFINED_BY_JAVASCRIPT;
}
