/*
 * Adds video commands and readings on top of AdRenderInfo. call handles 160101 and 160102 by
 * wrapping the Bridge at index 0 in VideoOptions or VideoPreloadOptions, then always defers to
 * AdRenderInfo.call with the same arguments and returns whatever that gives. values is built on
 * first use with AdRenderInfo's value set as parent, plus four getter entries for volume, video
 * info, height and width.
 */
package com.bytedance.sdk.openadsdk.bridge.view;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.base2.BaseBridgeHandler;
import com.bytedance.sdk.openadsdk.video.api.proto.wrapper.VideoOptions;
import com.bytedance.sdk.openadsdk.video.api.proto.wrapper.VideoPreloadOptions;

import app.value.set.ValueSetBuilder;

/**
 * 视频信息桥
 */
public abstract class VideoInfoBridge extends AdRenderInfo implements Bridge {

    /**
     * Result of buildValues, assigned on the first values() call and reused afterwards.
     */
    private ValueSet cachedValues;

    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.withParent(super.values());
        // The getters box the double and int results of the abstract accessors into Double and
        // Integer when invoked; nothing is read at build time.
        builder.putObject(160001, new ValueSet.ValueGetter<Double>() {
            @Override
            public Double get() {
                return getVolume();
            }
        });
        builder.putObject(160002, new ValueSet.ValueGetter<BaseBridgeHandler>() {
            @Override
            public BaseBridgeHandler get() {
                return getVideoInfo();
            }
        });
        builder.putObject(160003, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getVideoHeight();
            }
        });
        builder.putObject(160004, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getVideoWidth();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(final int code, final ValueSet valueSet, final Class<T> aClass) {
        switch (code) {
            case 160101:
                applyConfig(new VideoOptions(valueSet.objectValue(0, Bridge.class)));
                break;
            case 160102:
                applyUpdate(new VideoPreloadOptions(valueSet.objectValue(0, Bridge.class)));
                break;

        }
        // Reached for handled and unhandled codes alike, so AdRenderInfo still sees 160101 and
        // 160102.
        return super.call(code, valueSet, aClass);
    }

    @Override
    public ValueSet values() {
        if (cachedValues != null) return cachedValues;
        return cachedValues = buildValues();
    }

    /**
     * 应用配置
     */
    public abstract void applyConfig(VideoOptions handler);

    /**
     * 应用更新
     */
    public abstract void applyUpdate(VideoPreloadOptions handler);

    /**
     * 获取音量
     */
    public abstract double getVolume();

    /**
     * 视频信息
     */
    public abstract BaseBridgeHandler getVideoInfo();

    /**
     * 视频高度
     */
    public abstract int getVideoHeight();

    /**
     * 视频宽度
     */
    public abstract int getVideoWidth();

    /**
     * Empty override of the inherited hook, so this class adds nothing after dispatch.
     */
    @Override
    public void onDispatch(final int code, final ValueSet valueSet, final Class aClass) {

    }
}
