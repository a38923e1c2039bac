// Stand-in for the Open Measurement SDK's debug switch.
package com.iab.omid.library.fyber;

public class a {
    public static boolean a = false;
}
