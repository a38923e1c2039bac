// Stand-in for the Open Measurement SDK's ImpressionType.
package com.iab.omid.library.ironsrc.adsession;

public class ImpressionType {
    public static String DEFINED_BY_JAVASCRIPT;
}
