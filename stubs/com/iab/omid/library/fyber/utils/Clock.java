// Stand-in for the Open Measurement SDK's clock.
package com.iab.omid.library.fyber.utils;

import java.util.Date;

public class Clock {
    public Date now() {
        return new Date();
    }
}
