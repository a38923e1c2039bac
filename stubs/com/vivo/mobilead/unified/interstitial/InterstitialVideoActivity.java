// Stand-in for the vivo ad SDK's video interstitial screen.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

public class InterstitialVideoActivity extends Activity {
}
