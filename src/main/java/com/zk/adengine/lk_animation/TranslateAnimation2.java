/*
 * Moves an Animatable by an extra x/y translation from key frames parsed out of XML, interpolating
 * both coordinates with one shared fraction between the surrounding frames. parse fills the frame
 * list from matching start tags and keeps the largest time as the duration. update calls
 * setExtraTranslation only when x or y differs from the last pair sent.
 */
package com.zk.adengine.lk_animation;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Animatable;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TranslateAnimation2 extends Animation2 {

	public static class TranslateKeyFrame {
		public Expression x, y;
		public long time;

		public TranslateKeyFrame(Expression x, Expression y, long time) {
			this.x = x;
			this.y = y;
			this.time = time;
		}
	}

	private Animatable target;
	private long duration;
	private ArrayList<TranslateKeyFrame> keyFrames;
	/**
	 * Last pair sent; starting at -1 lets a first position of (0, 0) through, while a first (-1,
	 * -1) is not sent.
	 */
	private float lastX, lastY;

	public TranslateAnimation2(Animatable target) {
		this.target = target;
		keyFrames = new ArrayList<TranslateKeyFrame>();
		lastX = -1;
		lastY = -1;
	}

	private void addKeyFrame(Expression x, Expression y, long time) {
		TranslateKeyFrame keyFrame = new TranslateKeyFrame(x, y, time);
		keyFrames.add(keyFrame);
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public void update(long timestamp) {
		int count = keyFrames.size();
		// These locals shadow the fields of the same name: the locals hold the interpolation start
		// point, while this.lastX and this.lastY hold the pair last sent to the target.
		float lastX = 0, lastY = 0;
		long lastTimestamp = 0;
		for (int i = 0; i < count; i++) {
			TranslateKeyFrame keyFrame = keyFrames.get(i);
			if (timestamp > keyFrame.time) {
				lastX = keyFrame.x.getValue();
				lastY = keyFrame.y.getValue();
				lastTimestamp = keyFrame.time;
			} else {
				// An exact hit sends the frame pair directly and avoids the 0/0 fraction that a
				// first frame at time 0 would give.
				if (timestamp == keyFrame.time) {
					if (!Float.valueOf(keyFrame.x.getValue()).equals(this.lastX) || !Float.valueOf(keyFrame.y.getValue()).equals(this.lastY)) {
						target.setExtraTranslation(keyFrame.x.getValue(), keyFrame.y.getValue());
						this.lastX = keyFrame.x.getValue();
						this.lastY = keyFrame.y.getValue();
					}
					break;
				}
				// Example: frames (0, 0)@0 and (100, 40)@200 at timestamp 50 give a fraction of
				// 0.25, so x = 25 and y = 10. Frames must be stored in ascending time for the walk
				// to find the right pair.
				float value = (float)(timestamp - lastTimestamp) / (keyFrame.time - lastTimestamp);
				float x = lastX + (keyFrame.x.getValue() - lastX) * value;
				float y = lastY + (keyFrame.y.getValue() - lastY) * value;
				if (!Float.valueOf(x).equals(this.lastX) || !Float.valueOf(y).equals(this.lastY)) {
					target.setExtraTranslation(x, y);
					this.lastX = x;
					this.lastY = y;
				}
				break;
			}
		}
	}

	@Override
	public boolean parse(XmlPullParser parser) {
		try {
			while (true) {
				String name;
				switch (parser.next()) {
					case XmlPullParser.START_TAG:
						name = parser.getName();
						// Other start tags add nothing; the loop exits on the matching end tag
						// (true), or on the document end or an error (false).
						if (name.equals(decrypt_string.decrypt(new int[] {14880, 115, 73, 90, 69}))) {
							LayoutEngine engine = target.getEngineUtil();
							Expression x = new Expression(engine, null, parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {5768, 255})), 0.0f, null, true);
							engine = target.getEngineUtil();
							Expression y = new Expression(engine, null, parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {5881, 145})), 0.0f, null, true);
							// A missing or non-numeric time throws NumberFormatException,
							// which the catches below turn into a false result.
							long time = Long.parseLong(parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {55710, 234, 247, 243, 251})));
							if (time > duration) {
								duration = time;
							}
							addKeyFrame(x, y, time);
						}
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						if (name.equals(decrypt_string.decrypt(new int[] {60417, 82, 104, 123, 100, 64, 111, 104, 108, 96, 117, 104, 110, 111}))) {
							return true;
						}
						break;
					case XmlPullParser.END_DOCUMENT:
						return false;
				}
			}
		}
		catch (XmlPullParserException e) {
			e.printStackTrace();
			return false;
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
	}

}
