// Stand-in for the mediation SDK's core ad unit manager base of the older listener API (settings, publisher data and segment of one ad unit; its smashes report back to it).
package com.valnezo;

import com.valnezo.mediationsdk.IronSourceSegment;
import com.valnezo.mediationsdk.SdkManager;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.Map;

import org.json.JSONObject;

public abstract class AdUnitManagerBase<Smash extends AdSmash<?>, Listener> implements AdRequest, AdListener2 {
    protected final AppComponents components;
    protected final ComponentProvider componentProvider;
    /** The ad unit's settings (networks and config) the manager was built with. */
    protected final AuctionRequest unitConfig;
    protected final PublisherDataHolder publisherData;
    protected final IronSourceSegment segmentData;

    public AdUnitManagerBase(AppComponents components, ComponentProvider componentProvider, AuctionRequest adUnitData,
                             PublisherDataHolder publisherDataHolder, IronSourceSegment segment) {
        this.components = components;
        this.componentProvider = componentProvider;
        this.unitConfig = adUnitData;
        this.publisherData = publisherDataHolder;
        this.segmentData = segment;
    }

    public AdUnitManagerBase(AuctionRequest adUnitData, PublisherDataHolder publisherDataHolder, IronSourceSegment segment) {
        this(null, null, adUnitData, publisherDataHolder, segment);
    }

    public abstract Smash createAdInstance(NetworkSettings networkSettings, BaseAdAdapter<?, Listener> adapter, int priority,
                                           String dataHash, AdItem adItem);

    public abstract JSONObject getAdUnitSettings(NetworkSettings networkSettings);

    public abstract AdEventHandler createLoadStrategy();

    public abstract String getAdUnitKey();

    public abstract String getAdUnitTypeName();

    /** The SDK's current session id, read on every call. */
    public String getSessionId() {
        return SdkManager.getInstance().getSessionId();
    }

    public Map<String, String> getEnvironmentData() {
        return SdkManager.getInstance().getSessionExtras();
    }

    @Override
    public String getId() {
        return getAdUnitKey();
    }

    @Override
    public void onLoaded(AdSmash<?> adapter) {
        IronLog.INTERNAL.verbose(getAdUnitTypeName());
    }

    @Override
    public void onFail(IronSourceError error, AdSmash<?> adapter) {
        IronLog.INTERNAL.verbose(getAdUnitTypeName() + " " + error);
    }

    @Override
    public void onShown(AdSmash<?> adapter) {
        IronLog.INTERNAL.verbose(getAdUnitTypeName());
    }

    @Override
    public void onClosed(AdSmash<?> adapter) {
        IronLog.INTERNAL.verbose(getAdUnitTypeName());
    }

    @Override
    public void onClicked(AdSmash<?> adapter) {
        IronLog.INTERNAL.verbose(getAdUnitTypeName());
    }

    @Override
    public void onAdFailed(IronSourceError error, AdSmash<?> adSmash) {
        onFail(error, adSmash);
    }

    @Override
    public void onAdShown(AdSmash<?> adSmash) {
        onShown(adSmash);
    }

    @Override
    public void onAdClicked(AdSmash<?> adSmash) {
        onClicked(adSmash);
    }

    @Override
    public void onAdClosed(AdSmash<?> adSmash) {
        onClosed(adSmash);
    }
}
