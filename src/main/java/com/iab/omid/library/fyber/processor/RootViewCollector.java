package com.iab.omid.library.fyber.processor;

import android.view.View;

import com.iab.omid.library.fyber.utils.JsonUtils;
import com.iab.omid.library.fyber.utils.OutputDeviceMonitor;
import com.iab.omid.library.fyber.utils.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

/***
 * Handles the collection of root views from ad sessions.
 *
 * This class implements the {@link a} interface. It collects the distinct root views of the
 * active ad sessions, keeps them ordered by the value returned by {@code h.d}, and hands each of
 * them to a callback while walking.
 *
 */
public class RootViewCollector implements a {

    // The processor passed on to the callback for every root view
    private final a rootViewsOwner;

    /****
     * Constructs a RootViewCollector with a specified owner for root views.
     *
     * @param rootViewsOwner The processor passed on to the callback for each root view.
     *
     */
    public RootViewCollector(a rootViewsOwner) {
        this.rootViewsOwner = rootViewsOwner;
    }

    /***
     * Retrieves the list of root views associated with the active ad sessions.
     *
     * This method collects root views from active ad sessions, ensuring that only unique views are included.
     * It also sorts the views based on their z-index for proper stacking order.
     *
     * @return A list of unique root views.
     *
     */
    public ArrayList<View> getRootViews() {
        ArrayList<View> views = new ArrayList<>();
        // When c() gives null the method returns an empty list.
        com.iab.omid.library.fyber.internal.SessionRegistry adSessions = com.iab.omid.library.fyber.internal.SessionRegistry.getInstance();

        if (adSessions != null) {
            Collection<com.iab.omid.library.fyber.adsession.AdSession> sessions = adSessions.getSessions();
            // Sized from the session count so that one root view per session fits without
            // rehashing; with no sessions the map starts at capacity 3.
            IdentityHashMap<View, View> processedViews = new IdentityHashMap<>(sessions.size() * 2 + 3);

            // Collect root views from each active ad session
            for (com.iab.omid.library.fyber.adsession.AdSession session : sessions) {
                View rootView = session.getAdView();
                // Sessions without a view, or whose view h.g rejects, add nothing; with no
                // sessions the list is empty.
                if (rootView != null && h.g(rootView)) {
                    View actualRootView = rootView.getRootView();
                    // Identity, not equals, decides duplicates, so several sessions under one
                    // window contribute that root view once.
                    if (actualRootView != null && !processedViews.containsKey(actualRootView)) {
                        processedViews.put(actualRootView, actualRootView);

                        // Sort views based on z-index to maintain proper hierarchy
                        float zIndex = h.d(actualRootView);
                        int insertIndex;
                        // Walks back from the end to the first view whose h.d value is not
                        // greater, so views with equal values keep the order in which their
                        // sessions were met.
                        for (insertIndex = views.size(); insertIndex > 0; insertIndex--) {
                            if (h.d(views.get(insertIndex - 1)) <= zIndex) {
                                break;
                            }
                        }
                        // Insertion sort: with values 2, 5 and a new 3, the scan stops after 2 and
                        // the list becomes 2, 3, 5.
                        views.add(insertIndex, actualRootView);
                    }
                }
            }
        }
        return views;
    }

    /****
     * Retrieves data for a specified view, ignoring the provided view parameter.
     *
     * This method returns an empty rectangle together with the current output device status.
     *
     * @param view The view for which to retrieve data; not used.
     * @return JSONObject containing the rectangle data and status.
     *
     */
    @Override
    public JSONObject getViewData(View view) {
        // All four values are zero, so the rectangle stays zero whatever the density.
        JSONObject rectData = JsonUtils.toRectJson(0, 0, 0, 0);
        JsonUtils.putOutputDeviceStatus(rectData, OutputDeviceMonitor.getOutputDeviceStatus());
        return rectData;
    }

    /***
     * Walks through the root views and processes each view using the provided callback.
     *
     * This method iterates through the list of collected root views, invoking the specified callback
     * for each view.
     *
     * @param rootView Not used; the root views of the ad sessions are walked instead.
     * @param parent The parent JSONObject passed on to the callback.
     * @param callback The callback to visit each view.
     * @param includeGhost Not used by this processor.
     * @param allViews Passed on to the callback.
     *
     */
    @Override
    public void walkRootViews(View rootView, JSONObject parent, a.a_2 callback, boolean includeGhost, boolean allViews) {
        // The list is rebuilt on every walk, so sessions started or ended since the last walk are
        // picked up.
        for (View view : getRootViews()) {
            // Each root view is passed with the owner given at construction, not with this
            // collector.
            callback.a(view, rootViewsOwner, parent, allViews);
        }
    }
}
