// Stand-in for the GDT SDK's UnifiedBannerView class (the project only names it).
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
