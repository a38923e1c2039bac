/*
 * Lays out three single-line text views side by side and centered: a title, a narrow value and a
 * tail. All three start with one color and a 14 dp size. setTexts hides each part passed as null
 * and sizes the value view at 9 dp per character. showValueOnly hides title and tail and lets the
 * value wrap its content. The color and size setters apply to all three views at once.
 */
package com.qq.e.comm.plugin.ui2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.DensityUtil2;

public class TripleTextView extends LinearLayout {

    private TextView titleView;
    private TextView valueView;
    private TextView tailView;

    public TripleTextView(Context context) {
        this(context, Color.WHITE);
    }

    public TripleTextView(Context context, int color) {
        super(context);
        initViews(context, color);
    }

    private void initViews(Context context, int color) {
        setGravity(Gravity.CENTER);

        titleView = new TextView(context);
        titleView.setIncludeFontPadding(false);
        LayoutParams titleLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5-pixel gap, in pixels and not dp, to the right of the title; the tail gets the same
        // gap on its left.
        titleLayoutParams.setMargins(0, 0, 5, 0);
        titleView.setLayoutParams(titleLayoutParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleView.setTextColor(color);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        valueView = new TextView(context);
        valueView.setIncludeFontPadding(false);
        // Starts at a fixed 16 dp width; setTexts and showValueOnly later replace it.
        LayoutParams valueLayoutParams = new LayoutParams(DensityUtil2.dp2px(context, 16), ViewGroup.LayoutParams.WRAP_CONTENT);
        valueView.setLayoutParams(valueLayoutParams);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        valueView.setTextColor(color);
        valueView.setSingleLine();
        // Centered so a short value sits in the middle of its fixed-width slot.
        valueView.setGravity(Gravity.CENTER);

        tailView = new TextView(context);
        tailView.setIncludeFontPadding(false);
        LayoutParams tailLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tailLayoutParams.setMargins(5, 0, 0, 0);
        tailView.setLayoutParams(tailLayoutParams);
        tailView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tailView.setTextColor(color);
        tailView.setSingleLine();
        tailView.setEllipsize(TextUtils.TruncateAt.END);

        // Added in this order, they read title, value, tail from left to right, since LinearLayout
        // is horizontal by default.
        addView(titleView);
        addView(valueView);
        addView(tailView);
    }

    /**
     * Only the title view is exposed, so callers can style it apart from the others.
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 为所有的文字设置同一种颜色
     *
     * @param color 颜色
     */
    public void setTextColor(int color) {
        titleView.setTextColor(color);
        valueView.setTextColor(color);
        tailView.setTextColor(color);
    }

    /**
     * 为所有的文字设置相同大小
     *
     * @param unit 单位
     * @param size 大小
     */
    public void setTextSize(int unit, int size) {
        titleView.setTextSize(unit, size);
        valueView.setTextSize(unit, size);
        tailView.setTextSize(unit, size);
    }

    /**
     * 设置中间值
     *
     * @param value 值
     */
    public void setValue(CharSequence value) {
        // Changes only the text; the width set earlier by setTexts or showValueOnly stays as it
        // was.
        valueView.setText(value);
    }

    /**
     * 设置所有的文案
     *
     * @param title 标题
     * @param value 值
     * @param tail  尾部说明
     */
    public void setTexts(CharSequence title, CharSequence value, CharSequence tail) {
        // Visibility is decided before the null value is replaced below, so a null value still
        // leaves the value view hidden.
        titleView.setVisibility(title == null ? GONE : VISIBLE);
        valueView.setVisibility(value == null ? GONE : VISIBLE);
        tailView.setVisibility(tail == null ? GONE : VISIBLE);

        titleView.setText(title);
        if (value == null) {
            // A fallback string so that value.length() below has a non-null value to measure.
            value = decrypt_string.decrypt(new int[]{64157});
        }
        // Example: a 3-character value gives 27 dp, converted to pixels for the layout width.
        int w = DensityUtil2.dp2px(getContext(), 9 * value.length());
        ViewGroup.LayoutParams params = valueView.getLayoutParams();
        params.width = w;
        valueView.setLayoutParams(params);
        valueView.setText(value);
        tailView.setText(tail);
    }

    /**
     * 只显示中间值，宽度随内容自适应
     *
     * @param value 值
     */
    public void showValueOnly(String value) {
        titleView.setVisibility(View.GONE);
        tailView.setVisibility(View.GONE);
        valueView.setVisibility(View.VISIBLE);
        valueView.setText(value);
        // The cast holds because the view was given LinearLayout params in initViews.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) valueView.getLayoutParams();
        params.width =
                ViewGroup.LayoutParams.WRAP_CONTENT;
        valueView.setLayoutParams(params);
    }
}
