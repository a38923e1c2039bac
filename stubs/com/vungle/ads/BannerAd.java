// Stand-in for the Vungle SDK's BannerAd class (the project only names it).
package com.vungle.ads;

public class BannerAd {
}
