// Stand-in for the mediation SDK's ad controller interface (the calls every controller takes).
package com.valnezo.sdk.controller;

import android.app.Activity;
import android.content.Context;

import com.valnezo.AdInstance;
import com.valnezo.BannerListener;
import com.valnezo.InterstitialListener;
import com.valnezo.RewardedListener;
import com.valnezo.SdkTypes;

import java.util.Map;

import org.json.JSONObject;

public interface Controller {
    // The defaults are the calls a stand-in controller leaves unanswered.

    interface InstanceCallback {
        void onResult(Reply event);
    }

    interface MessageCallback {
        void onMessage(Message message);
    }

    /** A controller's answer to one ad request, matched by the request's uuid. */
    class Reply {
        private final String uuid;

        public Reply(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() { return uuid; }
    }

    /** A message from the controller, matched by its id. */
    class Message {
        private final String id;

        public Message(String id) {
            this.id = id;
        }

        public String getId() { return id; }
    }

    void start();

    void setActivity(Activity activity);

    default void attachContext(Context context) {
    }

    default void detachContext(Context context) {
    }

    void sendAdRequest(BridgeMessages.AdRequest request, InstanceCallback callback);

    default void registerAd(AdInstance response) {
    }

    default void unregisterAd(AdInstance response) {
    }

    void loadAd(AdInstance response, Map<String, String> extra, InterstitialListener callback);

    default void loadAd(AdInstance response, Map<String, String> extra, RewardedListener callback) {
    }

    default void showAd(AdInstance response, Map<String, String> extra, RewardedListener callback) {
    }

    default void updateAdParams(JSONObject event, InterstitialListener callback) {
    }

    default void updateAdParams(JSONObject event, RewardedListener callback) {
    }

    default void updateAdParams(JSONObject event, BannerListener callback) {
    }

    default void requestRewardedData(String placementId, RewardedListener callback) {
    }

    default void initAd(String placementId, String uuid, AdInstance response, InterstitialListener callback) {
    }

    default void initAd(String placementId, String uuid, AdInstance response, RewardedListener callback) {
    }

    void initAd(String placementId, String uuid, AdInstance response, BannerListener callback);

    default boolean isAdAvailable(String tag) {
        return false;
    }

    default void sendData(JSONObject event) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    void destroy();

    default void onReady() {
    }

    SdkTypes.ControllerType getControllerType();

    default void setRecoveryInfo(int recoveryCount) {
    }
}
