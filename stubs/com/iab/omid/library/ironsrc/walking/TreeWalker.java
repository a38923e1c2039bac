// Stand-in for the Open Measurement SDK's TreeWalker.
package com.iab.omid.library.ironsrc.walking;

public class TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();

    public static TreeWalker getInstance() {
        return INSTANCE;
    }
    public void h() {
    }

    public void g() {
    }

    public void j() {
    }
}
