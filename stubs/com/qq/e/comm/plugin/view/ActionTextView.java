// Stand-in for the GDT SDK's action button view: a progress bar behind the given text view, set from one parameter object.
package com.qq.e.comm.plugin.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class ActionTextView extends FrameLayout {

    private final BaseView progressView;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();

    public ActionTextView(Context context, TextView textView) {
        super(context);
        this.progressView = new BaseView(context);
        this.textView = textView;
        setBackground(background);
        addView(progressView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (textView != null) {
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }

    /**
     * The status text is shown when there is one, otherwise the idle text.
     */
    public void bindData(Params data) {
        if (data == null) {
            return;
        }
        String[] texts = data.texts;
        if (textView != null && texts != null && texts.length > 0) {
            textView.setText(texts[0] != null && texts[0].length() > 0 ? texts[0] : texts.length > 1 ? texts[1] : null);
        }
        if (textView != null && data.textColor != null) {
            textView.setTextColor(data.textColor);
        }
        if (textView != null && data.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.textSize);
        }
        if (data.backgroundColor != null) {
            setBackgroundColor(data.backgroundColor);
        }
        if (data.cornerRadius > 0) {
            background.setCornerRadius(data.cornerRadius);
            progressView.setCornerRadius(data.cornerRadius);
        }
        if (data.strokeWidth > 0) {
            background.setStroke(data.strokeWidth, data.strokeColor);
        }
        if (data.colors != null) {
            progressView.setColors(data.colors);
        }
        progressView.setProgress(data.progress);
    }

    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public static class Params {
        private String[] texts;
        private AdInfo3 adInfo;
        private Integer textColor;
        private int highlightTextColor;
        private int textSize;
        private int cornerRadius;
        private Integer backgroundColor;
        private Object[] colors;
        private int strokeColor;
        private int strokeWidth;
        private int progress;

        public void setTexts(String[] texts) {
            this.texts = texts;
        }

        public void setAdInfo(AdInfo3 adInfo) {
            this.adInfo = adInfo;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setHighlightTextColor(int highlightTextColor) {
            this.highlightTextColor = highlightTextColor;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setColors(Object[] colors) {
            this.colors = colors;
        }

        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        public void setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
