// Stand-in for the mediation SDK's core RewardedAdManager.
package com.valnezo

import com.valnezo.mediationsdk.testSuite.TestSuiteActivity
import android.os.Handler


open class RewardedAdManager(val activity: TestSuiteActivity, val handler: Handler) {
}
