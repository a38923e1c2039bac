// Stand-in for the Vungle SDK's BannerView class (the project only names it).
package com.vungle.ads;

public class BannerView {
}
