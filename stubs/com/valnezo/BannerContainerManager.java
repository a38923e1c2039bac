// Stand-in for the mediation SDK's core BannerContainerManager.
package com.valnezo;

public class BannerContainerManager {
}
