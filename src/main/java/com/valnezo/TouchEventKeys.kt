/*
 * String keys and type values that describe a touch event: its type, click or impression,
 * attribution, screen coordinates, action and meta state.
 */
package com.valnezo

object TouchEventKeys {
    const val TYPE_KEY: String = "type"
    const val ATTRIBUTION_KEY: String = "attribution"
    const val CLICK_TYPE: String = "click"
    const val IMPRESSION_TYPE: String = "impression"
    const val COORDINATES_KEY: String = "coordinates"
    const val SCREEN_X_KEY: String = "screenX"
    const val SCREEN_Y_KEY: String = "screenY"
    const val ACTION_KEY: String = "action"
    const val META_STATE_KEY: String = "metaState"
}
