// Stand-in for the mediation SDK's core AdSmash.
package com.valnezo;

import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.model.Placement;

import java.util.HashMap;
import java.util.Map;

public class AdSmash<T> implements AdDataProvider {
    public enum State { NONE, LOADING, LOADED, SHOWING, DESTROYED }

    private ThreadInterface threadInterface;
    private AdSessionInfo sessionInfo;
    private AdapterConfig adapterConfig;
    protected BaseAdAdapter<?, ?> adapter;
    protected T listener;
    private Placement placement;
    private State state = State.NONE;
    private AdSmashEvents managerState;

    public AdSmash() {
    }

    public AdSmash(ThreadInterface threadInterface, AdSessionInfo sessionInfo, BaseAdAdapter<?, ?> adapter,
                   AdapterConfig adapterConfig, AdItem item, T listener) {
        this.threadInterface = threadInterface;
        this.sessionInfo = sessionInfo;
        this.adapter = adapter;
        this.adapterConfig = adapterConfig;
        this.listener = listener;
        String instanceName = adapterConfig.getNetworkSettings().getProviderInstanceName();
        this.managerState = new AdSmashEvents(instanceName != null ? instanceName : "");
    }

    public void loadAd() {
    }

    public void onAdLoadSuccess(AdapterNativeAdData adapterNativeAdData, AdapterNativeAdViewBinder nativeAdViewBinder) {
    }

    public void onAdLoadSuccess() {
        changeState(State.LOADED);
        if (listener instanceof AbstractAdUnitManager) {
            ((AbstractAdUnitManager<?, ?>) listener).onSmashLoaded(this);
        }
    }

    public void onAdOpened() {
        changeState(State.SHOWING);
        if (listener instanceof AdUnitEventsHandler) {
            ((AdUnitEventsHandler) listener).onAdShown(this);
        }
    }

    public AdData getAdData() {
        return AdData.createAdDataForNetworkAdapter(adapterConfig != null ? adapterConfig.getAdUnitSettings() : null,
                sessionInfo != null ? sessionInfo.getAuctionId() : null, sessionInfo != null ? sessionInfo.getUserId() : null);
    }

    public boolean isLoading() { return state == State.LOADING; }
    public boolean isAvailable() { return state == State.LOADED; }
    public boolean isProcessed() { return state != State.NONE; }
    public int getPriority() { return sessionInfo != null ? sessionInfo.getSessionDepth() : 0; }
    public AdSmash<T> getInstanceData() { return this; }

    public String getName() {
        String instanceName = adapterConfig != null ? adapterConfig.getNetworkSettings().getProviderInstanceName() : null;
        return instanceName != null ? instanceName : "";
    }

    public int getStateCode() { return sessionInfo != null ? sessionInfo.getSessionDepth() : 0; }

    public Placement getPlacement() { return placement; }
    public void setPlacement(Placement placement) { this.placement = placement; }
    public State getState() { return state; }
    public AdSmashEvents getManagerState() { return managerState; }

    public ThreadInterface threadInterface() {
        return threadInterface != null ? threadInterface : new ThreadInterface() { };
    }

    public Integer sessionDepth() { return sessionInfo != null ? sessionInfo.getSessionDepth() : null; }

    public void changeState(State newState) {
        IronLog.INTERNAL.verbose(withPrefix(state + " -> " + newState));
        state = newState;
    }

    public boolean isOpenPending() { return state == State.LOADED; }
    public String logTag() { return withPrefix(state.name()); }
    public String withPrefix(String message) { return getName() + " - " + message; }

    public String getPlacementName() {
        String placementName = placement != null ? placement.getPlacementName() : null;
        return placementName != null ? placementName : "";
    }

    @Override
    public Map<String, Object> toParams(AdEvent event) {
        return new HashMap<>();
    }
}
