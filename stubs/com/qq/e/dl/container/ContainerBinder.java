// Stand-in for the GDT dynamic-layout container binder: hands a component's gesture events on to the bound listener.
package com.qq.e.dl.container;

import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;

public class ContainerBinder implements Component.ParentCallback {

    private final ContainerView container;
    private DataModel model;

    public ContainerBinder(ContainerView container) {
        this.container = container;
    }

    public void bind(DataModel model) {
        this.model = model;
    }

    public ContainerView getContainer() {
        return container;
    }

    @Override
    public void onStart(Component target, ActionEvent action) {
        if (model != null) {
            model.onStart(target, action);
        }
    }

    @Override
    public void onProgress(Component target, ActionEvent action, float progress) {
        if (model != null) {
            model.onProgress(target, action, progress);
        }
    }

    @Override
    public boolean onDispatch(Component target, ActionEvent action) {
        return model != null && model.onDispatch(target, action);
    }

    @Override
    public void onEnd(Component target, ActionEvent action) {
        if (model != null) {
            model.onEnd(target, action);
        }
    }
}
