/*
 * Hosts a test suite screen in a RelativeLayout that fills the screen. onCreate loads the saved
 * configuration JSON and a deeplink extra, builds the view and presenter, starts the presenter and
 * shows the view's root. When the view reports ready through onUIReady, the root is swapped for
 * the content view and loaded. onClosed finishes the activity, and onDestroy releases the
 * presenter before tearing down the views.
 */
package com.valnezo.mediationsdk.testSuite

import android.app.Activity
import android.os.Bundle
import android.widget.RelativeLayout
import com.common.decrypt_string
import com.valnezo.ReadyListener
import com.valnezo.TestSuiteLauncher
import com.valnezo.TestSuitePresenter
import com.valnezo.TestSuiteView
import org.json.JSONObject

class TestSuiteActivity : Activity(), ReadyListener {
    lateinit var container: RelativeLayout
        private set

    private lateinit var suiteView: TestSuiteView

    private lateinit var presenter: TestSuitePresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = RelativeLayout(this)
        setContentView(container, createLayoutParams())

        suiteView = TestSuiteView(this, this, loadConfig(), getDeeplink())
        presenter = TestSuitePresenter(suiteView)

        presenter.start()

        container.addView(suiteView.rootView(), createLayoutParams())
    }

    /**
     * The presenter is released first. The views are then cleared and destroyed, and the
     * superclass call comes last.
     */
    public override fun onDestroy() {
        presenter.release()
        container.removeAllViews()
        suiteView.destroy()
        super.onDestroy()
    }

    override fun onUIReady() {
        // runOnUiThread runs the view swap on the UI thread whatever thread calls this method.
        runOnUiThread { rebuildSuiteView(this) }
    }

    override fun onClosed() {
        runOnUiThread { finishActivity(this) }
    }

    override fun onBackPressed() {
        // Do not go back when back key pressed.
    }

    /**
     * Returns an empty JSONObject when nothing is saved or the saved string fails to parse, so the
     * view always gets a non-null config.
     */
    private fun loadConfig(): JSONObject {
        val savedString = TestSuiteLauncher().getSavedDataString(this)
        try {
            return if (savedString.isNullOrEmpty()) JSONObject() else JSONObject(savedString)
        } catch (e: Exception) {
        }
        return JSONObject()
    }

    /**
     * Returns the string stored under a fixed extra key, or null when the intent or its extras are
     * absent.
     */
    private fun getDeeplink(): String? {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            if (bundle != null) {
                return bundle.getString(decrypt_string.decrypt(intArrayOf(37579, 168, 164, 165, 191, 185, 164, 167,
                    167, 174, 185, 158, 185, 167)))
            }
        }
        return null
    }

    private fun createLayoutParams(): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
    }

    private fun rebuildSuiteView(activity: TestSuiteActivity) {
        val contentView = activity.suiteView.contentView()
        // The swap happens only while the content view has no parent, so a repeated onUIReady
        // neither adds the content view twice nor loads it again.
        if (contentView.parent == null) {
            activity.container.removeView(activity.suiteView.rootView())
            activity.container.addView(activity.suiteView.contentView(), activity.createLayoutParams())
            activity.suiteView.load()
        }
    }

    private fun finishActivity(activity: TestSuiteActivity) {
        activity.finish()
    }

}
