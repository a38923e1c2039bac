// Stand-in for the mediation SDK's core InterstitialAdManager.
package com.valnezo

import com.valnezo.mediationsdk.testSuite.TestSuiteActivity
import android.os.Handler


open class InterstitialAdManager(val activity: TestSuiteActivity, val handler: Handler) {
}
