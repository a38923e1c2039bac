/*
 * Native ad data contract, with a nested image type that passes its drawable and URI straight to
 * the base Image class.
 */
package com.valnezo

import android.graphics.drawable.Drawable
import android.net.Uri
import com.valnezo.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface

interface NativeAdData : NativeAdDataInterface {
    class NativeImage(drawable: Drawable, uri: Uri) : NativeAdDataInterface.Image(drawable, uri)
}
