// Stand-in for the Vungle SDK's FullscreenAdListener class (the project only names it).
package com.vungle.ads;

/**
 * A class in this stub, unlike Vungle, where it is an interface.
 */
public class FullscreenAdListener {
}
