// Stand-in for the mediation SDK's test suite ad manager (RewardedAdManager): a load makes the ad ready, a show uses it up.
package com.valnezo

import com.valnezo.mediationsdk.testSuite.TestSuiteActivity
import android.os.Handler


// InterstitialAdManager holds the same body; each manager keeps its own state.
open class RewardedAdManager(activity: TestSuiteActivity, handler: Handler) : InterstitialAdManager(activity, handler)
