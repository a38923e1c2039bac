/*
 * A layout component that wraps a countdown view and hands an ad object to it. In setAttribute,
 * one named attribute has its object value cast to AdInfo3 and passed to the view's bindAd; every
 * other attribute goes to the base class. The nested view keeps a back-reference to its owning
 * component, set through setComponent. It uses that reference for draw decoration, measure specs,
 * visibility notices and background colour handling, so setComponent must run before the view is
 * measured.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.countdown.view.CountdownView;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.layout.component.ComponentModel;
import com.qq.e.dl.shape.CanvasDecorator;

public class ContainerWidget extends BaseComponent<ContainerWidget.ContainerWidgetView> {

  public ContainerWidget(AdContext context) {
    super(context);
  }

  @Override
  public boolean setAttribute(String name, ActionValue value) {
    // Only this one attribute name is handled here; any other name falls through to BaseComponent
    // so the base attributes still apply.
    if (!name.equals(decrypt_string.decrypt(new int[]{712, 169, 172, 133, 167, 172, 173, 164}))) {
      return super.setAttribute(name, value);
    }
    // The cast assumes the value's object is an AdInfo3; an object of another type throws
    // ClassCastException.
    AdInfo3 adInfo = (AdInfo3)value.getObject();
    view.bindAd(adInfo);
    return true;
  }

  @Override
  public ContainerWidgetView createView(AdContext context) {
    return new ContainerWidgetView(context.getContext());
  }

  public static class ContainerWidgetFactory implements Component.ComponentCreator {
    /**
     * When nothing is stored, the default 0 applies and a widget is created; callers of create
     * must accept a null component.
     */
    @Override
    public Component create(AdContext context) {
      // a config value of 1 disables this widget
      return LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{43602, 49, 51, 49, 59, 38}),
          decrypt_string.decrypt(new int[]{21182}), 0) == 1 ? null : new ContainerWidget(context);
    }
  }

  public static class ContainerWidgetView extends CountdownView
      implements ComponentView<ContainerWidget> {

    public Component component;

    public ContainerWidgetView(Context context) {
      super(context);
    }

    @Override
    public void setComponent(ContainerWidget owner) {
      component = owner;
    }

    @Override
    public void draw(Canvas canvas) {
      // The field is read once into a local, so the null check and the later use see the same
      // reference.
      Component component = this.component;
      CanvasDecorator decorator = (component == null) ? null : component.getUpdateChecker();
      int width = 0;
      int height = 0;
      // When a decorator exists, super.draw is bracketed by beforeDraw and afterDraw, and both
      // hooks get the same width and height.
      if (decorator != null) {
        width = getWidth();
        height = getHeight();
        decorator.beforeDraw(canvas, width, height);
      }
      super.draw(canvas);
      if (decorator != null) {
        decorator.afterDraw(canvas, width, height);
      }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The component is dereferenced without a check, so setComponent must have been called
      // before the first measure pass.
      ComponentModel model = component.getModel();
      Pair<Integer, Integer> dimen = model.getMeasureSpecs(widthMeasureSpec, heightMeasureSpec);
      super.onMeasure(dimen.first, dimen.second);
      // A second measure is made only when the model returns remeasure specs, so the final
      // measured size reflects those specs rather than the first ones.
      dimen = model.getRemeasureSpecs(widthMeasureSpec, heightMeasureSpec);
      if (dimen != null) {
        super.onMeasure(dimen.first, dimen.second);
      }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
      Component component = this.component;
      if (component != null) {
        component.notifyLevelChanged(changedView, visibility);
      }
    }

    /**
     * No background is painted here; the colour is forwarded to the component's onLevelChanged,
     * which needs the component to be set.
     */
    @Override
    public void setBackgroundColor(int color) {
      component.onLevelChanged(color);
    }
  }
}
