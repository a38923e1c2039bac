// Stand-in for the Yandex ads SDK's VideoEventListener interface (the project only names it).
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
