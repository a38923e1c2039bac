// Stand-in for the mediation SDK's network SDK front door IronSourceNetwork.
package com.valnezo.sdk;

import android.app.Activity;
import android.content.Context;

import com.valnezo.AdInstance2;
import com.valnezo.BannerBase;
import com.valnezo.BannerListener;
import com.valnezo.ErrorInfo;
import com.valnezo.InterstitialListener2;
import com.valnezo.NetworkSdkInitListener;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IronSourceNetwork {
    private static final List<NetworkSdkInitListener> initListeners = new CopyOnWriteArrayList<>();
    private static final Set<AdInstance2> loaded = ConcurrentHashMap.newKeySet();
    private static volatile Boolean initResult;
    private static volatile ErrorInfo initError;

    public static String getVersion() {
        return "5.120";
    }

    public static void initSDK(Context context, String applicationKey, String userId, Map<String, String> params) {
        updateInitSucceeded();
    }

    public static void addInitListener(NetworkSdkInitListener listener) {
        initListeners.add(listener);
        if (initResult != null) {
            notifyInit(listener);
        }
    }

    public static void updateInitSucceeded() {
        initResult = Boolean.TRUE;
        for (NetworkSdkInitListener listener : initListeners) {
            notifyInit(listener);
        }
    }

    public static void updateInitFailed(ErrorInfo error) {
        initError = error;
        initResult = Boolean.FALSE;
        for (NetworkSdkInitListener listener : initListeners) {
            notifyInit(listener);
        }
    }

    private static void notifyInit(NetworkSdkInitListener listener) {
        if (Boolean.TRUE.equals(initResult)) {
            listener.onSuccess();
        } else {
            listener.onFail(initError);
        }
    }

    public static void loadAd(AdInstance2 adInstance, Map<String, String> params) {
        loaded.add(adInstance);
        BannerBase listener = adInstance.getListener();
        if (listener instanceof InterstitialListener2) {
            ((InterstitialListener2) listener).onInterstitialLoadSuccess(adInstance);
        } else if (listener instanceof BannerListener) {
            ((BannerListener) listener).onBannerLoadSuccess(adInstance, null);
        }
    }

    public static boolean isAdAvailableForInstance(AdInstance2 adInstance) {
        return loaded.contains(adInstance);
    }

    public static void showAd(Activity activity, AdInstance2 adInstance, Map<String, String> params) {
        BannerBase listener = adInstance.getListener();
        if (!loaded.remove(adInstance)) {
            if (listener instanceof InterstitialListener2) {
                ((InterstitialListener2) listener).onInterstitialShowFailed("no ad loaded");
            }
            return;
        }
        if (listener instanceof InterstitialListener2) {
            InterstitialListener2 callback = (InterstitialListener2) listener;
            callback.onInterstitialOpen();
            callback.onInterstitialShowSuccess();
            callback.onInterstitialClose();
        } else if (listener instanceof BannerListener) {
            ((BannerListener) listener).onBannerShowSuccess();
        }
    }

    public static void destroyAd(AdInstance2 adInstance) {
        loaded.remove(adInstance);
    }
}
