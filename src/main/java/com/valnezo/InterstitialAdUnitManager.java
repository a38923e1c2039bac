/*
 * Specializes AdUnitManagerBase for interstitial ads. The constructors wrap the network list,
 * config and session id in InterstitialAdUnitSettings, and the overrides tell the base class how
 * to build an InterstitialAd2 for each network, where to find each network's interstitial
 * settings, which event handler to use, and which decoded key and type name identify this ad unit.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.IronSourceSegment;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.List;

import org.json.JSONObject;

public class InterstitialAdUnitManager extends AdUnitManagerBase<InterstitialAd2, AdapterAdInteractionListener>  {

    /**
     * The two constructors differ only in whether AppComponents and a ComponentProvider are passed
     * on to the base class.
     */
    public InterstitialAdUnitManager(AppComponents components, ComponentProvider componentProvider, List<NetworkSettings> networkSettingsList, InterstitialConfig config, String sessionId, PublisherDataHolder publisherDataHolder, IronSourceSegment segment) {
        super(components, componentProvider, new InterstitialAdUnitSettings(sessionId, networkSettingsList, config), publisherDataHolder, segment);
    }

    public InterstitialAdUnitManager(List<NetworkSettings> networkSettingsList, InterstitialConfig config, String sessionId, PublisherDataHolder publisherDataHolder, IronSourceSegment segment) {
        super(new InterstitialAdUnitSettings(sessionId, networkSettingsList, config), publisherDataHolder, segment);
    }

    /**
     * Each ad gets an AdSessionInfo tagged INTERSTITIAL that carries this manager's session id,
     * the given priority and data hash, the unit config, publisher and segment data, the network
     * settings and environment data; the manager itself is passed in two argument positions.
     */
    @Override
    public InterstitialAd2 createAdInstance(NetworkSettings networkSettings, BaseAdAdapter<?, AdapterAdInteractionListener> adapter, int priority, String dataHash, AdItem adItem) {
        return new InterstitialAd2(
                this,
                new AdSessionInfo(
                        IronSource.AD_UNIT.INTERSTITIAL,
                        getSessionId(),
                        priority,
                        unitConfig,
                        dataHash,
                        publisherData,
                        segmentData,
                        networkSettings,
                        getEnvironmentData()
                ),
                adapter,
                adItem,
                this
        );
    }

    /**
     * Reads only the interstitial section of each network's settings.
     */
    @Override
    public JSONObject getAdUnitSettings(NetworkSettings networkSettings) {
        return networkSettings.getInterstitialSettings();
    }

    /**
     * A new AdEventListenerAdapter is returned on every call.
     */
    @Override
    public AdEventHandler createLoadStrategy() {
        return new AdEventListenerAdapter();
    }

    /**
     * The key and the type name below are fixed decoded constants.
     */
    @Override
    public String getAdUnitKey() {
        return decrypt_string.decrypt(new int[]{18834, 219, 193});
    }

    @Override
    public String getAdUnitTypeName() {
        return decrypt_string.decrypt(new int[]{53482, 165, 186, 189, 181, 163, 185});
    }
}
