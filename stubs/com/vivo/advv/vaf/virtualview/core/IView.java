// Stand-in for the vivo virtual-view engine's measure/layout contract of a native view.
package com.vivo.advv.vaf.virtualview.core;

public interface IView {
    void comLayout(int left, int top, int right, int bottom);

    int getComMeasuredHeight();

    int getComMeasuredWidth();

    void measureComponent(int widthSpec, int heightSpec);

    void onComLayout(boolean changed, int left, int top, int right, int bottom);

    void onComMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
