// Stand-in for the GDT dynamic-layout transform view: an empty view whose component drives other views.
package com.qq.e.dl.transform;

import android.content.Context;
import android.view.View;

import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class TransformState extends View implements ComponentView {

    private Component component;

    public TransformState(Context context) {
        super(context);
    }

    @Override
    public void setComponent(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }
}
