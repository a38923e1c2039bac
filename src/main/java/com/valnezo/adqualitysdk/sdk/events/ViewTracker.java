/*
 * Keeps one process-wide list of tracked views and tells registered listeners when views join or
 * leave it. Adding a listener schedules a refresher with the frame task scheduler, and removing
 * the last listener unschedules it. On each run the refresher compares ListenerFactory's current
 * views with the tracked list and reports every addition and removal. A new listener first
 * receives every view that is already tracked, through a main-thread task.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewTracker {
    private ReadyListener refresher;
    private List<View> views = new ArrayList();
    private List<ViewListener> listeners = new ArrayList();
    /**
     * Scratch list used only within one refresh: it starts as a copy of the tracked views and ends
     * holding the ones that disappeared.
     */
    private List<View> pendingViews = new ArrayList();
    private static ViewTracker instance;

    private ViewTracker() {
        refresher = new ReadyListener() {
            @Override
            public final void onReady() {
                List<View> changedViews = ListenerFactory.getViews();
                // Seeding the list with every tracked view means that any view still left after
                // the loop below was absent from the current list.
                getPendingViews(ViewTracker.this).clear();
                getPendingViews(ViewTracker.this).addAll(getViews(ViewTracker.this));
                int i = 0;
                for (; i < changedViews.size(); ++i) {
                    View e = changedViews.get(i);
                    getPendingViews(ViewTracker.this).remove(e);
                    // The contains check stops a view from being added or reported twice when it
                    // appears twice in the current list.
                    if (!getViews(ViewTracker.this).contains(e)) {
                        getViews(ViewTracker.this).add(e);
                        dispatchAdded(ViewTracker.this, e);
                    }
                }

                // With tracked [A, B] and current [B, C], for example, pending starts as [A, B], B
                // is dropped, C is added and reported, and then A is removed and reported.
                i = 0;
                for (; i < getPendingViews(ViewTracker.this).size(); ++i) {
                    View e = (View) getPendingViews(ViewTracker.this).get(i);
                    getViews(ViewTracker.this).remove(e);
                    dispatchRemoved(ViewTracker.this, e);
                }

                // Cleared so that the scratch list holds no views between refreshes.
                getPendingViews(ViewTracker.this).clear();
            }
        };
    }

    public static List getViews(ViewTracker viewTracker) {
        return viewTracker.views;
    }

    /**
     * Created under the class lock, so concurrent first calls still produce only one instance.
     */
    public static ViewTracker getInstance() {
        synchronized (ViewTracker.class) {
            if (instance == null) {
                instance = new ViewTracker();
            }
            return instance;
        }
    }

    public static List getPendingViews(ViewTracker viewTracker) {
        return viewTracker.pendingViews;
    }
    private void onViewRemoved(View view) {
        // Each listener is called while this tracker's lock is held, so registration from other
        // threads waits until the whole notification finishes.
        synchronized(this) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ViewListener listener = (ViewListener)iterator.next();
                listener.onViewRemoved(view);
            }

        }
    }

    public static void dispatchAdded(ViewTracker tracker, View view) {
        tracker.onViewAdded(view);
    }

    public static void dispatchRemoved(ViewTracker tracker, View view) {
        tracker.onViewRemoved(view);
    }

    private void onViewAdded(View view) {
        synchronized(this) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ViewListener listener = (ViewListener)iterator.next();
                listener.onViewAdded(view);
            }

        }
    }

    /**
     * Registers under the lock, then schedules the refresher off the main thread and replays the
     * tracked views to the new listener on the main thread.
     */
    public final void addListener(final ViewListener listener) {
        synchronized(this) {
            this.listeners.add(listener);
        }
        // This runs on every call, not only for the first listener.
        EventQueue.runOffMainThread(new AddTaskTask(FrameTaskScheduler.getInstance(), refresher));

        final ViewTracker tracker = this;
        EventQueue.runOnMainThread(new ReportTask() {
            @Override
            public final void run() {
                Iterator iterator = getViews(tracker).iterator();

                while(iterator.hasNext()) {
                    View view = (View)iterator.next();
                    listener.onViewAdded(view);
                }

            }
        });
    }

    public final void removeListener(final ViewListener listener) {
        synchronized(this) {
            this.listeners.remove(listener);
            // Unscheduling happens whenever the list is empty after the removal, including when
            // the listener was never registered.
            if (this.listeners.size() == 0) {
                EventQueue.runOffMainThread(new RemoveTaskTask(FrameTaskScheduler.getInstance(), refresher));
            }

        }
    }
}
