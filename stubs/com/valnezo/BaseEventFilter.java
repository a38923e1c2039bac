// Stand-in for the mediation SDK's core BaseEventFilter.
package com.valnezo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.os.Handler;
import org.json.JSONObject;
import org.json.JSONArray;
import java.util.*;
import com.valnezo.mediationsdk.*;
import com.valnezo.mediationsdk.logger.*;
import com.valnezo.mediationsdk.model.*;
import com.unity3d.mediation.*;

public class BaseEventFilter {
    protected String filterName;
    protected int defaultPriority;
    protected String eventFilterTag;
    protected String trackerName;
    protected int trackerType;
    protected String trackerTag;

    public void initialize() { }
    public int eventCategory(AnalyticsEvent event) { return 0; }
    public String eventName(int eventId) { return null; }
    public String getEventName(int eventId) { return null; }
    public int getPriority(AnalyticsEvent event) { return 0; }
    public boolean isBlocked(AnalyticsEvent event) { return false; }
    public boolean isCriticalEvent(AnalyticsEvent event) { return false; }
    public boolean isPriorityEvent(AnalyticsEvent event) { return false; }
    public boolean isRetryable(AnalyticsEvent event) { return false; }
    public boolean isTriggerEvent(AnalyticsEvent event) { return false; }
    public void onEvent(AnalyticsEvent event) { }
    public void logEvent(AnalyticsEvent event) { onEvent(event); }
    public void onEventTracked(AnalyticsEvent event) { }
    public void onReset() { }
    public void processCombinedEvents(java.util.ArrayList<AnalyticsEvent> combinedEvents) { }
    public void reset() { }
    public boolean shouldTrack(AnalyticsEvent currentEvent) { return false; }
}
