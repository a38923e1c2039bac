package com.ae.express.listener;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

import java.util.List;

/**
 * 三方广告： 模版广告监听
 */
public class ExpressAdListenerWrapper implements NativeExpressAD.NativeExpressADListener {

    /**
     * May be null; every callback then still reports where it does, and only forwarding is
     * skipped.
     */
    private final NativeExpressAD.NativeExpressADListener listener;
    private final String posId;

    /**
     * posId tags every report this wrapper sends, so it must match the slot that loaded the ad.
     */
    public ExpressAdListenerWrapper(NativeExpressAD.NativeExpressADListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }

    /**
     * Click
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // 点击
        s0.a(posId, 10);
        // The click is reported before forwarding, so it is counted even when the listener is null
        // or throws.
        if (listener != null) {
            listener.onADClicked(nativeExpressADView);
        }
    }

    /**
     * 关闭了广告内容，并且把它从容器中移除了。
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Close, leave-application, no-ad and render callbacks are forwarded only, with no report.
        if (listener != null) {
            listener.onADClosed(nativeExpressADView);
        }
    }

    /**
     * 广告曝光
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // 曝光上报
        s0.b(posId, 10);
        // Exposure is reported first, so a null or throwing listener still leaves it counted.
        if (listener != null) {
            listener.onADExposure(nativeExpressADView);
        }
    }

    /**
     * 当点击应用下载或者广告调用系统浏览器时回调
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onADLeftApplication(nativeExpressADView);
        }
    }

    /**
     * 广告加载成功
     *
     * @param list 模版广告视图列表
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // 取得素材成功上报
        s0.d(posId, 10);
        // Load success is reported once per batch, whatever the size of the list, before the list
        // is forwarded.
        if (listener != null) {
            listener.onADLoaded(list);
        }
    }

    /**
     * 广告加载失败的回调
     *
     * @param adError 广告错误
     */
    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onNoAD(adError);
        }
    }

    /**
     * 广告渲染失败的回调
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onRenderFail(nativeExpressADView);
        }
    }

    /**
     * 渲染广告成功
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onRenderSuccess(nativeExpressADView);
        }
    }
}
