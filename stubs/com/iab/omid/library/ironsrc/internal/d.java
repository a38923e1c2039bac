// Stand-in for the Open Measurement SDK's app foreground observer.
package com.iab.omid.library.ironsrc.internal;

// The unity3d copy holds the observer; its listener type d.a is inherited here.
public class d extends com.iab.omid.library.unity3d.internal.d {
}
