// Stand-in for the GDT SDK's floating window of a view: shrinks the view to a small window that a tap restores.
package com.qq.e.comm.plugin.dynamic;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

public class FloatingViewController {

    public interface Listener {

        void onClose();

        void onRestore();
    }

    private final View view;
    private int width;
    private int height;
    private Point position;
    private Listener listener;
    private ViewGroup.LayoutParams savedParams;
    private float savedX;
    private float savedY;
    private int state;

    public FloatingViewController(View view) {
        this.view = view;
    }

    public FloatingViewController setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public FloatingViewController setPosition(Point position) {
        this.position = position;
        return this;
    }

    public FloatingViewController setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** 1 while the view floats, 0 otherwise. */
    public int getState() {
        return state;
    }

    public void show() {
        if (state == 1 || view.getLayoutParams() == null) {
            return;
        }
        state = 1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        savedParams = new ViewGroup.LayoutParams(params.width, params.height);
        savedX = view.getTranslationX();
        savedY = view.getTranslationY();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
        if (position != null) {
            view.setX(position.x);
            view.setY(position.y);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfloat();
                if (listener != null) {
                    listener.onRestore();
                }
            }
        });
    }

    public void dismiss() {
        if (state == 0) {
            return;
        }
        unfloat();
        if (listener != null) {
            listener.onClose();
        }
    }

    private void unfloat() {
        state = 0;
        view.setOnClickListener(null);
        view.setClickable(false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && savedParams != null) {
            params.width = savedParams.width;
            params.height = savedParams.height;
            view.setLayoutParams(params);
        }
        view.setTranslationX(savedX);
        view.setTranslationY(savedY);
    }
}
