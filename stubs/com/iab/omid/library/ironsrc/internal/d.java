// Stand-in for the Open Measurement SDK's app state listener holder.
package com.iab.omid.library.ironsrc.internal;

public class d {
    public interface a {
        void a(boolean active);
    }
}
