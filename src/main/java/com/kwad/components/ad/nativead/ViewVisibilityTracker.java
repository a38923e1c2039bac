/*
 * Keeps one shared registry of views, each paired with a scroll listener, and on every scroll
 * change notifies only the listener of the best placed view. The first track call records the
 * screen height and creates a single ScrollMonitor whose observer drives notifyClosestView. Among
 * tracked views that are still alive, on screen and visible above the configured percentage, the
 * one with an edge closest to the screen's vertical middle wins. Each scroll change also schedules
 * a monitor reset 500 ms later. Views are held weakly and are removed by listener identity.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.common.decrypt_string;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.scroll.ScrollMonitor;
import com.kwad.sdk.core.scroll.ScrollObserver;
import com.kwad.sdk.utils.ThreadUtils2;
import com.kwad.sdk.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewVisibilityTracker {
	/**
	 * Screen height taken at the first track call; half of it is the reference line for choosing
	 * the closest view.
	 */
	private int viewportHeight;
	/**
	 * A copy-on-write list lets untrack remove entries while iterating and lets the scroll
	 * callback iterate over a stable snapshot.
	 */
	private CopyOnWriteArrayList<TrackedView> trackedViews =
			new CopyOnWriteArrayList<>();
	private ScrollMonitor scrollMonitor;

	public static ViewVisibilityTracker getInstance() {
		return InstanceHolder.get();
	}

	private void initMonitor(float screenPmin, Context context) {
		this.scrollMonitor = new ScrollMonitor(screenPmin);
		// This replaces the list, but it only runs on the first track call, before that call adds
		// its view, so no registration is lost.
		trackedViews = new CopyOnWriteArrayList<>();
		scrollMonitor.setObserver(
				new ScrollObserver() {
					@Override
					public final void onScrollIdle() {}

					@Override
					public final void onScrollChanged(double offset) {
						if (null == trackedViews) {
							return;
						}
						notifyClosestView(offset);
						// Every scroll change schedules its own reset, so a burst of changes
						// queues several resets, each 500 ms after its event.
						ThreadUtils2.runOnUiThreadDelay(
								new Runnable() {
									@Override
									public final void run() {
										String str =
												decrypt_string.decrypt(new int[]{14531, 172, 173, 144, 171, 162, 168, 166, 134, 181, 166, 173, 183, 227, 172, 179, 166, 173, 132, 162, 183, 166, 241});
										String str2 =
												decrypt_string.decrypt(new int[]{65429, 222, 198, 219, 244, 225, 252, 227, 240, 212, 241, 198, 253, 244, 254, 240, 216, 244, 251, 244, 242, 240, 231});
										Logger2.d(str2, str);
										scrollMonitor.reset();
									}
								},
								null,
								500);
					}
				});
		scrollMonitor.setScreenPmin(screenPmin);
		scrollMonitor.start(context);
	}

	public final void track(
			float screenPmin, View view, ScrollListener listener) {
		// Views without a context are ignored and never become eligible for notification.
		if (null == view || null == view.getContext()) {
			return;
		}
		// Only the first call's screenPmin configures the monitor; values passed on later calls
		// are not used.
		if (scrollMonitor == null) {
			viewportHeight = com.kwad.sdk.device.screen.ScreenUtils.getScreenHeight(view.getContext());
			initMonitor(screenPmin, view.getContext());
		}

		TrackedView trackedView = new TrackedView(listener, view);
		// The same listener can be added several times; untrack removes every entry that holds it.
		trackedViews.add(trackedView);
	}

	public final void untrack(ScrollListener listener) {
		// Matching is by reference, and iteration runs over a snapshot, so removing during the
		// loop is allowed.
		for (TrackedView trackedView : trackedViews) {
			if (trackedView.listener == listener) {
				trackedViews.remove(trackedView);
			}
		}
		String str =
				decrypt_string.decrypt(new int[]{3514, 201, 233, 210, 219, 209, 223, 243, 206, 223, 215, 201, 154, 201, 211, 192, 223, 154}) + trackedViews.size();
		String str2 =
				decrypt_string.decrypt(new int[]{53241, 178, 170, 183, 152, 141, 144, 143, 156, 184, 157, 170, 145, 152, 146, 156, 180, 152, 151, 152, 158, 156, 139});
		Logger2.d(str2, str);
	}

	private void notifyClosestView(double offset) {
		CopyOnWriteArrayList<TrackedView> views = trackedViews;
		// The configured fraction becomes a whole percentage by truncation, for example 0.5 gives
		// 50.
		int threshold = (int) (ConfigManager.getVisiblePercent() * 100.0f);
		if (!views.isEmpty()) {
			int closestDist = Integer.MAX_VALUE;
			TrackedView closestView = null;
			TrackedView lastVisibleViewWithSameDist = null;
			for (TrackedView view : views) {
				WeakReference<View> viewRef = view.viewRef;
				View target = null != viewRef ? viewRef.get() : null;
				// Views already garbage collected are skipped but stay in the list until
				// untracked.
				if (null != target) {
					Rect viewRect = new Rect();
					if (target.getGlobalVisibleRect(viewRect)) {
						if (ViewUtils.isVisibleByPercent(target, threshold)) {
							// With a screen height of 2000 the middle is 1000; a view spanning 900
							// to 1300 scores min(100, 300) = 100.
							int middleViewport = viewportHeight / 2;
							int dist =
									Math.min(
											Math.abs(viewRect.top - middleViewport),
											Math.abs(viewRect.bottom - middleViewport));
							// A strictly smaller distance replaces the current choice; an equal
							// distance is recorded separately for the tie-break below.
							if (dist < closestDist) {
								closestDist = dist;
								closestView = view;
							} else if (dist == closestDist) {
								lastVisibleViewWithSameDist = view;
							}
						}
					}
				}
			}
			if (null != closestView) {
				// On a tie, choose between the two candidates by their top edges.
				if (null != lastVisibleViewWithSameDist) {
					Rect closestViewRect = new Rect();
					closestView
							.viewRef
							.get()
							.getGlobalVisibleRect(closestViewRect);
					Rect compareViewRect = new Rect();
					lastVisibleViewWithSameDist
							.viewRef
							.get()
							.getGlobalVisibleRect(compareViewRect);
					// The candidate whose top edge is lower on screen wins; equal tops keep the
					// first view found.
					if (closestViewRect.top < compareViewRect.top) {
						closestView = lastVisibleViewWithSameDist;
					}
				}
				// Only one listener is notified for each scroll change.
				closestView.listener.onScroll(offset);
			}
		}
	}

	public interface ScrollListener {
		void onScroll(double offset);
	}

	/**
	 * The holder class creates the single instance the first time getInstance is called.
	 */
	public static final class InstanceHolder {
		private static final ViewVisibilityTracker INSTANCE =
				new ViewVisibilityTracker();

		public static ViewVisibilityTracker get() {
			return INSTANCE;
		}
	}

	public static final class TrackedView {
		/**
		 * A weak reference lets a tracked view be collected even while its entry stays registered.
		 */
		private final WeakReference<View> viewRef;
		private final ScrollListener listener;

		public TrackedView(ScrollListener listener, View view) {
			this.viewRef = new WeakReference<>(view);
			this.listener = listener;
		}
	}
}
