/*
 * TextView that renders a text Component. It draws the component's decorator behind the text and
 * its stroke on top, and lets the component's model adjust or override measurement. Visibility
 * changes and background colors are forwarded to the component instead of being handled by the
 * view. setText retries with a rebuilt spannable copy when TextView throws
 * IndexOutOfBoundsException, and setTypeface ignores that exception.
 */
package com.qq.e.dl.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.MetricAffectingSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.layout.component.ComponentModel;
import com.qq.e.dl.shape.CanvasDecorator;

public class TextComponent extends TextView implements ComponentView {

    /**
     * Set through setComponent. onMeasure and setBackgroundColor dereference it without a check,
     * so it must be set before the view is measured or colored.
     */
    private Component component;

    @Override
    public void setComponent(Component component) {
        this.component = component;
    }

    public TextComponent(Context context) {
        super(context);
        getPaint().setAntiAlias(true);
        // Drops the extra top and bottom space that TextView reserves around glyphs, so the height
        // follows the font metrics only.
        setIncludeFontPadding(false);
    }

    /**
     * Used only after setText fails. It copies the spanned text and inserts a fixed string around
     * each MetricAffectingSpan wherever the neighbouring character is a boundary. Text that is not
     * Spanned is not set at all here.
     */
    private void setTextPreservingSpans(CharSequence charSequence, TextView.BufferType bufferType) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            MetricAffectingSpan[] metricAffectingSpanArr = spanned.getSpans(0, spanned.length(), MetricAffectingSpan.class);
            if (metricAffectingSpanArr != null && metricAffectingSpanArr.length > 0) {
                for (MetricAffectingSpan metricAffectingSpan : metricAffectingSpanArr) {
                    int spanStart = spannableStringBuilder.getSpanStart(metricAffectingSpan);
                    // Tests the character before the span: a span starting at index 0 tests index
                    // -1, which counts as a boundary, so text is inserted before it.
                    boolean insertBefore = isBoundary(spannableStringBuilder, spanStart - 1);
                    String insertText = decrypt_string.decrypt(new int[]{16819, 147});
                    if (insertBefore) {
                        spannableStringBuilder.insert(spanStart, insertText);
                    }
                    // The end is read again after the insertion, because inserting before the span
                    // shifts its end.
                    int spanEnd = spannableStringBuilder.getSpanEnd(metricAffectingSpan);
                    if (isBoundary(spannableStringBuilder, spanEnd)) {
                        spannableStringBuilder.insert(spanEnd, insertText);
                    }
                }
            }
            super.setText(spannableStringBuilder, bufferType);
        }
    }

    private boolean isBoundary(CharSequence charSequence, int i) {
        // Out-of-range indexes and any character other than a space count as a boundary.
        return i < 0 || i >= charSequence.length() || charSequence.charAt(i) != ' ';
    }

    @Override
    public void draw(Canvas canvas) {
        Component component = this.component;
        // The component's update checker serves as the decorator; without it only TextView's own
        // drawing runs.
        CanvasDecorator decorator = component == null ? null : component.getUpdateChecker();
        int width = 0;
        int height = decorator != null ? getHeight() : 0;
        // Width and height are read only when a decorator exists; otherwise both stay 0 and are
        // unused.
        if (decorator != null) {
            width = getWidth();
            decorator.draw(canvas, width, height);
        }
        super.draw(canvas);
        if (decorator != null) {
            decorator.drawStroke(canvas, width, height);
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The model adjusts both specs before TextView measures. When the model also returns exact
        // specs, their sizes replace the measured width and height.
        ComponentModel model = this.component.getModel();
        Pair specs = model.adjustMeasureSpecs(i, i2);
        super.onMeasure(((Integer) specs.first).intValue(), ((Integer) specs.second).intValue());
        Pair exactSpecs = model.getExactMeasureSpecs(i, i2);
        if (exactSpecs != null) {
            super.setMeasuredDimension(View.MeasureSpec.getSize(((Integer) exactSpecs.first).intValue()), View.MeasureSpec.getSize(((Integer) exactSpecs.second).intValue()));
        }
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        Component component = this.component;
        if (component != null) {
            // Forwarded only after a component is set, since the TextView constructor can trigger
            // this before setComponent.
            component.notifyLevelChanged(view, i);
        }
    }

    @Override
    public void setBackgroundColor(int i) {
        // No background is set on the view; the color value goes to the component as a level.
        this.component.onLevelChanged(i);
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        try {
            super.setText(charSequence, bufferType);
        } catch (IndexOutOfBoundsException e) {
            // On IndexOutOfBoundsException the text is retried with spaced-out metric spans, or
            // left unchanged when it is not Spanned.
            setTextPreservingSpans(charSequence, bufferType);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        try {
            super.setTypeface(typeface);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
