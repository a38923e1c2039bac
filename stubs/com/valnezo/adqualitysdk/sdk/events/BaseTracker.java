// Stand-in for the ad quality SDK's base of the trackers that follow the WebViews of a target.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class BaseTracker implements JsCallback<WebView, Activity> {
    private WebViewFinder finder;
    private Config config = new Config();
    private JsCallback webEvents = new NoOpTracker();
    private final Map<Activity, WebViewTracker> reporters = new WeakHashMap<>();

    public BaseTracker(WebViewFinder finder) {
        this.finder = finder;
    }

    public abstract void trackTarget(Object target);

    public abstract void trackEvent(Object target, String name);

    public abstract JsCallback<WebView, Activity> getCallback();

    public abstract View getView(Object target);

    public abstract WebViewTracker createReporter();

    public abstract void attachViews(Object target, List children);

    public final void setConfig(Config config) {
        this.config = config;
    }

    public final void attachFinder(WebViewFinder finder) {
        this.finder = finder;
    }

    public final void addWebEvents(JsCallback webEvents) {
        this.webEvents = webEvents;
    }

    // The activity gets one reporter; the WebViews that attachViews and the finder name are added
    // to it (a view already tracked is skipped by addView).
    public void trackActivity(Activity activity) {
        WebViewTracker reporter = reporters.get(activity);
        if (reporter == null) {
            reporter = createReporter();
            reporter.setup(config.name, config.keys, config.ready, config.visibleFlag, config.autoClose);
            reporter.setDelegate(getCallback());
            reporters.put(activity, reporter);
        }
        List<WebView> views = new ArrayList<>();
        attachViews(activity, views);
        if (finder != null) {
            List<WebView> found = finder.findWebViews(activity);
            if (found != null) {
                views.addAll(found);
            }
        }
        reporter.addViews(views);
    }

    public void destroyActivity(Activity activity) {
        WebViewTracker reporter = reporters.remove(activity);
        if (reporter != null) {
            reporter.clearAll();
        }
    }

    // The activity is tracked, then the payload goes out through its reporter as shown under the
    // event's name.
    public void emit(JSONObject payload, Activity activity, String name) {
        trackTarget(activity);
        WebViewTracker reporter = reporters.get(activity);
        reporter.setTag(name);
        reporter.onShow(payload, reporter.getCurrentView(), activity);
    }

    public void dispatchEvent(Activity activity, String name) {
        emit(new JSONObject(), activity, name);
    }

    @Override
    public void onShow(JSONObject json, WebView target, Activity host) {
        webEvents.onShow(json, target, host);
    }

    @Override
    public void onClick(JSONObject json, WebView target, Activity host) {
        webEvents.onClick(json, target, host);
    }

    @Override
    public void onLoad(JSONObject json, WebView target, Activity host) {
        webEvents.onLoad(json, target, host);
    }

    @Override
    public void onLoad(JSONObject json, WebView target, Object extra, Activity host) {
        webEvents.onLoad(json, target, extra, host);
    }

    @Override
    public void onError(JSONObject json, WebView target, Activity host) {
        webEvents.onError(json, target, host);
    }

    @Override
    public void onError(JSONObject json, WebView target, Object extra, Activity host) {
        webEvents.onError(json, target, extra, host);
    }

    @Override
    public void onClose(JSONObject json, WebView target, Activity host) {
        webEvents.onClose(json, target, host);
    }

    @Override
    public void onClose(JSONObject json, WebView target, Object extra, Activity host) {
        webEvents.onClose(json, target, extra, host);
    }

    public static class Config {
        public String name;
        public List<String> keys;
        public boolean required;
        public boolean timed;
        public boolean ready;
        public boolean visibleFlag;
        public boolean autoClose;
        public boolean clickable;
        public boolean logging;
        public boolean caching;
        public List<String> excluded;

        public final void setName(String name) {
            this.name = name;
        }

        public final void setKeys(List<String> keys) {
            this.keys = keys;
        }

        public final void setRequired(boolean required) {
            this.required = required;
        }

        public final void setTimed(boolean timed) {
            this.timed = timed;
        }

        public final void setReady(boolean ready) {
            this.ready = ready;
        }

        public final void setVisibleFlag(boolean visibleFlag) {
            this.visibleFlag = visibleFlag;
        }

        public final void setAutoClose(boolean autoClose) {
            this.autoClose = autoClose;
        }

        public final void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public final void setLogging(boolean logging) {
            this.logging = logging;
        }

        public final void setCaching(boolean caching) {
            this.caching = caching;
        }

        public final void setExcluded(List<String> excluded) {
            this.excluded = excluded;
        }
    }
}
