// Stand-in for the vivo ad SDK's Lottie trim path model (how a trim applies to several shapes).
package com.vivo.mobilead.lottie.model.content;

public class ShapeTrimPath {
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }
}
