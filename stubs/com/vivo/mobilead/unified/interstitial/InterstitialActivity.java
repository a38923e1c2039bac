// Stand-in for the vivo ad SDK's picture interstitial screen.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

public class InterstitialActivity extends Activity {
}
