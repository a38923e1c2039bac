// Stand-in for the vivo virtual-view engine's text node (its text, click flags and fixed line height text).
package com.vivo.advv.vaf.virtualview.view.text;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class NativeText extends ViewBase {
    protected String mText;
    protected boolean mClickable;
    protected boolean mClick2;

    public NativeText(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public boolean isClick2() {
        return mClick2;
    }

    /** Text whose every line is given one fixed height. */
    public static class VVLineHeightSpannableStringBuilder extends SpannableStringBuilder {

        public void setContent(CharSequence text, float lineHeight) {
            clear();
            clearSpans();
            append(text);
            final int height = Math.round(lineHeight);
            setSpan(new LineHeightSpan() {
                @Override
                public void chooseHeight(CharSequence t, int start, int end, int spanstartv, int lineHeight,
                                         Paint.FontMetricsInt fm) {
                    int extra = height - (fm.descent - fm.ascent);
                    fm.descent += extra;
                    fm.bottom = fm.descent;
                }
            }, 0, length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
