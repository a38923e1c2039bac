// Stand-in for the GDT dynamic-layout measure model: sizes a component's view from its layout attributes.
package com.qq.e.dl.layout.component;

import android.util.Pair;
import android.view.View;

import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.LayoutAttributes;

public class ComponentModel<V extends View> {

    protected final Component component;
    private boolean dynamic;
    private boolean childDynamic;

    public ComponentModel(Component component) {
        this.component = component;
    }

    /** The view is the component's own; getView reads it from the component. */
    public ComponentModel(Component component, V view) {
        this(component);
    }

    @SuppressWarnings("unchecked")
    public V getView() {
        return (V) component.getView();
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public void setChildDynamic(boolean childDynamic) {
        this.childDynamic = childDynamic;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isChildDynamic() {
        return childDynamic;
    }

    /** A fixed size is exact, -1 takes the parent's size, anything else wraps within the parent's size. */
    public Pair<Integer, Integer> adjustMeasureSpecs(int widthSpec, int heightSpec) {
        LayoutAttributes attributes = component.getDimensions();
        return new Pair<>(spec(attributes.getBase(), widthSpec), spec(attributes.getSize(), heightSpec));
    }

    /** With a ratio set and a known width, the height follows the width. */
    public Pair<Integer, Integer> getExactMeasureSpecs(int widthSpec, int heightSpec) {
        float ratio = component.getDimensions().getRatio();
        View view = getView();
        if (ratio <= 0 || view == null || view.getMeasuredWidth() <= 0) {
            return null;
        }
        int width = view.getMeasuredWidth();
        return new Pair<>(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(width * ratio), View.MeasureSpec.EXACTLY));
    }

    public Pair<Integer, Integer> getMeasureSpecs(int widthSpec, int heightSpec) {
        return adjustMeasureSpecs(widthSpec, heightSpec);
    }

    public Pair<Integer, Integer> computeMeasureSpecs(int widthSpec, int heightSpec) {
        return adjustMeasureSpecs(widthSpec, heightSpec);
    }

    public Pair<Integer, Integer> getRemeasureSpecs(int widthSpec, int heightSpec) {
        return getExactMeasureSpecs(widthSpec, heightSpec);
    }

    public Pair<Integer, Integer> getReMeasureSpecs(int widthSpec, int heightSpec) {
        return getExactMeasureSpecs(widthSpec, heightSpec);
    }

    private static int spec(int size, int parentSpec) {
        int parentSize = View.MeasureSpec.getSize(parentSpec);
        int parentMode = View.MeasureSpec.getMode(parentSpec);
        if (size > 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (size == -1 && parentMode != View.MeasureSpec.UNSPECIFIED) {
            return View.MeasureSpec.makeMeasureSpec(parentSize, View.MeasureSpec.EXACTLY);
        }
        return parentMode == View.MeasureSpec.UNSPECIFIED ? parentSpec
                : View.MeasureSpec.makeMeasureSpec(parentSize, View.MeasureSpec.AT_MOST);
    }

    public void measure(int widthSpec, int heightSpec) {
        View view = getView();
        if (view != null) {
            view.measure(widthSpec, heightSpec);
        }
    }

    public void layout(int left, int top, int right, int bottom) {
        View view = getView();
        if (view != null) {
            view.layout(0, 0, right - left, bottom - top);
        }
        onLayoutBinding(right - left, bottom - top);
    }

    /** Told the laid-out size; models that resolve sizes against it override this. */
    public void onLayoutBinding(int width, int height) {
    }

    /** Told when the component is released; models that hold on to something override this. */
    public void onReleaseBinding() {
    }

    public int getWidth() {
        View view = getView();
        return view == null ? 0 : view.getMeasuredWidth();
    }

    public int getHeight() {
        View view = getView();
        return view == null ? 0 : view.getMeasuredHeight();
    }

    /** New attribute values take effect on the next layout pass. */
    public void refresh() {
        View view = getView();
        if (view != null) {
            view.requestLayout();
        }
    }
}
