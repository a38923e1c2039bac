// Stand-in for the Open Measurement SDK's clock.
package com.iab.omid.library.unity3d.utils;

import java.util.Date;

public class f {
    public Date a() {
        return new Date();
    }
}
