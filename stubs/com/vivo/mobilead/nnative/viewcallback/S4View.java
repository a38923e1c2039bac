// Stand-in for the vivo ad SDK's marker of a native ad button view.
package com.vivo.mobilead.nnative.viewcallback;

public interface S4View {
}
