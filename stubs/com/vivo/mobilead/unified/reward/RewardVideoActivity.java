// Stand-in for the vivo ad SDK's reward video screen.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

public class RewardVideoActivity extends Activity {
}
