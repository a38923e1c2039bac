// Stand-in for the GDT dynamic-layout base of a one-view component: builds its view and measure model at once.
package com.qq.e.dl.layout;

import android.view.View;

import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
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

    /** Host of this component's lifecycle; destroyed once the component is released. */
    protected final Lifecycle lifecycle = new Lifecycle();

    /** Builds the view and model unless the constructor already has. */
    public void initialize() {
        if (getView() == null) {
            attachView();
        }
    }

    /** Lets go of the model's bindings; from then on the component counts as destroyed. */
    public void release() {
        getModel().onReleaseBinding();
        lifecycle.destroyed = true;
    }

    public static class Lifecycle implements ViewHolderHost {
        private final CallbackRegistry registry = new CallbackRegistry();
        private boolean destroyed;

        @Override
        public CallbackRegistry getCallbackRegistry() {
            return registry;
        }

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }
    }
}
