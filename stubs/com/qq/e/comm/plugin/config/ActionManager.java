// Stand-in for the GDT SDK's view action registry (a view's id for the touch snapshots).
package com.qq.e.comm.plugin.config;

import android.view.View;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.touch.ReportManager;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ActionManager {
    public static int getViewId(View view) {
        return System.identityHashCode(view);
    }

    private static final ActionManager INSTANCE = new ActionManager();
    private final Map<View, ReportManager> reporters = Collections.synchronizedMap(new WeakHashMap<View, ReportManager>());

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    /** A report manager for the ad, kept for the view while the view lives. */
    public void bind(View view, AdInfo3 ad) {
        reporters.put(view, new ReportManager(getViewId(view), view, ad));
    }

    public void unbind(View view) {
        reporters.remove(view);
    }

    public ReportManager getReporter(View view) {
        return view == null ? null : reporters.get(view);
    }

    public ReportManager getReportManager(View view) {
        return getReporter(view);
    }

    /** No click source is recorded for a view here. */
    public String resolveSource(View view) {
        return null;
    }

    private final Map<View, String> actionUrls = Collections.synchronizedMap(new WeakHashMap<View, String>());

    /** Starts the ad's action from the view and keeps the url it opened for the view. */
    public void startAction(View view, AdInfo3 ad, String url) {
        if (view != null) {
            actionUrls.put(view, url);
        }
    }

    public String getActionUrl(View view) {
        return view == null ? null : actionUrls.get(view);
    }

    /**
     * The actions recorded for a placement; none are recorded here.
     */
    public String getInfo(String placementId) {
        return null;
    }

    /** No click info is recorded for a view here. */
    public String getClickInfo(View view) {
        return null;
    }

    /** No touch info is recorded for a view here. */
    public String getTouchInfo(View view) {
        return null;
    }
}
