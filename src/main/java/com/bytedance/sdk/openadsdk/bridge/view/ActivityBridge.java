/*
 * Routes numeric call codes into abstract Activity- and window-related hooks that a subclass
 * implements, and publishes some of its state through a lazily built value set. call first handles
 * codes in the 1501xx range, then passes every code that did not return early on to
 * DoubleValueBridge.call, which handles its own 2101xx codes and finally invokes onDispatch.
 * values adds five getter entries over the parent class's value set and caches the result.
 */
package com.bytedance.sdk.openadsdk.bridge.view;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender;
import com.bytedance.sdk.openadsdk.bridge.api.wrapper.AdViewBridge;
import com.bytedance.sdk.openadsdk.mediation.api.proto.model.info.MediationBannerInfo;
import com.bytedance.sdk.openadsdk.express.api.proto.wrapper.FrameConfig;
import com.bytedance.sdk.openadsdk.express.api.proto.wrapper.LayoutConfig;
import com.bytedance.sdk.openadsdk.express.api.proto.wrapper.WindowConfig;

import java.util.Map;

import app.value.set.ValueSetBuilder;

import org.json.JSONObject;

/**
 * 与Activity相关的接口
 */
public abstract class ActivityBridge extends DoubleValueBridge implements Bridge {

    /**
     * Holds the set built by buildValues2; null until the first values() call, then reused without
     * rebuilding.
     */
    private ValueSet cachedValues3;

    private ValueSet buildValues2() {
        // The parent set comes from DoubleValueBridge.values(), which is cached too, so both
        // layers are built together on the first read.
        final ValueSetBuilder builder = ValueSetBuilder.withParent(super.values());
        // Entries hold getter objects, so no abstract accessor runs while the set is built; keys
        // 150001 to 150005 map in order to buildValues, getIndex, getDataBridge, getStatus and
        // getParams.
        builder.putObject(150001, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return buildValues();
            }
        });
        builder.putObject(150002, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getIndex();
            }
        });
        builder.putObject(150003, new ValueSet.ValueGetter<DataListBridge>() {
            @Override
            public DataListBridge get() {
                return getDataBridge();
            }
        });
        builder.putObject(150004, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getStatus();
            }
        });
        builder.putObject(150005, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getParams();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(final int code, final ValueSet valueSet, final Class<T> aClass) {
        // Codes that take arguments read them from valueSet by position, so valueSet must be
        // non-null for them; unmatched codes just fall through to the superclass.
        switch (code) {
            case 150101://应用窗口配置
                // Index 0 carries a raw Bridge that is wrapped in a typed config before the
                // subclass sees it; the other wrapper cases below follow the same pattern.
                applyWindowConfig(new WindowConfig(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150102://应用动作上报
                applyHandler(new FrameConfig(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150103://应用事件上报
                applyViewBridge(new AdViewBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150104://附加到窗口
                onAttach();
                break;
            case 150105://执行脱离窗口
                onDetach();
                break;
            case 150106://应用 dislike 动作
                // Takes two arguments: the Activity at index 0 and, at index 1, a Bridge wrapped
                // as a DislikeBridgeSender.
                bindActivity(valueSet.objectValue(0, Activity.class), new DislikeBridgeSender(valueSet.objectValue(1, Bridge.class)));
                break;
            case 150107://设置 dislike 弹窗
                setDislike(valueSet.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            case 150108://获取 dislike 信息
                // Returns at once, so DoubleValueBridge.call and onDispatch are skipped; the cast
                // to T is unchecked and aClass is not consulted.
                return (T) getDislikeInfo(valueSet.objectValue(0, Activity.class));

            case 150109://设置 Activity
                setActivity(valueSet.objectValue(0, Activity.class));
                break;

            case 150110://设置 ID
                // Example: call(150110, a set holding int 7, null) runs setIndex(7), then
                // super.call finds no 2101xx match, calls the empty onDispatch override and
                // returns null.
                setIndex(valueSet.intValue(0));
                break;
            case 150111:
                applyLayoutConfig(new LayoutConfig(valueSet.objectValue(0, Bridge.class)));
                break;
            case 150112:
                setEnabled(valueSet.booleanValue(0));
                break;
            case 150113:
                // Like 150108, this returns the result directly and bypasses the superclass
                // dispatch.
                return (T) getMediationInfo();
            case 150114:
                setTitle(valueSet.objectValue(0, String.class));
                break;
            case 150115:
                setPayload(valueSet.objectValue(0, JSONObject.class));
                break;
            case 150116://执行刷新
                onRefresh();
                break;


        }
        // Reached for every code except 150108 and 150113; DoubleValueBridge.call always returns
        // null, so these cases return null as well.
        return super.call(code, valueSet, aClass);
    }

    public abstract DataListBridge getDataBridge();

    @Override
    public ValueSet values() {
        if (cachedValues3 != null) return cachedValues3;
        return cachedValues3 = buildValues2();
    }

    /**
     * 应用上下文
     */
    public abstract void setActivity(Activity activity);

    /**
     * 获取视图
     */
    public abstract View buildValues();

    /**
     * 应用窗口配置
     */
    public abstract void applyWindowConfig(WindowConfig config);

    /**
     * 应用动作上报
     */
    public abstract void applyHandler(FrameConfig handler);

    /**
     * 应用视图桥
     */
    public abstract void applyViewBridge(AdViewBridge bridge);

    /**
     * 附加到窗口
     */
    public abstract void onAttach();

    /**
     * 执行脱离
     */
    public abstract void onDetach();

    /**
     * 绑定 Activity
     */
    public abstract void bindActivity(Activity activity, DislikeBridgeSender bridge);

    /**
     * 设置点踩弹窗
     */
    public abstract void setDislike(TTDislikeDialogAbstract dislike);

    /**
     * 获取点踩信息
     */
    public abstract DislikeInfo getDislikeInfo(Activity activity);

    /**
     * 设置 ID
     */
    public abstract void setIndex(int id);

    /**
     * 获取 ID
     */
    public abstract int getIndex();

    /**
     * 获取中介信息
     */
    public abstract MediationBannerInfo getMediationInfo();

    /**
     * 应用布局配置
     */
    public abstract void applyLayoutConfig(LayoutConfig config);

    /**
     * 获取状态
     */
    public abstract int getStatus();

    /**
     * 设置是否启用
     */
    public abstract void setEnabled(boolean enabled);

    /**
     * 应用标题
     */
    public abstract void setTitle(String title);

    /**
     * 应用负载
     */
    public abstract void setPayload(JSONObject jsonObject);

    /**
     * 返回参数
     */
    public abstract Map<String, Object> getParams();

    /**
     * 执行刷新
     */
    public abstract void onRefresh();


    /**
     * Empty override of the hook DoubleValueBridge.call invokes last, so in this class no code
     * gets extra handling after the two switches.
     */
    @Override
    public void onDispatch(final int code, final ValueSet valueSet, final Class aClass) {

    }
}
