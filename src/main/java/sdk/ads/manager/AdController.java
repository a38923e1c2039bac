package sdk.ads.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;

import ad.loader.DebugLogger;
import ad.sdk.adapter.UniAdManager;
import ads.listener.AdConfig;
import ads.listener.AdResult;
import ads.listener.ListenerAdapter;
import app.ad.sdk.AdSdk;
import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;
import sdk.ads.listener.AdErrorInfo;
import sdk.ads.listener.AdInfo;
import sdk.ads.listener.AdListener;

/**
 * Ad side of the game host activity: follows its lifecycle (the ad provider's pause and resume,
 * the strategy's timed ads while the game is in front), its touches and user interaction, and
 * loads the splash ad for the launcher.
 */
public class AdController {
    public static final int ERROR_NO_ACTIVITY = -1;
    public static final int ERROR_NO_PROVIDER = -2;
    public static final int ERROR_NO_POSITION = -3;

    private static AdController instance;

    private UniAdManager uniAdManager;
    private Activity activity;
    private boolean resumed;
    private long lastInteractionTime;
    private long lastTouchTime;
    private int touchCount;

    public static synchronized AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    /** Sets up the timed ads with the strategy's intervals. */
    public void init() {
        if (uniAdManager == null) {
            uniAdManager = new UniAdManager();
        }
        AdStrategyManager strategy = AdStrategyManager.getInstance();
        uniAdManager.setShowIntervalSeconds(strategy.getShowIntervalSeconds());
        uniAdManager.setClickIntervalSeconds(strategy.getClickIntervalSeconds());
    }

    public UniAdManager getUniAdManager() {
        return uniAdManager;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        AdManager.getInstance().onActivityAttached(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public void onCreate(Activity activity) {
        if (this.activity == null) {
            attachActivity(activity);
        }
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        if (activity != null) {
            AdManager.getInstance().onActivityAttached(activity);
        }
        AdSdk provider = AdManager.getInstance().getFallbackProvider();
        if (provider != null) {
            provider.onResume();
        }
        if (uniAdManager != null) {
            uniAdManager.startShowTimer();
            uniAdManager.startClickTimer();
        }
    }

    public void onPause() {
        resumed = false;
        AdSdk provider = AdManager.getInstance().getFallbackProvider();
        if (provider != null) {
            provider.onPause();
        }
        if (uniAdManager != null) {
            if (uniAdManager.isShowAdActive()) {
                uniAdManager.endShowAd();
            }
            uniAdManager.endClickTimer();
            uniAdManager.endHoldTimer();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (uniAdManager != null) {
            uniAdManager.endShowTimer();
            uniAdManager.stopRefreshTimer();
            uniAdManager.release();
        }
        AdSdk provider = AdManager.getInstance().getFallbackProvider();
        if (provider != null) {
            provider.onDestory();
        }
        activity = null;
    }

    public boolean isResumed() {
        return resumed;
    }

    /** The player is active: a running hold countdown stops. */
    public void onUserInteraction() {
        lastInteractionTime = System.currentTimeMillis();
        if (uniAdManager != null && uniAdManager.isHoldTimerRunning()) {
            uniAdManager.endHoldTimer();
        }
    }

    /** Counts the touches that start a gesture. */
    public void onTouchEvent(MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis();
            touchCount++;
        }
    }

    public long getLastInteractionTime() {
        return lastInteractionTime;
    }

    public long getLastTouchTime() {
        return lastTouchTime;
    }

    public int getTouchCount() {
        return touchCount;
    }

    /**
     * Shows the splash ad of the position named posName. The listener hears exactly one end: closed
     * (also after a skip) or failed; without an activity, a provider or a position it fails at once.
     */
    public void loadSplashAd(final Activity activity, final String posName, final AdListener listener) {
        if (activity == null) {
            listener.onAdError(new AdErrorInfo(ERROR_NO_ACTIVITY, "no activity"));
            return;
        }
        attachActivity(activity);
        AdSdk provider = AdManager.getInstance().getFallbackProvider();
        if (provider == null) {
            listener.onAdError(new AdErrorInfo(ERROR_NO_PROVIDER, "no ad provider"));
            return;
        }
        final String posId = AdManager.getInstance().getPositionId(posName);
        if (TextUtils.isEmpty(posId)) {
            listener.onAdError(new AdErrorInfo(ERROR_NO_POSITION, "no splash position"));
            return;
        }
        AdConfig config = new AdConfig();
        config.setPlacementId(posId);
        config.setPlacementName(posName);
        provider.showSplashAd(activity, config, new ListenerAdapter() {
            private boolean ended;

            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onShow(AdResult info) {
                listener.onShow(new AdInfo(provider.getClass().getSimpleName(), posId, posName));
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onSkip() {
                listener.onSkip();
            }

            @Override
            public void onClosed() {
                if (!ended) {
                    ended = true;
                    listener.onClosed();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                DebugLogger.getInstance().error("splash failed " + code + " " + msg);
                if (!ended) {
                    ended = true;
                    listener.onAdError(new AdErrorInfo(code, msg));
                }
            }
        });
    }
}
