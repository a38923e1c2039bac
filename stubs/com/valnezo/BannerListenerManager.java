// Stand-in for the mediation SDK's core BannerListenerManager.
package com.valnezo;

public class BannerListenerManager {
}
