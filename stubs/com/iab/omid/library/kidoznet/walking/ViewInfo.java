// Stand-in for the Open Measurement SDK's ViewInfo.
package com.iab.omid.library.kidoznet.walking;

public class ViewInfo {
    public static class Details {
    }
}
