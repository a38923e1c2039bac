// Stand-in for the GDT dynamic-layout base of a one-view component: builds its view and measure model at once.
package com.qq.e.dl.layout;

import android.view.View;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.component.ComponentModel;

public abstract class BaseComponent<V extends View & ComponentView> extends Component<ComponentModel<V>, V> {

    public BaseComponent(AdContext context) {
        super(context);
        attachView();
    }

    @Override
    public ComponentModel<V> createModel() {
        return new ComponentModel<>(this);
    }

    /** Hands the data bindings to the touch dispatcher once a callback is set. */
    public void bindClickListener() {
        initLayout();
    }
}
