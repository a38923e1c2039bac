// Stand-in for the Vungle SDK's VungleAds class (the project only names it).
package com.vungle.ads;

/**
 * Empty in this stub; Vungle's class has a static init method.
 */
public class VungleAds {
}
