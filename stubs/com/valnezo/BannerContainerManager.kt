// Stand-in for the mediation SDK's core BannerContainerManager.
package com.valnezo


open class BannerContainerManager(val bannerContainer: BannerContainer) {
}
