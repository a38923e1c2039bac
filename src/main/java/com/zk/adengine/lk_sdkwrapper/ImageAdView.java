/*
 * Shows a full-screen image ad decoded from a file in the inherited cache directory, unless a
 * particular file exists there. Either way, it reports a display duration to the action callback.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.wrapper.ZkViewSDK;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageAdView extends AdWrapperView {

	private Bitmap adBitmap;

	public ImageAdView(Activity activity, Context context, int position, String appId, HashMap<ZkViewSDK.KEY, Object> adParams, int adresType, Map extras, ZkViewSDK.ActionCallBack cb) {
		super(activity, context, position, appId, adParams, adresType, extras, cb);
		// The image is shown only when that file is missing, and preload info is sent either way.
		if (!new File(cacheDir + decrypt_string.decrypt(new int[]{15509, 251, 250, 202, 243, 252, 231, 230, 225, 202, 241, 231, 244, 226})).exists()) {
			showImage();
		}
		preloadAd();
	}

	private void preloadAd() {
		if (actionCallBack == null) {
			return;
		}
		Map mp = new HashMap();
		int loadTime = 0;
		Object skipTime;
		// Example: a skip time of 5 gives 5000. Without an Integer skip time, the duration is 6000
		// if another cache file exists, else 4000.
		if (adParams != null && (skipTime = adParams.get(ZkViewSDK.KEY.KEY_SKIP_TIME)) instanceof Integer) {
			loadTime = (Integer) skipTime * 1000;
		} else {
			loadTime = new File(cacheDir + decrypt_string.decrypt(new int[]{11655, 238, 244, 209, 238, 227, 226, 232})).exists() ? 6000 : 4000;
		}
		mp.put(ZkViewSDK.InfoKeys.SHOW_DURATION, loadTime);
		actionCallBack.preLoadInfo(params, mp);
	}

	private void showImage() {
		try {
			ImageView iv = new ImageView(context);
			// A missing or undecodable file makes decodeFile return null and leaves the view
			// empty. Any other failure is swallowed.
			adBitmap = BitmapFactory.decodeFile(cacheDir + decrypt_string.decrypt(new int[]{9223, 101, 109, 41, 109, 119, 96}));
			iv.setImageBitmap(adBitmap);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		} catch (Throwable e) {
		}
	}

	@Override
	public synchronized void release() {
		super.release();
		try {
			if (adBitmap != null) {
				// super.release runs first. The bitmap is then recycled and dropped only if it is
				// not already recycled.
				if (!adBitmap.isRecycled()) {
					adBitmap.recycle();
					adBitmap = null;
				}
			}
		} catch (Throwable e) {
		}
	}

}
