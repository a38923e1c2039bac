// Stand-in for the mediation SDK's core BannerAdViewParams.
package com.valnezo;

public class BannerAdViewParams {
}
