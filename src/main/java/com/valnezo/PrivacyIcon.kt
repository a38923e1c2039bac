/*
 * Builds the view for a privacy icon. It shows a fetched image when a URL is given and the fetch
 * yields a drawable; otherwise it shows a faint bold text badge on an oval background. All
 * builders live in the companion, so callers need no instance.
 */
package com.valnezo

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.decrypt_string

/**
 * Creates privacy icon views.
 */
class PrivacyIcon {

    companion object PrivacyIconFactory {

        /**
         * Makes a new drawable on each call, so badges never share mutable background state.
         */
        private fun createCircleBackground(): GradientDrawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor(decrypt_string.decrypt(intArrayOf(59795, 176, 163, 163, 163, 163, 163, 163))))
            }
        }

        private fun createPlaceholderView(activityContext: Context): View {
            return TextView(activityContext).apply {
                text = decrypt_string.decrypt(intArrayOf(57304, 177))
                setTypeface(Typeface.DEFAULT_BOLD)
                textSize = 15f
                background = createCircleBackground()
                alpha = 0.2f
                // Padding is in pixels while textSize is in sp, so the badge scales differently on
                // each screen.
                setPadding(21, 0, 21, 0)
                setTextColor(Color.parseColor(decrypt_string.decrypt(intArrayOf(2958, 173, 200, 200, 200, 200, 200, 200))))
            }
        }

        /**
         * The placeholder path goes through Color.parseColor, which throws
         * IllegalArgumentException for a colour string it cannot read.
         */
        fun createPrivacyIcon(context: Context, privacyIconUrl: String?, imageLoader: UrlFetcher): View {
            if (privacyIconUrl == null) {
                return createPlaceholderView(context)
            }

            // A failed fetch falls back to the placeholder view
            val fetched: Drawable? = imageLoader.fetch(privacyIconUrl).getOrNull()
            return if (fetched != null) {
                ImageView(context).apply {
                    setImageDrawable(fetched)
                }
            } else {
                createPlaceholderView(context)
            }
        }
    }
}
