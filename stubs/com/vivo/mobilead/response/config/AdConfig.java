// Stand-in for the vivo ad SDK's ad source ids.
package com.vivo.mobilead.response.config;

public class AdConfig {
    public static final Integer GDT = 2;
    public static final Integer SOURCE_TT = 3;
    public static final Integer KS = 4;
}
