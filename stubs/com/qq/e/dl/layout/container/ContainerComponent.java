// Stand-in for the GDT dynamic-layout container component: a frame that holds the views of its child components.
package com.qq.e.dl.layout.container;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.layout.ContainerLayoutParams;
import com.qq.e.dl.layout.component.ComponentModel;

import java.util.ArrayList;
import java.util.List;

public class ContainerComponent extends Component<ComponentModel<ContainerComponent.Layout>, ContainerComponent.Layout> {

    private final List<Component> children = new ArrayList<>();

    public ContainerComponent(AdContext context) {
        super(context);
    }

    @Override
    public Layout createView(AdContext context) {
        return new Layout(context.getContext());
    }

    @Override
    public ComponentModel<Layout> createModel() {
        return new ComponentModel<>(this);
    }

    public void beforeAddChild(Component child) {
        child.setContainer(this);
    }

    public void addChild(Component child) {
        children.add(child);
        if (view != null && child.getView() != null) {
            view.addView(child.getView(), new ContainerLayoutParams(child.getDimensions()));
        }
    }

    /** A deferred container builds its children later; this one builds them at once. */
    public boolean isDeferred() {
        return false;
    }

    public List<Component> getChildren() {
        return children;
    }

    public int getChildCount() {
        return children.size();
    }

    public Component getChildAt(int index) {
        return children.get(index);
    }

    /** A child's new data may change its size, so its layout params are rebuilt. */
    public void onChildChanged(Component child) {
        if (child.getView() != null && child.getView().getParent() == view) {
            child.getView().setLayoutParams(new ContainerLayoutParams(child.getDimensions()));
        }
    }

    public static class Layout extends FrameLayout implements ComponentView {

        private Component component;

        public Layout(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        public void setComponent(Component component) {
            this.component = component;
        }

        @Override
        public void draw(Canvas canvas) {
            if (component != null) {
                component.getUpdateChecker().draw(canvas, getWidth(), getHeight());
            }
            super.draw(canvas);
            if (component != null) {
                component.getUpdateChecker().drawStroke(canvas, getWidth(), getHeight());
            }
        }
    }
}
