// Stand-in for the mediation SDK's core BannerStrategyListener.
package com.valnezo;

public interface BannerStrategyListener {
}
