/*
 * Subclasses LevelPlayMediaView without added behavior, exposing the three standard View
 * constructors so it can be created in code or inflated from XML layouts.
 */
package com.valnezo

import android.content.Context
import android.util.AttributeSet
import com.valnezo.mediationsdk.ads.nativead.LevelPlayMediaView

class NativeMediaView : LevelPlayMediaView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
