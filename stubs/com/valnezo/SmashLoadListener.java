// Stand-in for the mediation SDK's core callback through which a smash reports its load to its ad unit manager.
package com.valnezo;

public interface SmashLoadListener {
    void onSmashLoaded(AdSmash<?> smash);
}
