// Stand-in for the Yandex ads SDK's AdType class (the project only names it).
package com.yandex.mobile.ads.common;

public class AdType {
}
