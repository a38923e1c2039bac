// Stand-in for the mediation SDK's core BannerAdInstance.
package com.valnezo;

public class BannerAdInstance {
}
