// Stand-in for the Open Measurement SDK's TreeWalker.
package com.iab.omid.library.fyber.walking;

public class TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();

    public static TreeWalker getInstance() {
        return INSTANCE;
    }
    /**
     * These bodies are empty here; in the SDK, start begins the timed walk of the view tree.
     */
    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }
}
