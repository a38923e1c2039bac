/*
 * Base click handler that owns an AdController and an ActionHandler bound to it, forwarding most
 * setters straight to the controller. execute fills in a context, sets the count from the ad slot
 * type, marks the renderer playable and posts the controller's view callback to the UI thread. It
 * then runs trackAndDispatch and notifyFinish. trackAndDispatch consults LiveConfig and calls
 * handleAction only when the live action status allows it. handleAction returns false here and is
 * replaced by subclasses; view, context, adInfo and eventData are inherited from ClickHandlerBase.
 */
package com.bytedance.sdk.openadsdk.core.interaction2;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.download.control.InteractionRenderer;
import com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.interact.check.ClickHandlerBase;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener;
import com.bytedance.sdk.openadsdk.drawvideo.sender.DrawVideoBridgeSender;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class TimeTracker extends ClickHandlerBase {
    /**
     * Created in the constructor. ButtonHandler overwrites this field on the FallbackHandler it
     * builds, so both handlers act on one controller.
     */
    public AdController controller; // 广告上下文
    public ActionHandler actionHandler; // 动作执行器
    private com.bytedance.sdk.openadsdk.core.download.api.DownloadHandler downloadHandler;
    private com.bytedance.sdk.openadsdk.bridge.view.ViewBridge adView;

    public TimeTracker() {
        controller = new AdController();
        // The action handler is built on this controller, so reassigning controller later does not
        // rebind it. A caller that replaces one must replace both, as ButtonHandler does.
        actionHandler = new ActionHandler(controller);
    }

    /**
     * 处理跟踪分发与按钮点击
     */
    private boolean trackAndDispatch(Map<String, Object> extras) {
        // Returns false when the live status is 1, the live flags are zero, or the low byte of the
        // live action status is 0. Otherwise it returns the result of handleAction.
        boolean middle = false;
        LiveConfig config = LiveConfig.getInstance();
        int liveStatus = config.getLiveStatus(adInfo); // 变量：直播状态
        if (liveStatus == 1) {
            return middle;
        }
        if (extras == null) {
            // A null map is replaced so the puts below work, but the caller never sees the new
            // map.
            extras = new HashMap<>(1);
        }
        // Only the low byte of the flags counts, and zero resets the controller before returning.
        // For example, 0x100 masks to 0 and resets.
        int flags = config.getLiveFlags(controller) & 0xFF; // 变量：状态标志
        if (flags == 0) {
            controller.reset();
            return middle;
        }
        Map<String, Object> trackData = new HashMap<>(3); // 变量：跟踪数据
        String url = controller != null ? controller.getLandingUrl() : decrypt_string.decrypt(new int[]{51517});
        // The tracking data carries the landing URL, plus the event text when present, into both
        // report and handleLive.
        trackData.put(decrypt_string.decrypt(new int[]{31607, 18, 1, 18, 25, 3, 40, 3, 22, 16}), url);
        EventData2 data = eventData;
        if (data != null) {
            String text = data.getText();
            if (text != null) {
                trackData.put(decrypt_string.decrypt(new int[]{27156, 112, 100, 117, 75, 96, 117, 115}), text);
            }
        }
        // 执行直播上报
        LiveConfig.getInstance().report(view, adInfo.getResourceRecord(), trackData, extras);
        int liveActionStatus = config.handleLive(context, adInfo, trackData); // 变量：直播动作状态
        // handleLive packs two values. Bits 8 to 15 are copied into extras when positive, and bits
        // 0 to 7 decide whether to continue. For example, 0x0201 stores 2 and continues, while
        // 0x0300 stores 3 and returns false.
        flags = (liveActionStatus & 0xFF00) >> 8;
        if (flags > 0) {
            extras.put(decrypt_string.decrypt(new int[]{31024, 83, 92, 89, 83, 91, 111, 67, 81, 81, 67, 111, 81, 83, 68, 89, 95, 94}), flags);
        }
        liveActionStatus = liveActionStatus & 0xFF;
        if (liveActionStatus == 0) {
            return middle;
        }
        return handleAction(extras);
    }

    public static View getView(TimeTracker view) {
        // Static access to the inherited view, used by the UI-thread runnable in execute.
        return view.view;
    }

    public interface ViewCallback {
        void onResult(View view, int eventStatus);
    }

    /**
     * 设置变体标识
     */
    public void setExtras(Map<String, Object> extras) {
        controller.setExtras(extras);
    }

    /**
     * 设置可播放
     */
    public void setPlayableFlag(boolean playable) {
        controller.setPlayableFlag(playable);
    }

    /**
     * 设置准备就绪
     */
    public void setReady(boolean ready) {
        controller.setReady(ready);
    }

    /**
     * 设置状态
     */
    public void setStatus(int status) {
        controller.setStatus(status);
    }

    /**
     * 标记播放状态
     */
    public void markPlayable() {
        // Playable is set only when the controller is ready and active and the renderer is an
        // InteractionRenderer.
        if (!controller.isReady()) {
            return;
        }
        if (!controller.isActive()) {
            return;
        }
        AdLoadListener listener = controller.getRenderer(); // 变量：广告加载监听器
        if (!(listener instanceof InteractionRenderer)) {
            return;
        }
        InteractionRenderer render = (InteractionRenderer) listener;
        render.setPlayable(true);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        controller.setProgress(progress);
    }

    /**
     * 设置计数
     */
    public void setCount(int count) {
        // The count is ignored while the controller is inactive.
        if (!controller.isActive()) {
            return;
        }
        controller.setCount(count);
    }

    /**
     * 设置可点击状态
     */
    public void setClickable(boolean clickable) {
        controller.setClickable(clickable);
    }

    /**
     * 设置链接
     */
    public void setUrl(String url) {
        controller.setUrl(url);
    }

    /**
     * 获取上下文
     */
    public AdController getController() {
        return controller;
    }

    /**
     * 设置可见性
     */
    public void setVisible(boolean visible) {
        controller.setVisible(visible);
    }

    /**
     * 获取动作处理执行器
     */
    public ActionHandler getActionHandler() {
        return actionHandler;
    }

    /**
     * 设置广告信息数据
     */
    public void setAdInfo(AdInfo2 adInfo) {
        // The ad info is kept both here and on the controller, because handlers read adInfo
        // directly while ActionHandler reads it through the controller.
        this.adInfo = adInfo;
        controller.setAdInfo(adInfo);
    }

    /**
     * 应用视图标识
     */
    public void applyViewTag(Map<String, Object> extras) {
        View current = this.view; // 变量：当前视图
        // Adds a true flag to extras only when the view's tag under this id is Boolean true. A
        // missing view, another tag type or false leaves extras unchanged.
        if (current == null) {
            return;
        }
        Object tag = current.getTag(2114387597); // 变量：视图标签
        if (!(tag instanceof Boolean)) {
            return;
        }
        boolean flag = (boolean) tag;
        if (!flag) {
            return;
        }
        extras.put(decrypt_string.decrypt(new int[]{19645, 207, 216, 202, 220, 207, 217, 226, 223, 207, 210, 202, 206, 216, 226, 223, 220, 211, 211, 216, 207, 226, 219, 207, 210, 208}), true);
    }

    /**
     * 设置上下文
     */
    public void setContext(Context context) {
        // The context is likewise kept in both places: handlers use it directly, and the
        // controller gets its own copy.
        this.context = context;
        controller.setContext(context);
    }

    /**
     * 设置广告加载监听器
     */
    public void setListener(AdLoadListener listener) {
        controller.setListener(listener);
    }

    /**
     * 获取广告加载监听器
     */
    public AdLoadListener getListener() {
        return controller.getRenderer();
    }

    /**
     * 设置广告数据
     */
    public void setData(Object data) {
        controller.setData(data);
    }

    /**
     * 设置桥接发送器
     */
    public void setBridge(DrawVideoBridgeSender bridge) {
        controller.setBridge(bridge);
    }

    public void setDownloadHandler(com.bytedance.sdk.openadsdk.core.download.api.DownloadHandler downloadHandler) {
        this.downloadHandler = downloadHandler;
    }

    public void setAdView(com.bytedance.sdk.openadsdk.bridge.view.ViewBridge adView) {
        this.adView = adView;
    }

    /**
     * 设置View状态回调
     */
    public void setCallback(ViewCallback callback) {
        controller.setCallback(callback);
    }

    /**
     * 设置延迟
     */
    public void setDelay(long delay) {
        controller.setDelay(delay);
    }

    /**
     * 通知桥接发送器
     */
    public void notifyFinish() {
        // sendClick is called only when the controller is active, the ad is valid and a bridge is
        // set.
        if (!controller.isActive()) {
            return;
        }
        DrawVideoBridgeSender bridge = controller.getBridge();
        boolean adValid = AdCheckHelper.isValid(adInfo); // 变量：广告有效性
        if (!adValid) {
            return;
        }
        if (bridge == null) {
            return;
        }
        bridge.sendClick();
    }

    /**
     * 设置播放监听器
     */
    public void setVideoListener(VideoProgressListener listener) {
        controller.setVideoListener(listener);
    }

    /**
     * 执行方法
     */
    @Override
    public boolean execute(Map<String, Object> map) {
        // Returns true early when no context is found on the handler or in AdSdkContext, or when
        // adInfo is missing.
        boolean completed = true;
        if (context == null) {
            context = AdSdkContext.getContext();
        }
        if (context == null) {
            return completed;
        }
        if (adInfo == null) {
            return completed;
        }
        setCount(adInfo.getAdSlotType());
        markPlayable();
        // The callback is read now, but the result is read inside the runnable. So it reflects
        // controller state whenever the UI thread runs it, which may be after trackAndDispatch.
        final ViewCallback callback = controller.getCallback();
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(TimeTracker.getView(TimeTracker.this), controller.getResult());
                }
            }
        });
        // 处理跟踪分发与按钮点击
        completed = trackAndDispatch(map);
        // notifyFinish runs whatever trackAndDispatch returned.
        notifyFinish();
        return completed;
    }

    /**
     * 处理实际点击动作
     */
    public boolean handleAction(Map<String, Object> map) {
        // The default does nothing and reports false. ButtonHandler and FallbackHandler override
        // it.
        return false;
    }
}
