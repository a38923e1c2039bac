/*
 * Implements the AdEngine callbacks by bridging an AdController, which loads the ad view, to a
 * host AdEventListener that receives most element, touch, video and lifecycle events once set. It
 * also owns a BitmapManager sized to the given or measured screen, a lazily built SoundPool with a
 * map from name to sound id, and a ShakeSensor made on registration. pause, resume and release
 * drive the controller, sounds and sensor together. The active flag ties sensor start-up to the
 * resumed state.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.zk.adengine.bitmap.BitmapCache;
import com.zk.adengine.bitmap.BitmapManager;
import com.zk.adengine.lk_interfaces.AdBitmap;
import com.zk.adengine.lk_interfaces.AdEngine;
import com.zk.adengine.lk_interfaces.AdEventListener;
import com.zk.adengine.lk_sdk.AdController;
import com.zk.adengine.lk_sensor.ShakeSensor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class AdSdkEngine implements AdEngine {

	public BitmapManager bitmapCache;
	private SoundPool soundPool;
	private Context context;
	private int streamId;
	private HashMap<String, Integer> soundIds;
	private AdEventListener listener;
	private AdController controller;
	private View rootView;
	private ShakeSensor sensor;
	/**
	 * Set by resume and cleared by pause. The sensor starts only while it is true, and
	 * registration passes its current value.
	 */
	private boolean active;
	private boolean muted = false;
	/**
	 * Pixel sides from initScreenSize, with shortSide never above longSide. They stay 0 if it
	 * never runs or context is null.
	 */
	public int shortSide;
	public int longSide;

	public AdSdkEngine(Context cxt, int resType, int width, int height) {
		context = cxt;
		controller = new AdController(cxt, this);
		controller.setMode(resType);
		bitmapCache = new BitmapManager();

		// A zero in either dimension switches to the screen size in portrait order, with the short
		// side as width and the long side as height.
		if (width == 0 || height == 0) {
			initScreenSize();
			width = shortSide;
			height = longSide;
		}
		bitmapCache.setScreenSize(width, height);
		bitmapCache.setPrefetchCount(0);
		bitmapCache.setEngine(this);
	}

	private void initScreenSize() {
		if (context == null) {
			return;
		}
		WindowManager manager = (WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{27346, 165, 187, 188, 182, 189, 165}));
		Display display = manager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		int width = outMetrics.widthPixels;
		int height = outMetrics.heightPixels;
		// 这里进行了版本区分
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Method widthMethod = Display.class.getMethod(decrypt_string.decrypt(new int[]{52615, 224, 226, 243, 213, 230, 240, 208, 238, 227, 243, 239}));
				width = (Integer) widthMethod.invoke(display);
				Method heightMethod = Display.class.getMethod(decrypt_string.decrypt(new int[]{24549, 130, 128, 145, 183, 132, 146, 173, 128, 140, 130, 141, 145}));
				height = (Integer) heightMethod.invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// From API 17, a Display method taking a Point is called by reflection instead. If it
		// fails, the earlier values stay.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Point outPoint = new Point();
				Method sizeMethod = Display.class.getMethod(decrypt_string.decrypt(new int[]{22605, 42, 40, 57, 31, 40, 44, 33, 30, 36, 55, 40}), Point.class);
				sizeMethod.invoke(display, outPoint);
				width = outPoint.x;
				height = outPoint.y;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Example: a landscape reading of 1920 x 1080 becomes width 1080 and height 1920.
		if (width > height) {
			int tmp = height;
			height = width;
			width = tmp;
		}
		shortSide = width;
		longSide = height;
	}

	private void startSensor() {
		// Does nothing while paused, so a sensor registered earlier waits for resume.
		if (active) {
			if (sensor != null) {
				sensor.start();
			}
		}
	}

	private void stopSensor() {
		if (sensor != null) {
			sensor.stop();
		}
	}

	// //////////////////// 图片相关 //////////////////

	// 这里只是创建Bitmap，而不是加载资源
	@Override
	public AdBitmap createBitmap(int width, int height, Bitmap.Config config) {
		if (bitmapCache != null) {
			return bitmapCache.createBitmap(width, height, config);
		}
		return null;
	}

	// //////////////////// END 图片 //////////////////

	// //////////////////// 系统相关 //////////////////
	// 系统传参入 < 创建View必要的参数>
	public synchronized View createView(String adurl, AdEventListener listener) {
		// The listener is replaced on every call, but the view is loaded only once. Later calls
		// return the cached root with the new listener receiving events.
		this.listener = listener;
		if (rootView == null) {
			rootView = controller.loadView(adurl, listener);
		}
		return rootView;
	}

	// 这里加载Bitmap资源
	@Override
	public AdBitmap loadBitmap(String key, float unit, int mode) {
		if (bitmapCache != null) {
			return bitmapCache.loadBitmap(key, unit, mode);
		}
		return null;
	}

	@Override
	public void onTouchDown(MotionEvent event, int dx, int dy) {
		if (listener != null) {
			listener.onTouchDown(event, dx, dy);
		}
	}

	@Override
	public void onTouchUp(MotionEvent event, int dx, int dy) {
		if (listener != null) {
			listener.onTouchUp(event, dx, dy);
		}

	}

	@Override
	public void onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
		if (listener != null) {
			listener.onScroll(event, event2, distanceX, distanceY);
		}

	}

	@Override
	public void onViewEvent(View view, Map map) {
		if (listener != null) {
			listener.onViewEvent(view, map);
		}
	}

	@Override
	public void onElementPress(String name, int value, int dx, int dy, Map map) {
		if (listener != null) {
			listener.onElementPress(name, value, dx, dy, map);
		}

	}

	@Override
	public void onElementRelease(String name, int value, int dx, int dy, Map map) {
		if (listener != null) {
			listener.onElementRelease(name, value, dx, dy, map);
		}
	}

	@Override
	public void onElementMove(String name, int value, int dx, int dy, Map map) {
		if (listener != null) {
			listener.onElementMove(name, value, dx, dy, map);
		}
	}

	@Override
	public void onAction(String name, int value, String edittext) {
		// Null names are dropped, and anything the listener throws is swallowed.
		if (name == null) {
			return;
		}
		try {
			if (listener != null) {
				listener.onAction(name, value, edittext);
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public void onVideoStart(String id, int index, int duration, Map extras) {
		if (listener != null) {
			listener.onVideoStart(id, index, duration, extras);
		}
	}

	@Override
	public void onVideoProgress(String id, int index, int position, int duration, Map extras) {
		if (listener != null) {
			listener.onVideoProgress(id, index, position, duration, extras);
		}
	}

	@Override
	public void onVideoPause(String id, int index, int position, int duration, Map extras) {
		if (listener != null) {
			listener.onVideoPause(id, index, position, duration, extras);
		}
	}

	@Override
	public void onVideoComplete(String id, int index, int position, int duration, Map extras) {
		if (listener != null) {
			// Completion is reported through the listener's onVideoPlayEnd.
			listener.onVideoPlayEnd(id, index, position, duration, extras);
		}
	}

	@Override
	public void onElementChanged(String name, int value, int dx, Map map) {
		if (listener != null) {
			listener.onElementChanged(name, value, dx, map);
		}
	}

	@Override
	public void loadSound(String id) {
		try {
			// The map and a pool of 10 music streams are made on first use. The id is loaded as a
			// path with priority 1, and its sound id is stored under that id.
			if (soundIds == null) {
				soundIds = new HashMap<String, Integer>();
			}
			if (soundPool == null) {
				soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			}
			soundIds.put(id, soundPool.load(id, 1));
		} catch (Throwable e) {
		}
	}

	@Override
	public void playSound(String id, float vol, boolean loop, boolean forceStartNew) {
		try {
			if (muted) {
				return;
			}
			// Unless a new stream is forced, the last stream started is stopped, so an ordinary
			// call replaces the previous sound.
			if (!forceStartNew && streamId != 0) {
				soundPool.stop(streamId);
				streamId = 0;
			}
			int times = 0;
			if (loop) {
				// -1 repeats the sound until it is stopped, and 0 plays it once.
				times = -1;
			}
			Integer resid = soundIds == null ? null : soundIds.get(id);
			// An unseen id is loaded on demand. If that fails, the lookup stays null, unboxing
			// throws, and the catch leaves the sound silent.
			if (resid == null) {
				loadSound(id);
				resid = soundIds.get(id);
			}
			// The stream id is kept so the next non-forced call can stop it.
			streamId = soundPool.play(resid, vol, vol, 0, times, 1);
		} catch (Throwable e) {
		}
	}

	@Override
	public void onReady() {
		if (listener != null) {
			listener.onReady();
		}
	}

	@Override
	public void vibrate(long millis) {
		try {
			((Vibrator) context.getSystemService(decrypt_string.decrypt(new int[]{25023, 201, 214, 221, 205, 222, 203, 208, 205}))).vibrate(millis);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setMuted(boolean mute) {
		try {
			// The flag is recorded only when a controller exists. The controller gets it both
			// directly and as an option set to one of two values.
			if (controller != null) {
				muted = mute;
				controller.setMuted(mute);
				controller.setOption(decrypt_string.decrypt(new int[]{58730, 7, 31, 30, 15, 53, 15, 18, 30, 15, 24, 4, 11, 6}), mute ? decrypt_string.decrypt(new int[]{3188, 69}) : decrypt_string.decrypt(new int[]{53266, 34}));
			}
			// Muting pauses all active pool streams, and unmuting here does not resume them.
			if (mute && soundPool != null) {
				soundPool.autoPause();
			}
		} catch (Throwable e) {
		}
	}

	// //////////////////// END 系统 //////////////////
	@Override
	public void startActivity(Intent intent) {
		try {
			context.startActivity(intent);
		} catch (Throwable e) {
		}
	}

	public AdController getController() {
		return controller;
	}

	@Override
	public void onBusy() {
		bitmapCache.setLoadDelay(300);
	}

	@Override
	public void onTouchMove(MotionEvent event, int dx, int dy) {
	}

	@Override
	public void onIdle() {
	}

	@Override
	public void wakeUp() {
		// A local copy keeps the null check and the call on the same reference.
		BitmapCache cache = bitmapCache;
		if (cache == null) {
			return;
		}
		cache.wakeLoader();
	}

	// //////////////////// 生命周期 //////////////////
	public void release() {
		// Everything sits in one try, so an exception in an early step silently skips the rest of
		// the cleanup.
		try {
			controller.release();
			if (bitmapCache != null) {
				bitmapCache.release();
				bitmapCache = null;
			}
			if (soundPool != null) {
				soundPool.release();
				soundPool = null;
			}
			if (soundIds != null) {
				soundIds.clear();
				soundIds = null;
			}
			stopSensor();
			if (sensor != null) {
				sensor.release();
			}
			// Clearing the root lets a later createView load a fresh view.
			rootView = null;
		} catch (Throwable e) {
		}
	}

	public void pause() {
		try {
			// Cleared first, so sensors started or registered later see the paused state.
			active = false;
			controller.pause();
			if (soundPool != null) {
				soundPool.autoPause();
			}
			stopSensor();
		} catch (Throwable e) {
		}
	}

	public void resume() {
		try {
			active = true;
			controller.resume();
			startSensor();
		} catch (Throwable e) {
		}
	}

	// //////////////////// END 生命周期 //////////////////

	@Override
	public void setAdInfo(String appId, String[] appKeys, String backUrl, String[] backPics, String slideid, String picUrl, String[] dotTypes, String[] dotUrls) {

	}

	@Override
	public void registerSensor(String value, String[] downloadUrl) {
		try {
			// The sensor is built once with this controller, and each registration passes the
			// current active state.
			if (sensor == null) {
				sensor = new ShakeSensor(context, controller);
			}
			sensor.register(value, downloadUrl, active);
		} catch (Throwable e) {
		}
	}

}
