// Stand-in for the Open Measurement SDK's TreeWalker.
package com.iab.omid.library.vungle.walking;

// The unity3d copy holds the calls h(), g() and j().
public class TreeWalker extends com.iab.omid.library.unity3d.walking.TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();

    public static TreeWalker getInstance() {
        return INSTANCE;
    }
}
