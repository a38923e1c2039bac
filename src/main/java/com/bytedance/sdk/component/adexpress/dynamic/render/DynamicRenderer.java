/*
 * Drives one dynamic ad render into a DynamicRootView. render schedules a timeout and then runs
 * startRender, either at once on the main thread or after a posted delay. startRender checks the
 * template JSON and asks the RenderLoader to load it. When the loader hands back a parsed
 * LayoutNode2 tree, the timeout is cancelled, children are sorted and their margins adjusted, and
 * the tree is rendered into the root view on the main thread. This object is the root view's
 * render listener, and onRenderResult passes only the first result to the LoadResultListener given
 * to render; clicks go to an optional RenderSettings listener.
 */
package com.bytedance.sdk.component.adexpress.dynamic.render;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.InteractionInfo;
import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicCallback;
import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicInteractCallback;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicReleasable;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.layout.RenderLoader;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateLoader;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2;
import com.bytedance.sdk.component.adexpress.image.ThreadPoolHelper;
import com.bytedance.sdk.component.adexpress.render.AdRenderCallback;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;
import com.bytedance.sdk.component.adexpress.render.DynamicRenderListener;
import com.bytedance.sdk.component.adexpress.render.LoadResultListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.render.RenderSettings;
import com.bytedance.sdk.component.adexpress.cache.TemplateCacheUtil;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DynamicRenderer implements AdRenderCallback, DynamicRenderListener {
    private Context context;
    private DynamicRootView rootView;
    private DisplaySize adModel;
    //用来判断渲染是否结束了，如果结束了，不会调用回调函数
    private AtomicBoolean rendered = new AtomicBoolean(false);
    /**
     * Set by render, and onRenderResult calls it without a null check, so render must run before
     * any result arrives.
     */
    private LoadResultListener renderCallback;
    //渲染引擎
    private RenderLoader templateInfo;
    //交互事件监听
    private RenderSettings adListener;
    /**
     * The pending timeout from render; cancelTimeout cancels and clears it once the template has
     * been parsed.
     */
    private ScheduledFuture<?> timeoutFuture;

    public DynamicRenderer(
            Context context,
            ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver,
            boolean isNeedDegradActive,
            RenderLoader mTemplateInfo,
            DisplaySize adModel,
            DynamicInteractCallback dynamicInteractCallback
    ) {

        this.context = context;
        // The root view gets the interaction callback here, and setRenderListener below makes it
        // report results back to onRenderResult.
        rootView = new DynamicRootView(context, themeStatusBroadcastReceiver, isNeedDegradActive, adModel, dynamicInteractCallback);
        this.templateInfo = mTemplateInfo;
        this.adModel = adModel;
        rootView.setRenderListener(this);
        this.adModel = adModel;
    }

    @Override
    public View getView() {
        return getRenderedRoot();
    }

    @Override
    public void render(LoadResultListener renderCallback) {
        this.renderCallback = renderCallback;
        // Used as milliseconds by the schedule call below.
        int timeOut = adModel.getRenderTimeout();

        // A negative timeout fails at once, with code 127 for a TemplateLoader and 117 otherwise,
        // and appends the timeout to the message. Zero is not rejected and schedules the timeout
        // task with no delay.
        if (timeOut < 0) {
            int type = templateInfo instanceof TemplateLoader ? 127 : 117;
            rootView.notifyRenderFail(
                    type,
                    decrypt_string.decrypt(new int[]{
                            39502, 58, 39, 35, 43, 110, 39, 61, 110
                    }) + timeOut
            );
        } else {
            timeoutFuture = ThreadPoolHelper.schedule(new RenderTimeoutTask(2), timeOut, TimeUnit.MILLISECONDS);
            // Renders synchronously only when already on the main thread and no delay is
            // configured; otherwise startRender is posted with getRenderDelay milliseconds.
            if (Looper.getMainLooper() == Looper.myLooper() && adModel.getRenderDelay() <= 0) {
                startRender();
            } else {
                HandlerUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startRender();
                    }
                }, adModel.getRenderDelay());
            }
        }
    }

    /**
     * Only type 2 does anything, and render always creates it with 2. On firing it logs and
     * reports failure 127 or 117 with a null message; because onRenderResult keeps only the first
     * result, a timeout that fires after a result has been delivered is ignored.
     */
    public class RenderTimeoutTask implements Runnable {
        private int type;

        public RenderTimeoutTask(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            if (type == 2) {
                int type = templateInfo instanceof TemplateLoader ? 127 : 117;
                LogUtils.log(decrypt_string.decrypt(new int[]{
                        43515, 191, 130, 149, 154, 150, 146, 152, 169, 158, 149, 159, 158, 137
                }), decrypt_string.decrypt(new int[]{
                        29597, 217, 228, 243, 252, 240, 244, 254, 189, 237, 252, 239, 238, 248, 189, 233, 244, 240, 248, 189, 242, 232, 233
                }));
                rootView.notifyRenderFail(type, null);
            }
        }

    }

    /**
     * =========================渲染逻辑实现================================
     */

    /**
     * 开始渲染
     */
    private void startRender() {
        // The tracker is told about the start before the template check, so a failure below is
        // still recorded after a start.
        adModel.getRenderTracker().onStart(getDynamicType());
        JSONObject object = adModel.getTemplateJson();
        // An invalid template fails with 123 or 113, and the message ends with "true" or "false"
        // for whether the JSON was null. The method returns without loading, so the timeout stays
        // scheduled.
        if (!TemplateCacheUtil.hasValidPrimaryField(object)) {
            int type = templateInfo instanceof TemplateLoader ? 123 : 113;
            rootView.notifyRenderFail(type,
                    decrypt_string.decrypt(new int[]{
                            57052, 184, 189, 168, 189, 252, 178, 169, 176, 176, 252, 181, 175, 252
                    }) + (object == null));
            return;
        }

        // The callback is registered before load so that the loader has somewhere to deliver the
        // parsed tree.
        templateInfo.setCallback(new DynamicCallback() {
            @Override
            public void onParsed(final LayoutNode2 node) {
                //取消渲染超时方法
                cancelTimeout();
                adModel.getRenderTracker().onTemplateParsed(getDynamicType());
                // Sorting must come before layoutViews. layoutViews keeps the offset from the last
                // matching grandchild in iteration order, so the sort decides which one takes
                // effect.
                sortChildren(node);

                layoutViews(node);

                // The layout maths runs on the callback's thread, but showView touches views, so
                // it is moved to the main thread when needed.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    showView(node);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showView(node);
                        }
                    });
                }
                // Background colours are applied right after showView is posted. Off the main
                // thread, this can happen before the tree has been rendered.
                if (getRootView() != null && node != null) {
                    getRootView().setBgColor(node.getText());
                    getRootView().setBgMaterialCenterCalcColor(node.getLabels());
                }
            }
        });
        templateInfo.load(adModel);
    }

    /**
     * 取消渲染超时方法
     */
    private void cancelTimeout() {
        // cancel(false) does not interrupt a timeout task that is already running. Nulling the
        // field makes a second call skip the cancel.
        try {
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            LogUtils.log(
                    decrypt_string.decrypt(new int[]{
                            62276, 0, 61, 42, 37, 41, 45, 39, 22, 33, 42, 32, 33, 54
                    }),
                    decrypt_string.decrypt(new int[]{
                            49231, 24, 42, 45, 25, 38, 42, 56, 111, 29, 42, 33, 43, 42, 61, 111, 44, 46, 33, 44, 42, 35, 111, 59, 38, 34, 42, 32, 58, 59, 111, 59, 38, 34, 42, 61
                    }));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 视图布局,按子节点配置的偏移量修正边距
     */
    private void layoutViews(
            LayoutNode2 root
    ) {

        // Recursive, and it mutates the tree in place. Each node's right padding and margin become
        // relative to its parent's, and nodes carrying an x offset are shifted.
        if (root == null) return;

        List<LayoutNode2> children = root.getChildren();
        // Not reset per child, so the later shift of root uses the value from the last child whose
        // grandchild matched.
        float translateX = 0;
        if (children != null && children.size() > 0) {
            for (LayoutNode2 child : children) {
                //x偏移距离
                float xDistance = 0;
                // This compares against root's right margin while it is still absolute, because
                // root is converted only after the loop.
                if (child.getMarginRight() <= root.getMarginRight() - child.getMarginLeft()) {
                    List<LayoutNode2> layoutNodes = child.getChildren();
                    if (layoutNodes != null && layoutNodes.size() > 0) {
                        for (LayoutNode2 layoutNode : layoutNodes) {
                            if (layoutNode.getConfig().getType().equals(decrypt_string.decrypt(new int[]{52476, 144, 147, 155, 147, 209, 137, 146, 149, 147, 146}))) {
                                //节点配置的x偏移距离
                                xDistance = layoutNode.getConfig().getSizeConfig().getOffsetX();
                                //和真实的margin右侧的间距
                                translateX = -xDistance + root.getMarginRight() - child.getMarginRight() + child.getConfig().getSizeConfig().getTotalRewardCoins();
                            }
                        }
                    }
                }

                // The child is converted to parent-relative values while root's margins are still
                // absolute, which is what the subtraction in that call expects.
                layoutViews(child);

                //存在偏移的距离的情况
                if (xDistance <= -15) {
                    child.setMarginLeft(child.getMarginLeft() - xDistance);
                    child.setMarginRight(child.getMarginRight() + xDistance);

                    List<LayoutNode2> children1 = child.getChildren();
                    for (LayoutNode2 childNode2 : children1) {
                        childNode2.setMarginRight(childNode2.getMarginRight() - xDistance);
                    }
                }
            }
        }

        LayoutNode2 parent = root.getParent();
        // The top node has no parent, so it keeps its absolute padding and margin.
        if (parent == null) return;

        float paddingRight = root.getPaddingRight() - parent.getPaddingRight();
        float marginRight = root.getMarginRight() - parent.getMarginRight();
        root.setPaddingRight(paddingRight);
        root.setMarginRight(marginRight);

        //存在偏移
        if (translateX > 0) {
            root.setMarginRight(root.getMarginRight() - translateX);
            root.setMarginLeft(root.getMarginLeft() + translateX);
            List<LayoutNode2> children1 = root.getChildren();


            for (LayoutNode2 childNode2 : children1) {
                childNode2.setMarginRight(childNode2.getMarginRight() + translateX);
            }
        }

    }

    /**
     * 展示view,对构造后的 view 做最后的操作
     */
    private void showView(LayoutNode2 node) {
        // A null tree fails with 123 or 113 and skips the tracker's view-start event.
        if (node == null) {
            int type = templateInfo instanceof TemplateLoader ? 123 : 113;
            rootView.notifyRenderFail(type,
                    decrypt_string.decrypt(new int[]{
                            62829, 1, 12, 20, 2, 24, 25, 56, 3, 4, 25, 77, 4, 30, 77, 3, 24, 1, 1
                    }));
            return;
        }
        adModel.getRenderTracker().onRenderViewStart(getDynamicType());
        try {
            // Any exception from building the views becomes failure 128 or 118, with the exception
            // message appended.
            rootView.render(node, getDynamicType());
        } catch (Exception e) {
            int type = templateInfo instanceof TemplateLoader ? 128 : 118;
            rootView.notifyRenderFail(type,
                    decrypt_string.decrypt(new int[]{
                            1870, 43, 54, 45, 43, 62, 58, 39, 33, 32, 110, 39, 61, 110
                    }) + e.getMessage());
        }
    }

    /**
     * 排序
     */
    private void sortChildren(LayoutNode2 root) {
        if (root == null) {
            return;
        }
        List<LayoutNode2> layoutNodes = root.getChildren();
        if (layoutNodes != null && layoutNodes.size() > 0) {

            // Sorts ascending by the size config's order value, and a pair where either node has a
            // null size config compares as equal. Every child must have a config, because
            // getConfig is dereferenced without a check.
            Collections.sort(layoutNodes, new Comparator<LayoutNode2>() {
                @Override
                public int compare(LayoutNode2 layoutNode1, LayoutNode2 layoutNode2) {
                    TemplateConfig2 templateConfig1 = layoutNode1.getConfig().getSizeConfig();
                    TemplateConfig2 templateConfig2 = layoutNode2.getConfig().getSizeConfig();
                    if (templateConfig1 == null || templateConfig2 == null) {
                        return 0;
                    } else if (templateConfig1.getOrder() >= templateConfig2.getOrder()) {
                        return 1;
                    } else {
                        return -1;
                    }

                }
            });

            // Null children are skipped, and the sort runs depth-first on each subtree.
            for (LayoutNode2 child : layoutNodes) {
                if (child == null) {
                    continue;
                }
                sortChildren(child);
            }
        }
    }

    /**
     * 返回动态渲染类型
     *
     * @return TemplateLoader时为3，否则为2
     */
    @Override
    public int getDynamicType() {
        // The value is passed to every render tracker call in this class.
        if (templateInfo instanceof TemplateLoader)
            return 3;
        return 2;
    }

    public DynamicRootView getRootView() {
        return rootView;
    }

    /**
     * 静音设置
     *
     * @param muted true:静音模式 false:非静音
     */
    public void setSoundMuted(
            boolean muted
    ) {
        rootView.setSoundMute(muted);
    }


    /**
     * 设置交互事件监听，若设置了，点击等交互事件会回调。不设置，则不回调。
     *
     * @param adListener 交互事件监听
     */
    public void setAdListener(RenderSettings adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onRenderResult(RenderResult adRenderResult) {
        // Only the first result is delivered. Later successes, failures or timeouts return here
        // without reaching the callback.
        if (rendered.get()) {
            return;
        }
        rendered.set(true);
        // A success whose root view has no children is reported through onFail, using the result's
        // own error code and message.
        if (adRenderResult.isSuccess() && hasChildViews()) {

            // Makes the root view fill its container before it is handed to the success callback.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );

            rootView.setLayoutParams(layoutParams);

            renderCallback.onSuccess(getRenderedRoot(), adRenderResult);
        } else {
            renderCallback.onFail(adRenderResult.getErrorCode(), adRenderResult.getErrorMsg());
        }
    }

    private boolean hasChildViews(){
        if(rootView == null){
            return false;
        }
        return rootView.getChildCount() != 0;
    }

    public DynamicRootView getRenderedRoot() {
        return getRootView();
    }

    /**
     * 释放DynamicRootView持有的资源
     */

    public void release() {
        // Delegates to the root view. releaseRoot instead walks the whole view tree.
        rootView.release();
    }

    /**
     * 暂停接口
     */
    public void pause() {
        rootView.pause();
    }

    public void releaseRoot() {
        releaseViews(getRenderedRoot());
    }

    @Override
    public void onDynamicClick(View view, int action, InteractionInfo interactionInfo) {
        // Click events are dropped when no listener has been set through setAdListener.
        if (adListener!= null) {
            adListener.onDynamicClick(view,action, interactionInfo);
        }
    }

    @Override
    public void onDynamicClick(View view, int action, InteractionInfo interactionInfo, int type) {
        // The same forwarding as above, but with the extra type value passed through unchanged.
        if (adListener!= null) {
            adListener.onDynamicClick(view, action, interactionInfo, type);
        }
    }

    /**
     * Depth-first: children are released before their parent, and only views that implement
     * DynamicReleasable are released.
     */
    private void releaseViews(View view){
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                releaseViews(((ViewGroup) view).getChildAt(i));
            }
        }
        if (view instanceof DynamicReleasable) {
            ((DynamicReleasable) view).release();
        }
    }
}
