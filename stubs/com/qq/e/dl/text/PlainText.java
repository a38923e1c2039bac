// Stand-in for the GDT dynamic-layout text component: applies the text attributes to its TextView.
package com.qq.e.dl.text;

import android.graphics.Typeface;
import android.util.TypedValue;

import com.qq.e.dl.AdContext;

public class PlainText extends TextBase {

    public PlainText(AdContext context) {
        super(context);
    }

    @Override
    public TextComponent createView(AdContext context) {
        return new TextComponent(context.getContext());
    }

    @Override
    public TextModel createModel() {
        return new TextModel(this);
    }

    @Override
    public void setAlignment(int gravity) {
        getView().setGravity(gravity);
    }

    @Override
    public void setBold(boolean bold) {
        getView().setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void setColor(int color) {
        getView().setTextColor(color);
    }

    @Override
    public void setFontSize(int size) {
        getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setMaxLines(int lines) {
        if (lines > 0) {
            getView().setMaxLines(lines);
        }
    }

    @Override
    public void setPadding(int padding) {
        getView().setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setText(CharSequence text) {
        getView().setText(text);
    }
}
