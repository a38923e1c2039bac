/*
 * Publishes a wall-clock value into the engine's variables on each update and ignores the
 * timestamp argument. It has no XML form, so parse always returns false.
 */
package com.zk.adengine.lk_animation;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class TimestampAnimation extends Animation2 {

	private LayoutEngine engine;

	public TimestampAnimation(LayoutEngine engine) {
		this.engine = engine;
		start();
	}

	@Override
	public long getDuration() {
		return engine.frameDelay;
	}

	@Override
	public void update(long timestamp) {
		// The modulo gives milliseconds into the current hour of epoch time, 0 to 3599999; for
		// example, 7200500 gives 500.
		engine.variables.setValue(decrypt_string.decrypt(new int[] {41331, 7, 26, 30, 22}), decrypt_string.decrypt(new int[] {31346}) + (System.currentTimeMillis() % 3600000));
	}

	@Override
	public boolean parse(XmlPullParser parser) {
		return false;
	}

}
