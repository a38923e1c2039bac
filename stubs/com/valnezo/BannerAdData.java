// Stand-in for the mediation SDK's core BannerAdData.
package com.valnezo;

public class BannerAdData {
}
