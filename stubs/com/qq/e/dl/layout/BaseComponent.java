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

    private boolean destroyed;

    /** Builds the view and model unless the constructor already has. */
    public void initialize() {
        if (getView() == null) {
            attachView();
        }
    }

    /** Lets go of the model's bindings; from then on the component counts as destroyed. */
    public void release() {
        getModel().onReleaseBinding();
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
