// Stand-in for the Yandex ads SDK's BannerAdEventListener interface (the project only names it).
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
