// Stand-in for the vivo ad SDK's marker of an ad view kind (area 6).
package com.vivo.mobilead.nnative.viewcallback;

public interface S6View {
}
