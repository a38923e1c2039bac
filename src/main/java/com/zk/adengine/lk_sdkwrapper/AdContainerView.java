/*
 * Builds a full-size frame that hosts the ad view produced by an AdSdkEngine and, when given a
 * parent, adds itself to that parent. The constructor derives the ad URL, then the engine is
 * created lazily and asked for its view. Measuring and layout pass this container's own specs down
 * to that view. The inner listener reacts to a single named action, which runs a one-shot
 * callback.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.zk.adengine.lk_interfaces.AdEventListener;

import java.util.Map;

public class AdContainerView extends FrameLayout {
	public Context context;
	public AdSdkEngine adEngine;
	public View adView = null;
	public String adUrl = null;
	private View parentView;
	private Runnable animEndRunnable;

	public AdContainerView(Context cxt, View pv, String url) {
		super(cxt);
		context = cxt;
		try {
			// One of two suffixes is appended, chosen by whether the URL already has a given
			// ending.
			String s = url.endsWith(decrypt_string.decrypt(new int[]{40318, 81})) ? decrypt_string.decrypt(new int[]{36320, 131, 140, 143, 147, 133, 207}) : decrypt_string.decrypt(new int[]{47421, 18, 94, 81, 82, 78, 88, 18});
			adUrl = url + s;
			parentView = pv;

			LayoutParams lparams = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			setLayoutParams(lparams);

			// Any failure here, including a null url, is caught and printed, leaving the container
			// without an ad view.
			attach();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void attach() {
		createAdView();
	}

	// ///////////////////// View 相关 /////////////////////
	public synchronized void createAdView() {
		try {
			if (adEngine == null) {
				// Zero width and height make the engine use the screen's short and long sides.
				adEngine = new AdSdkEngine(context, 1, 0, 0);
			}

			adView = adEngine.createView(adUrl, listener);
			if (adView != null) {
				// createView returns the same cached view on later calls, so this check stops it
				// being added twice.
				if (adView.getParent() == null) {
					addView(adView);
					invalidate();
				}
			}
			if (parentView != null) {
				// parentView must be a ViewGroup, and if the cast or addView fails, the catch
				// below only prints it.
				ViewGroup parent = (ViewGroup) parentView;
				parent.addView(this);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public synchronized void suspendAd() {
		if (adEngine == null) {
			return;
		}
		adEngine.resume();
	}

	public void destroyAd() {
		suspendAd();
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adView != null) {
			// Pins the ad view to the top-left corner at its own measured size.
			adView.layout(0, 0, adView.getMeasuredWidth(), adView.getMeasuredHeight());
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		try {
			if (adView != null) {
				adView.measure(widthMeasureSpec, heightMeasureSpec);
				// The ad view is measured first, and if it is not a ViewGroup the cast throws and
				// the catch prints it.
				ViewGroup view = (ViewGroup) adView;
				int count = view.getChildCount();
				for (int index = 0; index < count; index++) {
					// Each direct child gets the container's specs, not ones derived from the ad
					// view.
					view.getChildAt(index).measure(widthMeasureSpec, heightMeasureSpec);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ////////////////// END View //////////////////
	public void setAnimEndRunable(Runnable r) {
		animEndRunnable = r;
	}
	
	public AdEventListener listener = new AdEventListener() {

		@Override
		public void onReady() {
		}

		@Override
		public void onElementMove(String name, int value, int dx, int dy, Map map) {
		}

		@Override
		public void onElementRelease(String name, int value, int dx, int dy, Map map) {
		}

		@Override
		public void onElementPress(String name, int value, int dx, int dy, Map map) {
		}

		@Override
		public void onTouchUp(MotionEvent event, int dx, int dy) {
		}

		@Override
		public void onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
		}

		@Override
		public void onTouchDown(MotionEvent event, int dx, int dy) {
		}

		@Override
		public void loadSound(String arg0) {
		}

		@Override
		public void onAction(String name, int value, String edittext) {
			if (name != null
					&& name.equals(decrypt_string.decrypt(new int[]{29265, 48, 63, 56, 60, 14, 52, 63, 53}))) {
				// The callback runs once and is then cleared, so later matching actions do nothing
				// until a new one is set.
				if (animEndRunnable != null) {
					animEndRunnable.run();
					animEndRunnable = null;
				}
			}
		}

		@Override
		public void onElementChanged(String name, int value, int dx, Map map) {
		}

		@Override
		public void onViewEvent(View view, Map map) {
		}

		@Override
		public void onBusy() {
		}
	};

}
