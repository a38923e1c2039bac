// Stand-in for the Pangle express SDK's root view of a dynamic render: builds the element views of a laid-out tree and reports the result.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicInteractCallback;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.render.WidgetFactory;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;
import com.bytedance.sdk.component.adexpress.render.DynamicRenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;

import java.util.List;

public class DynamicRootView extends FrameLayout {
    private final DisplaySize renderRequest;
    private final DynamicInteractCallback interactCallback;
    private DynamicRenderListener renderListener;
    private String bgColor;
    private List<String> bgMaterialCenterCalcColor;
    private boolean soundMute;

    public DynamicRootView(Context context, ThemeStatusBroadcastReceiver themeReceiver, boolean isNeedDegradActive, DisplaySize renderRequest, DynamicInteractCallback interactCallback) {
        super(context);
        this.renderRequest = renderRequest;
        this.interactCallback = interactCallback;
    }

    public DisplaySize getRenderRequest() {
        return renderRequest;
    }

    /** Builds a view for the node and each descendant, adds the root's view, then reports success with the root size in dp. */
    public void render(LayoutNode2 node, int renderType) {
        View view = createViews(node);
        if (view != null) {
            addView(view);
        }
        RenderResult result = new RenderResult();
        result.setSuccess(true);
        result.setRenderType(renderType);
        result.setWidth(node.getPaddingTop());
        result.setHeight(node.getMarginLeft());
        notifyRenderResult(result);
    }

    private View createViews(LayoutNode2 node) {
        DynamicBaseWidget widget = WidgetFactory.createWidget(getContext(), this, node);
        if (widget == null) {
            return null;
        }
        List<LayoutNode2> children = node.getChildren();
        if (children != null) {
            for (LayoutNode2 child : children) {
                if (child == null) {
                    continue;
                }
                View childView = createViews(child);
                if (childView != null) {
                    widget.addView(childView);
                }
            }
        }
        return widget;
    }

    public void notifyRenderFail(int code, String msg) {
        RenderResult result = new RenderResult();
        result.setSuccess(false);
        result.setErrorCode(code);
        result.setErrorMsg(msg);
        notifyRenderResult(result);
    }

    private void notifyRenderResult(RenderResult result) {
        if (renderListener != null) {
            renderListener.onRenderResult(result);
        }
    }

    public void pause() {
    }

    public void release() {
        removeAllViews();
    }

    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
    public String getBgColor() { return bgColor; }
    public void setBgMaterialCenterCalcColor(List<String> colors) { this.bgMaterialCenterCalcColor = colors; }
    public void setRenderListener(DynamicRenderListener renderListener) { this.renderListener = renderListener; }
    public void setSoundMute(boolean soundMute) { this.soundMute = soundMute; }
    public boolean isSoundMute() { return soundMute; }
}
