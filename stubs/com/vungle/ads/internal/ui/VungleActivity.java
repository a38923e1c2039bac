// Stand-in for the Vungle SDK's VungleActivity class (the project only names it).
package com.vungle.ads.internal.ui;

public class VungleActivity extends android.app.Activity {
}
