// Stand-in for the mediation SDK's test suite view: a root layout and a content layout shown in place of it.
package com.valnezo

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class TestSuiteView(context: Context, val listener: Any?, val loadConfig: Any?, val deeplink: Any?) {
    private val root = FrameLayout(context)
    private val content = FrameLayout(context)

    open fun contentView(): View = content
    open fun rootView(): View = root
    open fun load(): Unit {}
    open fun destroy(): Unit {}
}
