// Stand-in for the GDT SDK's UnifiedBannerADListener class (the project only names it).
package com.qq.e.ads.banner2;

public class UnifiedBannerADListener {
}
