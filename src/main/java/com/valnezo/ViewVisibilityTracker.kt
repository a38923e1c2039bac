/*
 * Watches one view for visibility changes. attach hooks global-layout and window-focus events on
 * the view's tree observer, and each event rechecks on-screen visibility through ViewUtils. The
 * listener hears only transitions. detach removes both hooks and forgets the view.
 */
package com.valnezo

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class ViewVisibilityTracker(private val onVisibilityChangeListener: VisibilityListener) {

    private var view: View? = null
    /**
     * Holds the last reported state. Because it starts false, the first visible check reports
     * true, while an invisible first check reports nothing.
     */
    private var visible = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateVisibility() }

    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { updateVisibility() }

    /**
     * Reused on every check instead of being allocated per event.
     */
    private val visibleRect = Rect()

    fun attach(view: View) {
        this.view = view
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        view.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
    }

    fun detach() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(focusListener)
        view = null
    }

    private fun updateVisibility() {
        val isVisible = isViewVisible()
        if (visible != isVisible) {
            visible = isVisible
            onVisibilityChangeListener.onVisibilityChanged(isVisible)
        }
    }

    fun isViewVisible(): Boolean {
        // With no attached view, the tracker counts as not visible.
        val view = view ?: return false
        return ViewUtils.isViewVisibleOnScreen(view, visibleRect)
    }
}
