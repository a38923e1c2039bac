// Stand-in for the Open Measurement SDK's event owner.
package com.iab.omid.library.ironsrc.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
