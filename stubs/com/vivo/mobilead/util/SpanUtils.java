// Stand-in for the vivo ad SDK's highlighted text helper.
package com.vivo.mobilead.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    /** The text in one colour, with the first occurrence of the highlight in another. */
    public static SpannableStringBuilder buildHighlight(String text, String highlight, String textColor,
                                                        String highlightColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = text.indexOf(highlight);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), start,
                    start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
