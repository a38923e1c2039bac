/*
 * Turns 1101xx call codes into abstract view lifecycle and placement hooks that a subclass
 * implements, and publishes its views and layout state through a cached value set. call runs its
 * own switch, then hands every code it did not return on to DoubleValueBridge.call, which handles
 * the 2101xx codes and calls onDispatch. values adds six getter entries over DoubleValueBridge's
 * set, and both are built on the first values() call.
 */
package com.bytedance.sdk.openadsdk.bridge.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.splashcard.SplashAdSender;
import com.bytedance.sdk.openadsdk.bridge.splashcard.SplashCardSender;
import com.bytedance.sdk.openadsdk.bridge.splashcard.SplashClickEyeSender;
import com.bytedance.sdk.openadsdk.bridge.api.wrapper.AdViewBridge;
import com.bytedance.sdk.openadsdk.mediation.api.proto.model.info.MediationNativeAd;

import java.util.Map;

import app.value.set.ValueSetBuilder;

/**
 * 广告视图相关的桥
 */
public abstract class ViewBridge extends DoubleValueBridge implements Bridge {

    /**
     * Holds the set built by buildValues; null until values() is first called, then reused.
     */
    private ValueSet cachedValues2;

    private ValueSet buildValues() {
        // Getters are only created here, so getTopView, getLocation and the other accessors are
        // not called while building; keys 110001 to 110006 map in order to top view, bottom view,
        // close view, mode, extras and location.
        final ValueSetBuilder builder = ValueSetBuilder.withParent(super.values());
        builder.putObject(110001, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return getTopView();
            }
        });
        builder.putObject(110002, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return getBottomView();
            }
        });
        builder.putObject(110003, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return getCloseView();
            }
        });
        builder.putObject(110004, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getMode();
            }
        });
        builder.putObject(110005, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getExtras();
            }
        });
        builder.putObject(110006, new ValueSet.ValueGetter<int[]>() {
            @Override
            public int[] get() {
                return getLocation();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(final int code, final ValueSet valueSet, final Class<T> aClass) {
        // Codes that read arguments take them from valueSet by index, so it must not be null for
        // those codes.
        switch (code) {
            case 110101://恢复
                onResume();
                break;
            case 110102://应用视图桥
                // Each wrapper case wraps the raw Bridge at index 0 in a typed sender;
                // applyHandler here is the SplashAdSender overload, separate from
                // DoubleValueBridge's RenderBridge one.
                applyViewBridge(new AdViewBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 110103://应用动作上报
                applyHandler(new SplashAdSender(valueSet.objectValue(0, Bridge.class)));
                break;
            case 110104://销毁
                onDestroy();
                break;
            case 110105://应用晃动响应
                applyShakeHandler(new SplashClickEyeSender(valueSet.objectValue(0, Bridge.class)));
                break;
            case 110106://应用触摸响应
                applyTouchHandler(new SplashCardSender(valueSet.objectValue(0, Bridge.class)));
                break;
            case 110107://附加视图
                attachTo(valueSet.objectValue(0, ViewGroup.class));
                break;
            case 110108://设置容器
                setContainer(valueSet.objectValue(0, ViewGroup.class));
                break;
            case 110109://展示
                // Needs both a ViewGroup at index 0 and an Activity at index 1.
                showIn(valueSet.objectValue(0, ViewGroup.class), valueSet.objectValue(1, Activity.class));
                break;
            case 110110://获取广告对象
                // Returns immediately, skipping DoubleValueBridge.call and onDispatch; the cast to
                // T is unchecked.
                return (T) getNativeAd();
        }
        // Example: call(110104, null, null) runs onDestroy, then the superclass finds no match and
        // returns null; a 2101xx code passes this switch untouched and is handled there.
        return super.call(code, valueSet, aClass);
    }

    @Override
    public ValueSet values() {
        if (cachedValues2 != null) return cachedValues2;
        return cachedValues2 = buildValues();
    }

    /**
     * 获取广告对象
     */
    public abstract MediationNativeAd getNativeAd();

    /**
     * 恢复
     */
    public abstract void onResume();

    /**
     * 获取上方视图
     */
    public abstract View getTopView();

    /**
     * 获取底部视图
     */
    public abstract View getBottomView();

    /**
     * 获取关闭视图
     */
    public abstract View getCloseView();


    /**
     * 应用行为回调
     */
    public abstract void applyHandler(SplashAdSender bridge);

    /**
     * 应用晃动
     */
    public abstract void applyShakeHandler(SplashClickEyeSender bridge);

    /**
     * 应用触摸
     */
    public abstract void applyTouchHandler(SplashCardSender bridge);

    /**
     * 应用视图桥
     */
    public abstract void applyViewBridge(AdViewBridge bridge);

    /**
     * 附加视图
     */
    public abstract void attachTo(ViewGroup container);


    /**
     * 获取位置
     */
    public abstract int[] getLocation();

    /**
     * 设置容器
     */
    public abstract void setContainer(ViewGroup container);


    /**
     * 获取广告模式
     */
    public abstract int getMode();


    /**
     * 展示
     */
    public abstract void showIn(ViewGroup container, Activity activity);

    /**
     * 获取扩展信息
     */
    public abstract Map<String, Object> getExtras();

    /**
     * 销毁
     */
    public abstract void onDestroy();

    /**
     * Empty, so no code gets further handling after both switches in this class.
     */
    @Override
    public void onDispatch(int code, ValueSet valueSet, Class aClass) {

    }
}
