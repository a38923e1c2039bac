// Stand-in for the mediation SDK's core BannerAdContainer.
package com.valnezo;

public class BannerAdContainer {
}
