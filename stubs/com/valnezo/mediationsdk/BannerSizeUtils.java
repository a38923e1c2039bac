// Stand-in for the mediation SDK's core BannerSizeUtils.
package com.valnezo.mediationsdk;

public class BannerSizeUtils {
}
