// Stand-in for the mediation SDK's core BannerConfig.
package com.valnezo;

public class BannerConfig {
}
