// Stand-in for the Yandex ads SDK's AdActivity class (the project only names it).
package com.yandex.mobile.ads.common;

public class AdActivity extends android.app.Activity {
}
