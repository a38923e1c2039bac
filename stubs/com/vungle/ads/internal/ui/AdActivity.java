// Stand-in for the Vungle SDK's AdActivity class (the project only names it).
package com.vungle.ads.internal.ui;

public class AdActivity extends android.app.Activity {
}
